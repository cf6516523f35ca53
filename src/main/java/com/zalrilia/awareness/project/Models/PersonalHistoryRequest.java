/*
 * Gson-mapped data holder for one patient's history submission: each private field is bound to a
 * JSON key through @SerializedName, and plain getters and setters read and write it with no checks
 * or conversions. Disease scores and known-case answers sit at the top level, a PatientScore list
 * carries further scores, and a nested PhysicalParameterRequest is written as the PhysicalModel
 * object inside the same JSON. The fields are independent of one another, so setters may be called
 * in any order, and anything never set or absent from parsed JSON stays null.
 */
package com.zalrilia.awareness.project.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PersonalHistoryRequest {

    /**
     * Boxed Boolean, so a missing DoEdit key stays null instead of becoming false; unboxing
     * getDoEdit() into a boolean throws NullPointerException in that case.
     */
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
     * Starts as null rather than an empty list; with Gson's default settings a null list is left
     * out of the written JSON, while an empty list is written as [].
     */
    @SerializedName("PatientScores")
    @Expose
    private List<PatientScore> patientScores = null;
    /**
     * Boxed Integer scores are null until set, and a set value is written as a JSON number, e.g. 3
     * gives "ScoreDiabetes":3.
     */
    @SerializedName("ScoreDiabetes")
    @Expose
    private Integer scoreDiabetes;
    @SerializedName("ScoreAsthma")
    @Expose
    private Integer scoreAsthma;
    @SerializedName("ScoreCOPD")
    @Expose
    private Integer scoreCOPD;


    @SerializedName("KnownCaseOfHypertension")
    @Expose
    private String knownCaseOfHypertension;

    /**
     * JSON keys are matched case-sensitively, so this field and the next two are bound only to
     * keys with a lowercase first letter, such as knownCaseOfDiabetes, unlike
     * KnownCaseOfHypertension above.
     */
    @SerializedName("knownCaseOfDiabetes")
    @Expose
    private String knownCaseOfDiabetes;

    @SerializedName("knownCaseOfAsthma")
    @Expose
    private String knownCaseOfAsthma;

    @SerializedName("knownCaseOfCOPD")
    @Expose
    private String knownCaseOfCOPD;

    public String getKnownCaseOfHypertension() {
        return knownCaseOfHypertension;
    }

    public void setKnownCaseOfHypertension(String knownCaseOfHypertension) {
        this.knownCaseOfHypertension = knownCaseOfHypertension;
    }

    public String getKnownCaseOfDiabetes() {
        return knownCaseOfDiabetes;
    }

    public void setKnownCaseOfDiabetes(String knownCaseOfDiabetes) {
        this.knownCaseOfDiabetes = knownCaseOfDiabetes;
    }

    public String getKnownCaseOfAsthma() {
        return knownCaseOfAsthma;
    }

    public void setKnownCaseOfAsthma(String knownCaseOfAsthma) {
        this.knownCaseOfAsthma = knownCaseOfAsthma;
    }

    public String getKnownCaseOfCOPD() {
        return knownCaseOfCOPD;
    }

    public void setKnownCaseOfCOPD(String knownCaseOfCOPD) {
        this.knownCaseOfCOPD = knownCaseOfCOPD;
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

    public List<PatientScore> getPatientScores() {
        return patientScores;
    }

    public void setPatientScores(List<PatientScore> patientScores) {
        this.patientScores = patientScores;
    }

    public Integer getScoreDiabetes() {
        return scoreDiabetes;
    }

    public void setScoreDiabetes(Integer scoreDiabetes) {
        this.scoreDiabetes = scoreDiabetes;
    }

    public Integer getScoreAsthma() {
        return scoreAsthma;
    }

    public void setScoreAsthma(Integer scoreAsthma) {
        this.scoreAsthma = scoreAsthma;
    }

    public Integer getScoreCOPD() {
        return scoreCOPD;
    }

    public void setScoreCOPD(Integer scoreCOPD) {
        this.scoreCOPD = scoreCOPD;
    }

    public Integer getScoreBreastCancer() {
        return scoreBreastCancer;
    }

    public void setScoreBreastCancer(Integer scoreBreastCancer) {
        this.scoreBreastCancer = scoreBreastCancer;
    }

    public Integer getScoreCervicalCancer() {
        return scoreCervicalCancer;
    }

    public void setScoreCervicalCancer(Integer scoreCervicalCancer) {
        this.scoreCervicalCancer = scoreCervicalCancer;
    }

    public Integer getScoreOralCancer() {
        return scoreOralCancer;
    }

    public void setScoreOralCancer(Integer scoreOralCancer) {
        this.scoreOralCancer = scoreOralCancer;
    }

    public PhysicalParameterRequest getPhysicalModel() {
        return physicalModel;
    }

    public void setPhysicalModel(PhysicalParameterRequest physicalModel) {
        this.physicalModel = physicalModel;
    }

    @SerializedName("ScoreBreastCancer")
    @Expose
    private Integer scoreBreastCancer;
    @SerializedName("ScoreCervicalCancer")
    @Expose
    private Integer scoreCervicalCancer;
    @SerializedName("ScoreOralCancer")
    @Expose
    private Integer scoreOralCancer;
    /**
     * Written as a nested JSON object under PhysicalModel. It has its own DoEdit, EventId,
     * PatientRegistrationId and TokenNo, and nothing here copies this request's values into them,
     * so setting them here does not set them there.
     */
    @SerializedName("PhysicalModel")
    @Expose
    private PhysicalParameterRequest physicalModel;

    public Boolean getDoEdit() {
        return doEdit;
    }

    public void setDoEdit(Boolean doEdit) {
        this.doEdit = doEdit;
    }
}
