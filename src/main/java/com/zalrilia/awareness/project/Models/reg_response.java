/*
 * Gson-mapped envelope for a registration reply, laid out like profile_response but without the
 * $id key and with User bound to user_model instead of a plain Object. Status code, message and
 * remarks carry the outcome, Profile is parsed as profile_request, and the remaining Object slots
 * hold whatever JSON the reply puts there.
 */
package com.zalrilia.awareness.project.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson ignores JSON keys that have no matching field, so a $id sent in this reply is dropped
 * rather than causing an error.
 */
public class reg_response {
    /**
     * A reply without StatusCode leaves this null, and comparing getStatusCode() with an int using
     * == unboxes it and throws NullPointerException.
     */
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
     * A missing or null User leaves this field null; otherwise Gson builds a user_model from the
     * nested object.
     */
    @SerializedName("User")
    @Expose
    private user_model user;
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

    public user_model getUser() {
        return user;
    }

    public void setUser(user_model user) {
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
