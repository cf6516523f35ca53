/*
 * Drives the history questionnaire through MainActivity with Robolectric. Each test saves user
 * data and a profile to SharedPref before building the activity, because MainActivity reads the
 * age once at creation. The questionnaire is reached through the options menu. Answers are clicks
 * on views by id, and results are read from the latest dialog or toast.
 */
package com.zalrilia.awareness.project;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The risk questionnaire in the main screen, scored with the stored profile and age. */
@RunWith(RobolectricTestRunner.class)
public class QuestionnaireTest {
    private SharedPref pref;

    @Before
    public void setUp() {
        // Robolectric gives each test a fresh application, so each test starts with empty
        // preferences.
        pref = new SharedPref(RuntimeEnvironment.getApplication());
    }

    private MainActivity questionnaire(String gender, String marital, String age) {
        // This must run before the activity is built, since onCreate reads the age only then.
        pref.saveUserData("token", "a@example.com", "secret123", "Amna Khan", "1", gender, marital, age);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling the main looper lets the fragment transaction commit before any question view is
        // looked up.
        shadowOf(main).clickMenuItem(R.id.nav_history);
        shadowOf(main.getMainLooper()).idle();
        return main;
    }

    private static void answer(MainActivity main, int... ids) {
        for (int id : ids) {
            main.findViewById(id).performClick();
        }
    }

    private static String popup(int id) {
        // Throws if no dialog is showing or the id is not a TextView in it, which fails the test
        // instead of returning null.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    @Test
    public void scoresEveryRiskForAMarriedWomanWithHerAgeAndWaistInCentimetres() {
        // BMI 31, BP 150/85 and a 34 in (86.4 cm) waist.
        pref.saveProfileData("5", "2", "75", "31.00", "Obese", null, null, null, null, null, null, "150.0", "85.0", "40", "34", "Normal", "0.85");
        // A married woman is asked the breast and cervical questions answered below, and her
        // stored age of 45 feeds the diabetes score.
        MainActivity main = questionnaire("Female", "Married", "45");
        answer(main, R.id.KnownCaseHypertension_no, R.id.KnownCaseDiabetes_no, R.id.FHDiabetes_yes, R.id.Physically_no,
                R.id.Gestational_yes, R.id.KnownCaseAsthma_no, R.id.AllergicConditions_yes, R.id.FamilyHistoryOfAsthma_no,
                R.id.ComplaintEpisodicCough_no, R.id.NocturnalAwakeningCough_no, R.id.KnownCaseCOPD_yes,
                R.id.SmokelessTobacco_no, R.id.Gutka_no, R.id.Alcohol_no, R.id.Unhealed_no, R.id.LongstandingMucosal_yes,
                R.id.FHBreast_ptv, R.id.Menstrual_lty, R.id.Contraceptives_no, R.id.exposure_no, R.id.NumberOfChildren_lc,
                R.id.ageFirst_mty, R.id.Breastfed_no, R.id.Sexual_ly, R.id.partners_no, R.id.Submit);
        // The smoking answer is asked even though COPD is a known case: the cancer scores use it.
        assertEquals("Please select chronic Smoker", ShadowToast.getTextOfLatestToast());

        // Earlier answers are kept after the toast, so only the missing one and Submit are clicked
        // again.
        answer(main, R.id.ChronicSmoker_yes, R.id.Submit);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("Check BP", popup(R.id.KCH));
        // Age 45 (2), waist ≥ 80 cm (1), gestational (1), family (1), BP (1), inactive (1), BMI (3).
        assertEquals("10 (Do BSR)", popup(R.id.RiskAssessmentDiabetes));
        // The bsr view shows with the "Do BSR" result and stays gone when the score is plain, as
        // the next test checks.
        assertEquals(View.VISIBLE, popup.findViewById(R.id.bsr).getVisibility());
        assertEquals("1", popup(R.id.RiskAssessmentAsthma));
        assertEquals(View.GONE, popup.findViewById(R.id.CL).getVisibility());
        assertEquals("Refer to NCDs Clinic", popup(R.id.KCC));
        assertEquals("7 (Refer for Clinical Breast Examination)", popup(R.id.RiskAssessmentBreastCancer));
        assertEquals("4 (Refer for Screening)", popup(R.id.RiskAssessmentCervicalCancer));
        assertEquals("3 (Refer for Screening)", popup(R.id.RiskAssessmentOralCancer));
    }

    @Test
    public void aManSeesNoWomensQuestionsAndLowScoresStayPlain() {
        // Healthy values, chosen so the scores come out as plain numbers with no advice.
        pref.saveProfileData("5", "7", "60", "20.71", "Healthy", null, null, null, null, null, null, "120.0", "80.0", "38", "32", "Normal", "0.84");
        MainActivity main = questionnaire("Male", "Unmarried", "30");
        // For a man the women's section is hidden, so its questions are not answered.
        assertEquals(View.GONE, main.findViewById(R.id.female).getVisibility());
        answer(main, R.id.KnownCaseHypertension_yes, R.id.KnownCaseDiabetes_no, R.id.FHDiabetes_no, R.id.Physically_yes,
                R.id.KnownCaseAsthma_yes, R.id.KnownCaseCOPD_no, R.id.ComplaintChronicCough_yes, R.id.ChronicSmoker_no,
                R.id.OccupationalExposureDust_no, R.id.ExposureToFumes_no, R.id.FrequentChestInfection_no,
                R.id.ShortnessOfBreath_no, R.id.SmokelessTobacco_no, R.id.Gutka_no, R.id.Alcohol_no, R.id.Unhealed_no,
                R.id.LongstandingMucosal_no, R.id.Submit);
        Dialog popup = ShadowDialog.getLatestDialog();
        // A yes to known hypertension gives a referral here, where the first test's no gave "Check
        // BP".
        assertEquals("Refer to NCDs Clinic", popup(R.id.KCH));
        assertEquals("1", popup(R.id.RiskAssessmentDiabetes));
        assertEquals(View.GONE, popup.findViewById(R.id.bsr).getVisibility());
        assertEquals("Refer to NCDs Clinic", popup(R.id.KCA));
        assertEquals("1", popup(R.id.RiskAssessmentCOPD));
        assertEquals(View.GONE, popup.findViewById(R.id.BC).getVisibility());
        assertEquals("0", popup(R.id.RiskAssessmentOralCancer));
    }

    @Test
    public void aProfileWithoutBloodPressureOrWaistMustBeBuiltFirst() {
        // Null blood pressure and empty waist, hip and ratio strings make a profile that was never
        // built.
        pref.saveProfileData("5", "7", "60", "20.71", "Healthy", null, null, null, null, null, null, null, null, "", "", "", "");
        MainActivity main = questionnaire("Male", "Married", "30");
        // With no answers at all, the profile message is the toast left showing.
        answer(main, R.id.Submit);
        assertEquals("Please build your profile first", ShadowToast.getTextOfLatestToast());
        // The refusal leaves Submit enabled.
        assertEquals(true, main.findViewById(R.id.Submit).isEnabled());
    }
}
