/*
 * Checks the scores that the RiskCalculator singleton returns for fixed sets of answers, with one
 * test per group of scoring methods. Each expected total is the sum of the points the answers
 * should earn, and boundary cases sit beside cases that cross them.
 */
package com.zalrilia.awareness.project;

import static org.junit.Assert.assertEquals;

import com.zalrilia.awareness.project.utils.RiskCalculator;

import org.junit.Test;

/** The scoring rules of utils/RiskCalculator. */
public class RiskCalculatorTest {
    private final RiskCalculator calc = RiskCalculator.getInstance();

    @Test
    public void diabetesAddsAgeGenderWaistHistoryPressureActivityAndBmi() {
        // Every answer sits just below a threshold: age 34, a woman's waist of 79 cm, and a BMI of
        // 23.0, which is not above 23. So nothing is added. In the next call the man's fifth
        // answer 'Yes' adds nothing, because the points listed for it already make 4.
        assertEquals(0, (int) calc.Diabetes("Married", 34.0, 79.0, "Female", "No", "No", "No", "Yes", 23.0));
        // 35-44 → 1, male → 1, waist ≥ 90 cm for a man → 1, BMI above 23 → 1.
        assertEquals(4, (int) calc.Diabetes("Married", 35.0, 90.0, "Male", "Yes", "No", "No", "Yes", 23.5));
        // 55+ → 3, waist ≥ 80 cm for a woman → 1, gestational → 1, family → 1, BP → 1, inactive → 1, BMI above 27 → 3.
        assertEquals(11, (int) calc.Diabetes("Married", 55.0, 80.0, "Female", "Yes", "Yes", "Yes", "No", 27.5));
        // Gestational diabetes counts only for a married woman; 45-54 → 2, waist → 1, BMI 25-27 → 2.
        assertEquals(5, (int) calc.Diabetes("Unmarried", 45.0, 85.0, "Female", "Yes", "No", "No", "Yes", 26.0));
    }

    @Test
    public void asthmaAndCopdCountTheirYesAnswers() {
        assertEquals(4, (int) calc.Asthma("Yes", "Yes", "Yes", "Yes"));
        assertEquals(1, (int) calc.Asthma("No", "No", "Yes", "No"));
        // At 40 with every answer No the score is 0, while 41 with six Yes answers gives 7. So
        // only an age above 40 adds a point, and each Yes adds one.
        assertEquals(0, (int) calc.COPD(40.0, "No", "No", "No", "No", "No", "No"));
        assertEquals(7, (int) calc.COPD(41.0, "Yes", "Yes", "Yes", "Yes", "Yes", "Yes"));
    }

    @Test
    public void breastCancerScoresChildrenAndBreastfeedingByMaritalStatusAndAge() {
        // Over 40, family history +ve (2), early menstruation, late first birth, obese, pill, not breastfed, estrogen (2).
        assertEquals(10, (int) calc.BreastCancer("Married", 41.0, "+ve", "< 12 Years", "1-3", "> 30 Years", "Yes", "Yes", "No", "Yes"));
        // At exactly 40 no age point is given. The 2 comes from having no children and not
        // breastfeeding, one point each, which the unmarried pair below repeats at 30.
        assertEquals(2, (int) calc.BreastCancer("Married", 40.0, "-ve", "> 12 Years", "0", "< 30 Years", "No", "No", "No", "No"));
        // An unmarried woman's missing children and breastfeeding count from 30 on.
        assertEquals(0, (int) calc.BreastCancer("Unmarried", 29.0, "-ve", "> 12 Years", "0", null, "No", "No", "No", "No"));
        assertEquals(2, (int) calc.BreastCancer("Unmarried", 30.0, "-ve", "> 12 Years", "0", null, "No", "No", "No", "No"));
    }

    @Test
    public void cervicalAndOralCancerWeighTheirAnswers() {
        assertEquals(7, (int) calc.CervicalCancer("Married", 30.0, "< 18 years", "> 3", "Yes", "Yes"));
        assertEquals(0, (int) calc.CervicalCancer("Married", 50.0, "NA", "1-3", "No", null));
        // An unmarried woman of 29 scores 0 even with the '> 3' answer, and null is accepted for
        // the answers left unset.
        assertEquals(0, (int) calc.CervicalCancer("Unmarried", 29.0, null, "> 3", "No", null));
        assertEquals(10, (int) calc.OralCancer(41.0, "Yes", "Yes", "Yes", "Yes", "Yes", "Yes"));
        assertEquals(0, (int) calc.OralCancer(40.0, "No", "No", "No", "No", "No", "No"));
    }

    @Test
    public void scoreRiskCountsEachRiskAnswer() {
        // Ten risk answers give 10, one point each. The all-safe call below gives 0 with a null
        // fifth answer.
        assertEquals(10, (int) calc.ScoreRisk("40-50 years", "< 12 years", "> 30 years", "No breastfed", "< 1 year",
                "Yes", "Yes", "Yes", "Yes", "Yes"));
        assertEquals(0, (int) calc.ScoreRisk("30-40 years", "> 12 years", "< 30 years", "Breastfed", null,
                "No", "No", "No", "No", "No"));
    }
}
