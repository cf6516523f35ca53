package com.zalrilia.awareness.project.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Token response of a login: the OAuth access token, the user's details and the saved
 * profile values under the keys that profile_request uses. Absent values stay null.
 */
public class login_response {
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
    @SerializedName("HeightInFeet")
    @Expose
    private String heightInFeet;
    @SerializedName("HeightInInch")
    @Expose
    private String heightInInch;
    @SerializedName("Weight")
    @Expose
    private String weight;
    @SerializedName("BodyMassIndex")
    @Expose
    private String bodyMassIndex;
    @SerializedName("BodyMassIndexStatus")
    @Expose
    private String bodyMassIndexStatus;
    @SerializedName("Smoker")
    @Expose
    private String smoker;
    @SerializedName("PhysicallyActive")
    @Expose
    private String physicallyActive;
    @SerializedName("Alcohollic")
    @Expose
    private String alcohollic;
    @SerializedName("Diabetic")
    @Expose
    private String diabetic;
    @SerializedName("Hypertension")
    @Expose
    private String hypertension;
    @SerializedName("Bsr")
    @Expose
    private String bsr;
    @SerializedName("BloodpressureSystolic")
    @Expose
    private String bloodpressureSystolic;
    @SerializedName("BloodpressureDiastolic")
    @Expose
    private String bloodpressureDiastolic;
    @SerializedName("Hip")
    @Expose
    private String hip;
    @SerializedName("Waist")
    @Expose
    private String waist;
    @SerializedName("AbdominalStatus")
    @Expose
    private String abdominalStatus;
    @SerializedName("HipToWaistRatio")
    @Expose
    private String hipToWaistRatio;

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

    public String getHeightInFeet() {
        return heightInFeet;
    }

    public String getHeightInInch() {
        return heightInInch;
    }

    public String getWeight() {
        return weight;
    }

    public String getBodyMassIndex() {
        return bodyMassIndex;
    }

    public String getBodyMassIndexStatus() {
        return bodyMassIndexStatus;
    }

    public String getSmoker() {
        return smoker;
    }

    public String getPhysicallyActive() {
        return physicallyActive;
    }

    public String getAlcohollic() {
        return alcohollic;
    }

    public String getDiabetic() {
        return diabetic;
    }

    public String getHypertension() {
        return hypertension;
    }

    public String getBsr() {
        return bsr;
    }

    public String getBloodpressureSystolic() {
        return bloodpressureSystolic;
    }

    public String getBloodpressureDiastolic() {
        return bloodpressureDiastolic;
    }

    public String getHip() {
        return hip;
    }

    public String getWaist() {
        return waist;
    }

    public String getAbdominalStatus() {
        return abdominalStatus;
    }

    public String getHipToWaistRatio() {
        return hipToWaistRatio;
    }
}
