/*
 * Gson-mapped holder for one patient's physical measurements: height, weight, blood pressure, body
 * circumferences and peak flow, together with status strings and a blood sugar report. It appears
 * nested as the PhysicalModel of PersonalHistoryRequest and carries its own edit flag, event and
 * registration identifiers. The accessors only read and write fields, and no value is computed,
 * converted or validated, so derived entries such as body mass index hold exactly what the caller
 * set.
 */
package com.zalrilia.awareness.project.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PhysicalParameterRequest {

    @SerializedName("DoEdit")
    @Expose
    private Boolean doEdit;

    @SerializedName("EventId")
    @Expose
    private String eventId;
    @SerializedName("PatientRegistrationId")
    @Expose
    private Integer patientRegistrationId;
    @SerializedName("TokenNo")
    @Expose
    private Integer tokenNo;
    /**
     * Boxed Boolean that is null when not supplied; unboxing getIsChild() into a boolean then
     * throws NullPointerException.
     */
    @SerializedName("IsChild")
    @Expose
    private Boolean isChild;
    /**
     * Measurements are Strings, so Gson writes them quoted, e.g. setWeight("62") yields
     * "Weight":"62", and a numeric JSON value such as 62.5 is read back as the text "62.5". Any
     * arithmetic needs parsing first, and empty or non-numeric text is stored unchanged.
     */
    @SerializedName("HeightInFeet")
    @Expose
    private String heightInFeet;
    @SerializedName("HeightInInch")
    @Expose
    private String heightInInch;
    @SerializedName("Weight")
    @Expose
    private String weight;

    @SerializedName("Pefr")
    @Expose
    private String pefr;
    @SerializedName("BloodpressureSystolic")
    @Expose
    private String bloodpressureSystolic;
    @SerializedName("BloodpressureDiastolic")
    @Expose
    private String bloodpressureDiastolic;

    @SerializedName("Waist")
    @Expose
    private String waist;

    @SerializedName("Hip")
    @Expose
    private String hip;

    @SerializedName("Abdominal")
    @Expose
    private String abdominal;


    /**
     * These accessors use the headCir field declared further down; where a field is declared has
     * no effect on access or on its JSON key.
     */
    public String getHeadCir() {
        return headCir;
    }

    public void setHeadCir(String headCir) {
        this.headCir = headCir;
    }

    public Boolean getIsChild() {
        return isChild;
    }

    public void setIsChild(Boolean isChild) {
        this.isChild = isChild;
    }

    @SerializedName("NutritionistStatus")
    @Expose
    private String nutritionistStatus;

    /**
     * Stored as given: no code here derives it from weight and height or checks it against
     * BodyMassIndexStatus.
     */
    @SerializedName("BodyMassIndex")
    @Expose
    private String bodyMassIndex;
    @SerializedName("BodyMassIndexStatus")
    @Expose
    private String bodyMassIndexStatus;


    @SerializedName("BloodSugarReport")
    @Expose
    private String bloodSugarReport;

    @SerializedName("GrowthStatus")
    @Expose
    private String growthStatus;

    @SerializedName("HipWaistStatus")
    @Expose
    private String hipWaistStatus;

    @SerializedName("HeadCir")
    @Expose
    private String headCir;

    @SerializedName("Mauc")
    @Expose
    private String mauc;


    public String getBloodSugarReport() {
        return bloodSugarReport;
    }

    public void setBloodSugarReport(String bloodSugarReport) {
        this.bloodSugarReport = bloodSugarReport;
    }

    public Integer getPatientRegistrationId() {
        return patientRegistrationId;
    }

    public void setPatientRegistrationId(Integer patientRegistrationId) {
        this.patientRegistrationId = patientRegistrationId;
    }

    public Integer getTokenNo() {
        return tokenNo;
    }

    public void setTokenNo(Integer tokenNo) {
        this.tokenNo = tokenNo;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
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

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getGrowthStatus() {
        return growthStatus;
    }

    public void setGrowthStatus(String growthStatus) {
        this.growthStatus = growthStatus;
    }

    public String getHip() {
        return hip;
    }

    public void setHip(String hip) {
        this.hip = hip;
    }

    public String getWaist() {
        return waist;
    }

    public void setWaist(String waist) {
        this.waist = waist;
    }

    public String getHipWaistStatus() {
        return hipWaistStatus;
    }

    public void setHipWaistStatus(String hipWaistStatus) {
        this.hipWaistStatus = hipWaistStatus;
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

    public String getHeightInCentimeter() {
        return heightInCentimeter;
    }

    public void setHeightInCentimeter(String heightInCentimeter) {
        this.heightInCentimeter = heightInCentimeter;
    }

    /**
     * Height can be held both as feet plus inches and as this centimetre value, and nothing keeps
     * them in step, so 5 ft 7 in and 150 may be set side by side.
     */
    @SerializedName("HeightInCentimeter")
    @Expose
    private String heightInCentimeter;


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

    public String getMauc() {
        return mauc;
    }

    public void setMauc(String mauc) {
        this.mauc = mauc;
    }

    public String getAbdominal() {
        return abdominal;
    }

    public void setAbdominal(String abdominal) {
        this.abdominal = abdominal;
    }

    public String getPefr() {
        return pefr;
    }

    public void setPefr(String pefr) {
        this.pefr = pefr;
    }

    public String getNutritionistStatus() {
        return nutritionistStatus;
    }

    public void setNutritionistStatus(String nutritionistStatus) {
        this.nutritionistStatus = nutritionistStatus;
    }
    public Boolean getDoEdit() {
        return doEdit;
    }

    public void setDoEdit(Boolean doEdit) {
        this.doEdit = doEdit;
    }
}
