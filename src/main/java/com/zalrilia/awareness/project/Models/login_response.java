package com.zalrilia.awareness.project.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Token response of a login: the OAuth access token and the user's details, with the saved
 * profile values under profile_request's keys. Absent values stay null.
 */
public class login_response extends profile_request {
    @SerializedName("access_token")
    @Expose
    private String accessToken;
    @SerializedName("FullName")
    @Expose
    private String fullName;
    @SerializedName("Id")
    @Expose
    private String id;
    @SerializedName("Gender")
    @Expose
    private String gender;
    @SerializedName("MaritalStatus")
    @Expose
    private String maritalStatus;
    @SerializedName("Age")
    @Expose
    private String age;

    public String getAccessToken() {
        return accessToken;
    }

    public String getFullName() {
        return fullName;
    }

    public String getId() {
        return id;
    }

    public String getGender() {
        return gender;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public String getAge() {
        return age;
    }
}
