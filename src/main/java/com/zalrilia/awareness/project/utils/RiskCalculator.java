/*
 * Turns questionnaire answers into integer risk scores for diabetes, asthma, COPD, breast,
 * cervical and oral cancer, plus a separate unweighted count in ScoreRisk. Each public scoring
 * method adds up private helpers, and each helper maps one answer to 0, 1, 2 or 3 points, either
 * by exact, case-sensitive string comparison or by numeric age and BMI bands. The single shared
 * instance has no fields, so results depend only on the arguments. A helper that calls equals on
 * its argument throws NullPointerException for null, and a null Double throws when it is unboxed.
 * Only some helpers check for null first.
 */
package com.zalrilia.awareness.project.utils;

public class RiskCalculator {
    private static RiskCalculator instance;

    private RiskCalculator() {
        // Private constructor to prevent instantiation
    }

    public static RiskCalculator getInstance() {
        if (instance == null) {
            instance = new RiskCalculator();
        }
        return instance;
    }

    /**
     * Sums eight helper scores, at most 11 because the gender point and the gestational point
     * exclude each other. For example, age 50 gives 2, Male gives 1, waist 92 for a male gives 1,
     * gestational gives 0 for a male, family history Yes gives 1, blood pressure No gives 0,
     * physically active No gives 1 and BMI 26 gives 2, for a total of 8. age, waistCircumference
     * and bmi must be non-null.
     */
    public Integer Diabetes(
            String maritalStatus,
            Double age,
            Double waistCircumference,
            String gender,
            String gestationalDiabetes,
            String familyDiabetesHistory,
            String bloodPressure,
            String physicallyActive,
            Double bmi) {

        return getDiabetesAgeScore(age) +
                getGenderScore(gender) +
                getWaistCircumferenceScore(waistCircumference, gender) +
                getGestationalDiabetesScore(gestationalDiabetes, gender, maritalStatus) +
                getFamilyHistoryOfDiabetesScore(familyDiabetesHistory) +
                getHighBloodPressureScore(bloodPressure) +
                getPhysicalActivityScore(physicallyActive) +
                getBMIScore(bmi);
    }

    /**
     * Counts four Yes answers, giving 0 to 4, and every argument must be non-null.
     */
    public Integer Asthma(
            String history_of_allergic_conditions,
            String Family_history_of_Asthma_or_allergies,
            String Complaint_of_episodic_breathless,
            String Nocturnal_awakening) {

        return getHistoryOfAllergicConditionsScore(history_of_allergic_conditions) +
                getFamilyHistoryOfAsthmaScore(Family_history_of_Asthma_or_allergies) +
                getComplaintOfEpisodicScore(Complaint_of_episodic_breathless) +
                getNocturnalAwakening(Nocturnal_awakening);
    }

    /**
     * Adds one point for age over 40 and one for each Yes answer, giving 0 to 7. Age and all the
     * strings must be non-null.
     */
    public Integer COPD(
            Double Age,
            String Chronic_cough,
            String Chronic_smoker,
            String Occupational_exposure_to_dust,
            String Exposure_to_fumes,
            String Frequent_chest_infection,
            String Shortness_of_breath) {

        return getCOPDAgeScore(Age) +
                getChronicCoughScore(Chronic_cough) +
                getChronicSmokerScore(Chronic_smoker) +
                getOccupationalExposureToDustScore(Occupational_exposure_to_dust) +
                getExposureToFumesScore(Exposure_to_fumes) +
                getFrequentChestInfectionScore(Frequent_chest_infection) +
                getShortnessOfBreathScore(Shortness_of_breath);
    }

    /**
     * A weighted sum of nine helpers with a maximum of 11: family history and excessive estrogen
     * exposure carry 2 points each, the rest 1. Number_of_children,
     * Age_at_the_time_fst_child_birth and breastfed may be null and then score 0, while Age,
     * Family_history, Age_of_fst_menstrual_period, Obesity, Oral_contraceptives and
     * Excessive_unopposed_estrogen_exposure must be non-null.
     */
    public Integer BreastCancer(
            String Marital_Status,
            Double Age,
            String Family_history,
            String Age_of_fst_menstrual_period,
            String Number_of_children,
            String Age_at_the_time_fst_child_birth,
            String Obesity,
            String Oral_contraceptives,
            String breastfed,
            String Excessive_unopposed_estrogen_exposure
    ) {
        return getBreastCancerAgeScore(Age) +
                getFamilyHistoryScore(Family_history) +
                getfstMenstrualPeriodScore(Age_of_fst_menstrual_period) +
                getNumberOfChildrenBCScore(Number_of_children, Marital_Status, Age) +
                getAgeAtTheTimeFstChildBirthScore(Age_at_the_time_fst_child_birth, Marital_Status) +
                getObesityScore(Obesity) +
                getBreastFedScore(breastfed, Marital_Status, Age) +
                getExcessiveExposureScore(Excessive_unopposed_estrogen_exposure) +
                getOralContraceptivesScore(Oral_contraceptives);
    }

    /**
     * Scores 0 to 7: age 30 to 49 adds 1, sexual activity starting under 18 adds 2, more than
     * three children while married adds 1, smoking adds 1 and multiple partners adds 2. Age and
     * Smokin must be non-null, while the other answers score 0 when null.
     */
    public Integer CervicalCancer(
            String Marital_Status,
            Double Age,
            String Age_at_the_start_of_sexual_activity,
            String Number_of_children,
            String Smokin,
            String History_of_multiple_sexual_partners
    ) {
        return getCervicalCancerAgeScore(Age)+
                getStartOfSexualActivityScore(Age_at_the_start_of_sexual_activity)+
                getNumberOfChildrenCCScore(Number_of_children,Marital_Status)+
                getSmokingScore(Smokin)+
                getmultipleSexualPartnersScore(History_of_multiple_sexual_partners);

    }

    /**
     * Scores 0 to 10: smokeless tobacco, Gutka and unhealed sores count 2 each, and age over 40,
     * smoking, alcohol and mucosal lesion count 1 each. All arguments must be non-null.
     */
    public Integer OralCancer(
            Double age,
            String smoking,
            String smokelessTobacco,
            String Gutka,
            String Use_of_alcohol,
            String Unhealed_sores,
            String Longstanding_mucosal_lesion
    ) {
        return getOralCancerAgeScore(age)+
                getOralCancerSmokingScore(smoking)+
                getSmokelessTobaccoScore(smokelessTobacco)+
                getGutkaScore(Gutka)+
                getUseOfAlcoholScore(Use_of_alcohol)+
                getUnhealedSoresScore(Unhealed_sores)+
                getLongstandingMucosalScore(Longstanding_mucosal_lesion);

    }

    /**
     * Counts how many of ten answers match their exact trigger text and returns 0 to 10, one point
     * each with no weighting. Only childAgeResult is checked for null, so any other null argument
     * throws NullPointerException.
     */
    public Integer ScoreRisk(String ageResult,
                             String lmpResult,
                             String ageResult2,
                             String breastfeedResult,
                             String childAgeResult,
                             String unmarriedPartnerResult,
                             String mucosalLesionResult,
                             String breastTumorResult,
                             String delayedAgeResult,
                             String excessiveEstrogenResult) {
        int totalScore = 0;

        if (ageResult.equals("40-50 years")) {
            totalScore++;
        }

        if (lmpResult.equals("< 12 years")) {
            totalScore++;
        }

        if (ageResult2.equals("> 30 years")) {
            totalScore++;
        }

        if (breastfeedResult.equals("No breastfed")) {
            totalScore++;
        }

        if(childAgeResult!=null){
            if (childAgeResult.equals("< 1 year")) {
                totalScore++;
            }
        }

        if (unmarriedPartnerResult.equals("Yes")) {
            totalScore++;
        }

        if (mucosalLesionResult.equals("Yes")) {
            totalScore++;
        }

        if (breastTumorResult.equals("Yes")) {
            totalScore++;
        }

        if (delayedAgeResult.equals("Yes")) {
            totalScore++;
        }

        if (excessiveEstrogenResult.equals("Yes")) {
            totalScore++;
        }

        return totalScore;
    }

    // Helper methods to calculate individual scores

    private int getDiabetesAgeScore(Double age) {
        // Lower bounds are inclusive: 34.9 scores 0, 35 and 44.9 score 1, 45 scores 2, and 55 or
        // more scores 3.
        if (age >= 35 && age < 45) {
            return 1;
        } else if (age >= 45 && age < 55) {
            return 2;
        } else if (age >= 55) {
            return 3;
        }
        return 0;
    }

    private int getGenderScore(String gender) {
        return gender.equals("Male") ? 1 : 0;
    }

    private int getWaistCircumferenceScore(Double waistCircumference, String gender) {
        // The threshold depends on gender, 80 for Female and 90 for Male, and any other gender
        // text scores 0 whatever the waist. For example, 85 scores 1 for Female but 0 for Male.
        if ((waistCircumference >= 80 && gender .equals("Female"))||(waistCircumference >= 90 && gender .equals("Male"))) {
            return 1;
        }
        return 0;
    }

    private int getGestationalDiabetesScore(String gestationalDiabetes, String gender, String maritalStatus) {
        // gestationalDiabetes may be null, but gender and maritalStatus are read only after it
        // equals Yes, so in that case they must be non-null.
        if (gestationalDiabetes != null && gestationalDiabetes.equals("Yes") && gender.equals("Female") && maritalStatus.equals("Married")) {
            return 1;
        }
        return 0;
    }

    private int getFamilyHistoryOfDiabetesScore(String familyDiabetesHistory) {
        return familyDiabetesHistory.equals("Yes") ? 1 : 0;
    }

    private int getHighBloodPressureScore(String bloodPressure) {
        return bloodPressure.equals("Yes") ? 1 : 0;
    }

    private int getPhysicalActivityScore(String physicallyActive) {
        // The point goes to a No answer, the reverse of the other yes/no helpers.
        return physicallyActive.equals("No") ? 1 : 0;
    }

    private int getBMIScore(Double bmi) {
        // Upper bounds are inclusive: 23 scores 0, above 23 up to 25 scores 1, above 25 up to 27
        // scores 2, and above 27 scores 3.
        if (bmi > 23 && bmi <= 25) {
            return 1;
        } else if (bmi > 25 && bmi <= 27) {
            return 2;
        } else if (bmi > 27) {
            return 3;
        }
        return 0;
    }
    private int getHistoryOfAllergicConditionsScore(String history_of_allergic_conditions) {
        return history_of_allergic_conditions.equals("Yes") ? 1 : 0;
    }
    private int getFamilyHistoryOfAsthmaScore(String Family_history_of_Asthma_or_allergies) {
        return Family_history_of_Asthma_or_allergies.equals("Yes") ? 1 : 0;
    }
    private int getComplaintOfEpisodicScore(String Complaint_of_episodic_breathless) {
        return Complaint_of_episodic_breathless.equals("Yes") ? 1 : 0;
    }
    private int getNocturnalAwakening(String Nocturnal_awakening) {
        return Nocturnal_awakening.equals("Yes") ? 1 : 0;
    }
    private int getCOPDAgeScore(Double Age) {
        // The test is strictly over 40, so an age of exactly 40 scores 0.
        return Age > 40 ? 1 : 0;
    }
    private int getChronicCoughScore(String Chronic_cough) {
        return Chronic_cough.equals("Yes") ? 1 : 0;
    }
    private int getChronicSmokerScore(String Chronic_smoker) {
        return Chronic_smoker.equals("Yes") ? 1 : 0;
    }
    private int getOccupationalExposureToDustScore(String Occupational_exposure_to_dust) {
        return Occupational_exposure_to_dust.equals("Yes") ? 1 : 0;
    }
    private int getExposureToFumesScore(String Exposure_to_fumes) {
        return Exposure_to_fumes.equals("Yes") ? 1 : 0;
    }
    private int getFrequentChestInfectionScore(String Frequent_chest_infection) {
        return Frequent_chest_infection.equals("Yes") ? 1 : 0;
    }
    private int getShortnessOfBreathScore(String Shortness_of_breath) {
        return Shortness_of_breath.equals("Yes") ? 1 : 0;
    }
    private int getBreastCancerAgeScore(Double Age) {
        return Age > 40 ? 1 : 0;
    }
    private int getFamilyHistoryScore(String Family_history) {
        // Matches the text +ve and weighs it at 2 points.
        return Family_history.equals("+ve") ? 2 : 0;
    }
    private int getfstMenstrualPeriodScore(String Age_of_fst_menstrual_period) {
        // Needs this exact text with a capital Y, because case-sensitive equals gives 0 for any
        // other spelling.
        return Age_of_fst_menstrual_period.equals("< 12 Years") ? 1 : 0;
    }
    /**
     * At most one point, since the two conditions need different marital statuses. Marital_Status
     * is read only when the count is the text 0, and Age only for Unmarried. For example, "0",
     * Unmarried, age 29 gives 0, while age 30 gives 1.
     */
    private int getNumberOfChildrenBCScore(String Number_of_children,String Marital_Status , Double Age) {
        int score=0;
        if(Number_of_children!=null){
            if(Number_of_children.equals("0") && Marital_Status.equals("Married")){
                score++;
            }if(Number_of_children.equals("0") && Marital_Status.equals("Unmarried") && Age>=30){
                score++;
            }
        }
        return score;
    }
    private int getAgeAtTheTimeFstChildBirthScore(String Age_at_the_time_fst_child_birth,String Marital_Status) {
        int score=0;
        if(Age_at_the_time_fst_child_birth!=null){
            // Only a Married respondent answering "> 30 Years" scores, and a null answer scores 0.
            if(Age_at_the_time_fst_child_birth.equals("> 30 Years") && Marital_Status.equals("Married")){
                score++;
            }
        }
        return score;
    }
    private int getObesityScore(String Obesity) {
        return Obesity.equals("Yes") ? 1 : 0;
    }
    private int getOralContraceptivesScore(String Oral_contraceptives) {
        return Oral_contraceptives.equals("Yes") ? 1 : 0;
    }
    /**
     * Follows the child-count rule: a No scores 1 if Married, or if Unmarried and aged 30 or over,
     * and null scores 0.
     */
    private int getBreastFedScore(String Breasfed,String Marital_Status, Double Age) {
        int score=0;
        if(Breasfed!=null){
            if(Breasfed.equals("No") && Marital_Status.equals("Married")){
                score++;
            }else if(Breasfed.equals("No") && Marital_Status.equals("Unmarried") && Age>=30){
                score++;
            }
        }
        return score;
    }
    private int getExcessiveExposureScore(String Excessive_unopposed_estrogen_exposure) {
        return Excessive_unopposed_estrogen_exposure.equals("Yes") ? 2 : 0;
    }

    private int getCervicalCancerAgeScore(Double Age) {
        // Both ends are inclusive: 30 and 49 score 1, while 29.9 and 49.5 score 0.
        return (Age)>=30 && (Age<=49) ? 1 : 0;
    }
    private int getStartOfSexualActivityScore(String Age_at_the_start_of_sexual_activity) {
        int score=0;
        if(Age_at_the_start_of_sexual_activity!=null){
            // Weighted at 2 points, and null scores 0.
            if(Age_at_the_start_of_sexual_activity.equals("< 18 years")){
                score += 2;
            }
        }
        return score;
    }
    private int getNumberOfChildrenCCScore(String Number_of_children,String Marital_Status) {
        int score=0;
        if(Number_of_children!=null){
            // Needs the exact text "> 3" and Married, and Marital_Status is read only when the
            // count matches.
            if (Number_of_children.equals("> 3") && Marital_Status.equals("Married")) {
                score++;
            }}
        return score;
    }
    private int getOralContraceptivesCCScore(String Oral_contraceptives) {
        return Oral_contraceptives.equals("Yes") ? 2 : 0;
    }
    private int getSmokingScore(String Smokin) {
        return Smokin.equals("Yes") ? 1 : 0;
    }
    private int getmultipleSexualPartnersScore(String History_of_multiple_sexual_partners) {
        int score=0;
        if(History_of_multiple_sexual_partners!=null){
            // Weighted at 2 points, and null scores 0.
            if (History_of_multiple_sexual_partners.equals("Yes")) {
                score += 2;
            }}
        return score;
    }

    private int getOralCancerAgeScore(Double age) {
        // The test is strictly over 40, as in the COPD and breast cancer age helpers.
        return age>40 ? 1 : 0;
    }
    private int getOralCancerSmokingScore(String smoking) {
        return smoking.equals("Yes") ? 1 : 0;
    }
    private int getSmokelessTobaccoScore(String smokelessTobacco) {
        // Smokeless tobacco, Gutka and unhealed sores each weigh 2, twice the smoking point.
        return smokelessTobacco.equals("Yes") ? 2 : 0;
    }
    private int getGutkaScore(String Gutka) {
        return Gutka.equals("Yes") ? 2 : 0;
    }
    private int getUseOfAlcoholScore(String Use_of_alcohol) {
        return Use_of_alcohol.equals("Yes") ? 1 : 0;
    }
    private int getUnhealedSoresScore(String Unhealed_sores) {
        return Unhealed_sores.equals("Yes") ? 2 : 0;
    }
    private int getLongstandingMucosalScore(String Longstanding_mucosal_lesion) {
        return Longstanding_mucosal_lesion.equals("Yes") ? 1 : 0;
    }

}
