/*
 * Gson-mapped envelope for a profile reply: a status code, a message and remarks, a typed Profile
 * parsed as profile_request, and several untyped slots for user, data and exception details. Keys
 * missing from the reply leave their fields null.
 */
package com.zalrilia.awareness.project.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class profile_response {
    /**
     * $id is a legal Java identifier, so the field takes the key's own name; set$id takes a
     * parameter called id but assigns this.$id.
     */
    @SerializedName("$id")
    @Expose
    private String $id;
    @SerializedName("StatusCode")
    @Expose
    private Integer statusCode;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Remarks")
    @Expose
    private String remarks;
    /**
     * Gson's default handling fills Object slots with maps, lists, strings, booleans or Doubles. A
     * JSON 5 therefore comes back as 5.0, and a nested object comes back as a map that callers
     * must cast and unpack.
     */
    @SerializedName("User")
    @Expose
    private Object user;
    /**
     * Because Profile is typed, its nested keys bind directly to profile_request fields.
     */
    @SerializedName("Profile")
    @Expose
    private profile_request profile;
    @SerializedName("Data")
    @Expose
    private Object data;
    @SerializedName("OtherData")
    @Expose
    private Object otherData;
    @SerializedName("AnotherData")
    @Expose
    private Object anotherData;
    @SerializedName("Exception")
    @Expose
    private Object exception;
    @SerializedName("InnerException")
    @Expose
    private Object innerException;

    public String get$id() {
        return $id;
    }

    public void set$id(String id) {
        this.$id = id;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public Object getUser() {
        return user;
    }

    public void setUser(Object user) {
        this.user = user;
    }

    public profile_request getProfile() {
        return profile;
    }

    public void setProfile(profile_request profile) {
        this.profile = profile;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public Object getOtherData() {
        return otherData;
    }

    public void setOtherData(Object otherData) {
        this.otherData = otherData;
    }

    public Object getAnotherData() {
        return anotherData;
    }

    public void setAnotherData(Object anotherData) {
        this.anotherData = anotherData;
    }

    public Object getException() {
        return exception;
    }

    public void setException(Object exception) {
        this.exception = exception;
    }

    public Object getInnerException() {
        return innerException;
    }

    public void setInnerException(Object innerException) {
        this.innerException = innerException;
    }

}
