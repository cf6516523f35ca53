/*
 * Gson-mapped record of a user's health profile: body measurements with BMI and hip-to-waist
 * values, blood pressure, a blood sugar reading and habit and condition fields, all held as
 * Strings. It serves as the Profile payload of both profile_response and reg_response, and its
 * accessors neither validate nor convert values.
 */
package com.zalrilia.awareness.project.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class profile_request {
    @SerializedName("HipToWaistRatio")
    @Expose
    private String HipToWaistRatio;
    @SerializedName("AbdominalStatus")
    @Expose
    private String AbdominalStatus;
    @SerializedName("Waist")
    @Expose
    private String Waist;
    @SerializedName("Hip")
    @Expose
    private String Hip;

    /**
     * UserId is a String here, so a numeric id in the JSON, e.g. 42, is read as "42" and written
     * back quoted.
     */
    @SerializedName("UserId")
    @Expose
    private String userId;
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
    /**
     * Gson matches this key by its exact spelling and skips keys it cannot match. Changing the
     * annotation value or the JSON side alone would therefore leave the field null after parsing,
     * without an error.
     */
    @SerializedName("Alcohollic")
    @Expose
    private String alcohollic;
    @SerializedName("Diabetic")
    @Expose
    private String diabetic;
    @SerializedName("Hypertension")
    @Expose
    private String hypertension;

    @SerializedName("BloodpressureSystolic")
    @Expose
    private String bloodpressureSystolic;
    @SerializedName("BloodpressureDiastolic")
    @Expose
    private String bloodpressureDiastolic;

    /**
     * Holds the raw text supplied, with no unit or range check.
     */
    @SerializedName("Bsr")
    @Expose
    private String bsr;


    public String getHip() {
        return Hip;
    }

    /**
     * The parameter hip differs from the field Hip only in case, so the bare assignment reaches
     * the field. If the field were renamed to lowercase, this line would assign the parameter to
     * itself and leave the field unchanged.
     */
    public void setHip(String hip) {
        Hip = hip;
    }

    public String getWaist() {
        return Waist;
    }

    public void setWaist(String waist) {
        Waist = waist;
    }

    public String getAbdominalStatus() {
        return AbdominalStatus;
    }

    public void setAbdominalStatus(String abdominalStatus) {
        AbdominalStatus = abdominalStatus;
    }

    public String getHipToWaistRatio() {
        return HipToWaistRatio;
    }

    public void setHipToWaistRatio(String hipToWaistRatio) {
        HipToWaistRatio = hipToWaistRatio;
    }

    public String getBsr() {
        return bsr;
    }

    public void setBsr(String bsr) {
        this.bsr = bsr;
    }

    public String getBloodpressureSystolic() {
        return bloodpressureSystolic;
    }

    public void setBloodpressureSystolic(String bloodpressureSystolic) {
        this.bloodpressureSystolic = bloodpressureSystolic;
    }

    public String getBloodpressureDiastolic() {
        return bloodpressureDiastolic;
    }

    public void setBloodpressureDiastolic(String bloodpressureDiastolic) {
        this.bloodpressureDiastolic = bloodpressureDiastolic;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


    public String getHeightInFeet() {
        return heightInFeet;
    }

    public void setHeightInFeet(String heightInFeet) {
        this.heightInFeet = heightInFeet;
    }

    public String getHeightInInch() {
        return heightInInch;
    }

    public void setHeightInInch(String heightInInch) {
        this.heightInInch = heightInInch;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getBodyMassIndex() {
        return bodyMassIndex;
    }

    public void setBodyMassIndex(String bodyMassIndex) {
        this.bodyMassIndex = bodyMassIndex;
    }

    public String getBodyMassIndexStatus() {
        return bodyMassIndexStatus;
    }

    public void setBodyMassIndexStatus(String bodyMassIndexStatus) {
        this.bodyMassIndexStatus = bodyMassIndexStatus;
    }

    public String getSmoker() {
        return smoker;
    }

    public void setSmoker(String smoker) {
        this.smoker = smoker;
    }

    public String getPhysicallyActive() {
        return physicallyActive;
    }

    public void setPhysicallyActive(String physicallyActive) {
        this.physicallyActive = physicallyActive;
    }

    public String getAlcohollic() {
        return alcohollic;
    }

    public void setAlcohollic(String alcohollic) {
        this.alcohollic = alcohollic;
    }

    public String getDiabetic() {
        return diabetic;
    }

    public void setDiabetic(String diabetic) {
        this.diabetic = diabetic;
    }

    public String getHypertension() {
        return hypertension;
    }

    public void setHypertension(String hypertension) {
        this.hypertension = hypertension;
    }
}
