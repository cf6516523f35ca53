/*
 * Collects yes/no health-history answers through radio buttons, then scores disease risks and
 * shows them in a popup. onCreateView inflates the form and shows the female and married sections
 * from the stored profile. It wires each button to copy its label text into a matching _value
 * field, and the known-case buttons also hide their follow-up sections and null out those answers.
 * Submit runs validate(), which toasts each missing answer, then derives obesity and HBP flags
 * from the profile and passes the fields to RiskCalculator. The scores fill a non-cancelable
 * dialog whose BSR field is checked on focus loss into bsr, and onDestroyView dismisses that
 * dialog.
 */
package com.zalrilia.awareness.project;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalrilia.awareness.project.Models.PersonalHistoryRequest;
import com.zalrilia.awareness.project.utils.RiskCalculator;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

/**
 * All state lives in fields of this one instance: listeners write answers, validate() reads them,
 * and Submit reads them and rewrites some (Breast_value, NumberOfChildren_value) before scoring.
 */
public class PersonalHistoryFragment extends Fragment {

    /**
     * Root of the inflated form; isNetworkAvailable reads its context, so it works only after
     * onCreateView has run.
     */
    View myView;
    FragmentManager fragmentManager;
    /**
     * married and female wrap the sections shown only for married users and for women; diabLayout,
     * asthmaLayout and copdLayout hold follow-up questions that are hidden when the matching
     * known-case answer is the yes button.
     */
    LinearLayout married, female,diabLayout,asthmaLayout,copdLayout;
    /**
     * Each button feeds one _value field with its label text, so changing a label in the layout
     * changes the stored answer and can stop the "Yes", "No", "0" and "NA" comparisons from
     * matching.
     */
    RadioButton
            KnownCaseHypertension_yes,KnownCaseHypertension_no,KnownCaseDiabetes_yes,
            KnownCaseDiabetes_no,KnownCaseAsthma_yes,KnownCaseAsthma_no,
            KnownCaseCOPD_yes,KnownCaseCOPD_no,AllergicConditions_yes,
            AllergicConditions_no,FamilyHistoryOfAsthma_yes,FamilyHistoryOfAsthma_no,
            ComplaintEpisodicCough_yes,ComplaintEpisodicCough_no,Physically_yes,Physically_no,
            NocturnalAwakeningCough_yes,NocturnalAwakeningCough_no,ComplaintChronicCough_yes,
            ComplaintChronicCough_no,ChronicSmoker_yes,ChronicSmoker_no, ageFirst_lty, ageFirst_mty,
            OccupationalExposureDust_yes,OccupationalExposureDust_no,FrequentChestInfection_yes,
            FrequentChestInfection_no,SmokelessTobacco_yes,SmokelessTobacco_no,Gutka_yes,Gutka_no,
            Alcohol_yes,Alcohol_no,Unhealed_yes,Unhealed_no,LongstandingMucosal_yes,
            LongstandingMucosal_no,FHDiabetes_yes,FHDiabetes_no,ShortnessOfBreath_yes,
            ShortnessOfBreath_no,ExposureToFumes_yes,ExposureToFumes_no,Gestational_yes,
            Gestational_no,FHBreast_ptv, FHBreast_ntv, Menstrual_lty, Menstrual_mty,Sexual_na,
            NumberOfChildren_lc, NumberOfChildren_mc, NumberOfChildren_zeo,Contraceptives_yes,
            Contraceptives_no, Breastfed_yes, Breastfed_no,exposure_yes,exposure_no,Sexual_ly,
            Sexual_my, partners_yes, partners_no;

    Button submit_btn;
    /**
     * Groups are kept so answers can be cleared with clearCheck or a question hidden as a whole;
     * gesGroup, BFGroup, ageGroup and SPGroup are toggled directly rather than through an
     * enclosing layout.
     */
    RadioGroup
            BFGroup, SPGroup, SSGroup, ageGroup,PhysicallyGroup,AllergicConditionsGroup,
            FamilyHistoryOfAsthmaGroup,ComplaintEpisodicCoughGroup,gesGroup,FHDiabetesGroup,
            NocturnalAwakeningCoughGroup,ComplaintChronicCoughGroup,ChronicSmokergroup,
            OccupationalExposureDustGroup,ExposureToFumesGroup,FrequentChestInfectionGroup,
            ShortnessOfBreathGroup;
    boolean Doedit = false;
    boolean Ischild = false;

    /**
     * Accepted BSR text, set by the popup field's focus listener only for readings from 50 to 500;
     * null when the field is empty or rejected, or when the diabetes score is below 5.
     */
    String bsr = null;
    String userid = "";
    /**
     * Read once in onCreateView and compared with "Female" throughout, so any other value,
     * including a different letter case, takes the non-female path.
     */
    String gender = null;

    /**
     * Each _value field holds the label text of the chosen button, or null when unanswered;
     * validate() treats null as missing, and the known-case listeners set hidden follow-ups back
     * to null.
     */
    String AllergicConditions_value = null;
    String FamilyHistoryOfAsthma_value = null;
    String ComplaintEpisodicCough_value = null;
    String NocturnalAwakeningCough_value = null;
    String ComplaintChronicCough_value = null;
    String ChronicSmoker_value = null;
    String OccupationalExposureDust_value = null;
    String ExposureToFumes_value = null;
    String FrequentChestInfection_value = null;
    String ShortnessOfBreath_value = null;

    /**
     * Answers for the oral score; validate() requires all five for every user, because that score
     * is computed regardless of gender.
     */
    String SmokelessTobacco_value = null;
    String Gutka_value = null;
    String Alcohol_value = null;
    String Unhealed_value = null;
    String LongstandingMucosal_value = null;

    /**
     * Physically and Gestational feed the diabetes score; the others here feed the breast score,
     * and NumberOfChildren also the cervical score, so they are asked only of women.
     */
    String Physically_value = null;
    String Gestational_value = null;
    String Menstrual_value = null;
    String NumberOfChildren_value = null;
    String ageFirst_value = null;
    String Contraceptives_value = null;
    String Breast_value = null;
    String exposure_value = null;

    /**
     * Sexual and partners feed the cervical score, FHDiabetes the diabetes score, and FHBreast the
     * breast score.
     */
    String Sexual_value = null;
    String partners_value = null;
    String FHDiabetes_value = null;
    String FHBreast_value = null;
    /**
     * waist is filled by Submit from profile item 14, as text in inches, before being parsed for
     * the diabetes call.
     */
    String height="", weight="", bmi="", bmiStatus="", bps="", bpd="",
            hip="", waist="", abdominal="", hwstatus="";
    /**
     * Reset to null, then set in Submit: "Yes" only when BMI is strictly above 30, so 30.5 gives
     * "Yes" and exactly 30.0 gives "No".
     */
    String Obesity= null;
    /**
     * Compared with "Married" for the married section and with "Unmarried" in Submit; a value
     * matching neither skips both branches.
     */
    String marriedvalue = null;
    /**
     * Required by validate(); Submit calls equals on the hypertension, diabetes, asthma and COPD
     * values, so it must run only after validate() has passed or these could be null.
     */
    String KnownCaseHypertension_value = null;
    String KnownCaseDiabetes_value = null;
    String KnownCaseAsthma_value = null;
    String KnownCaseCOPD_value = null;

    /**
     * bps_S takes profile item 11 and bps_D item 12; Submit marks HBP "Yes" when bps_S is at least
     * 140 or bps_D at least 90.
     */
    Double bps_D = null;
    Double bps_S = null;
    Double HWRATIO = null;
    /**
     * Parsed from the stored age in onCreateView; Submit takes its age from AppController instead.
     */
    Double ageCheck;

    /**
     * Scores from RiskCalculator, null until computed and kept across submits; each is reassigned
     * only when its score is computed again, and the >= comparisons in Submit unbox them.
     */
    Integer RiskAssessmentBreastCancer_value = null;
    Integer RiskAssessmentCervicalCancer_value = null;
    Integer RiskAssessmentDiabetes_value = null;
    Integer RiskAssessmentAsthma_value = null;
    Integer RiskAssessmentCOPD_value = null;
    Integer RiskAssessmentOralCancer_value = null;

    /**
     * Points at the field in the most recent popup, set by each successful Submit, so bsrValid()
     * needs such a submit to have happened first.
     */
    EditText bsr_text;

    /**
     * Two-decimal pattern with at least one integer digit: 5 formats as "5.00" and 0.456 as
     * "0.46".
     */
    NumberFormat formatter;
    PersonalHistoryRequest response;
    String json;

    /**
     * Kept as a field so the popup's reload button and onDestroyView can dismiss the current
     * popup; each successful submit replaces it.
     */
    AlertDialog alertDialog;

    /**
     * The platform recreates fragments through this no-argument constructor, so nothing is passed
     * in and the profile is read from SharedPref in onCreateView instead.
     */
    public PersonalHistoryFragment() {
        // Required empty public constructor

    }

    /**
     * Builds the form, binds every view, applies profile-driven visibility and installs one
     * listener per button; it must finish before Submit or isNetworkAvailable run, since both use
     * fields set here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        setRetainInstance(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getResources().getString(R.string.nav_history));

        // setRetainInstance above keeps this instance and its answer fields across activity
        // re-creation, while the views are inflated anew on each call; the title cast needs the
        // host to be an AppCompatActivity with a support action bar.
        myView = inflater.inflate(R.layout.risk_calculator, container, false);
        diabLayout = myView.findViewById(R.id.diabLayout);
        asthmaLayout = myView.findViewById(R.id.asthmaLayout);
        copdLayout = myView.findViewById(R.id.copdLayout);


        // Each id must exist in risk_calculator, because the listeners below call methods on these
        // references without null checks.
        KnownCaseHypertension_yes = myView.findViewById(R.id.KnownCaseHypertension_yes);
        KnownCaseHypertension_no = myView.findViewById(R.id.KnownCaseHypertension_no);

        KnownCaseDiabetes_yes = myView.findViewById(R.id.KnownCaseDiabetes_yes);
        KnownCaseDiabetes_no = myView.findViewById(R.id.KnownCaseDiabetes_no);

        KnownCaseAsthma_yes = myView.findViewById(R.id.KnownCaseAsthma_yes);
        KnownCaseAsthma_no = myView.findViewById(R.id.KnownCaseAsthma_no);

        KnownCaseCOPD_yes = myView.findViewById(R.id.KnownCaseCOPD_yes);
        KnownCaseCOPD_no = myView.findViewById(R.id.KnownCaseCOPD_no);

        ////Diabetes///////
        SPGroup = myView.findViewById(R.id.SPGroup);
        BFGroup = myView.findViewById(R.id.BFGroup);
        SSGroup = myView.findViewById(R.id.SSGroup);
        ageGroup = myView.findViewById(R.id.ageGroup);
        FHDiabetesGroup = myView.findViewById(R.id.FHDiabetesGroup);
        PhysicallyGroup = myView.findViewById(R.id.PhysicallyGroup);
        gesGroup = myView.findViewById(R.id.gesGroup);

        ////Asthma///////
        AllergicConditionsGroup = myView.findViewById(R.id.AllergicConditionsGroup);
        FamilyHistoryOfAsthmaGroup = myView.findViewById(R.id.FamilyHistoryOfAsthmaGroup);
        ComplaintEpisodicCoughGroup = myView.findViewById(R.id.ComplaintEpisodicCoughGroup);
        NocturnalAwakeningCoughGroup = myView.findViewById(R.id.NocturnalAwakeningCoughGroup);
        ComplaintChronicCoughGroup = myView.findViewById(R.id.ComplaintChronicCoughGroup);
        ChronicSmokergroup = myView.findViewById(R.id.ChronicSmokergroup);
        OccupationalExposureDustGroup = myView.findViewById(R.id.OccupationalExposureDustGroup);
        ExposureToFumesGroup = myView.findViewById(R.id.ExposureToFumesGroup);
        FrequentChestInfectionGroup = myView.findViewById(R.id.FrequentChestInfectionGroup);
        ShortnessOfBreathGroup = myView.findViewById(R.id.ShortnessOfBreathGroup);

        AllergicConditions_yes = myView.findViewById(R.id.AllergicConditions_yes);
        AllergicConditions_no = myView.findViewById(R.id.AllergicConditions_no);
        FamilyHistoryOfAsthma_yes = myView.findViewById(R.id.FamilyHistoryOfAsthma_yes);
        FamilyHistoryOfAsthma_no = myView.findViewById(R.id.FamilyHistoryOfAsthma_no);
        ComplaintEpisodicCough_yes = myView.findViewById(R.id.ComplaintEpisodicCough_yes);
        ComplaintEpisodicCough_no = myView.findViewById(R.id.ComplaintEpisodicCough_no);
        NocturnalAwakeningCough_yes = myView.findViewById(R.id.NocturnalAwakeningCough_yes);
        NocturnalAwakeningCough_no = myView.findViewById(R.id.NocturnalAwakeningCough_no);
        ComplaintChronicCough_yes = myView.findViewById(R.id.ComplaintChronicCough_yes);
        ComplaintChronicCough_no = myView.findViewById(R.id.ComplaintChronicCough_no);

        ////COPD///////
        ChronicSmoker_yes = myView.findViewById(R.id.ChronicSmoker_yes);
        ChronicSmoker_no = myView.findViewById(R.id.ChronicSmoker_no);
        OccupationalExposureDust_yes = myView.findViewById(R.id.OccupationalExposureDust_yes);
        OccupationalExposureDust_no = myView.findViewById(R.id.OccupationalExposureDust_no);
        ExposureToFumes_yes = myView.findViewById(R.id.ExposureToFumes_yes);
        ExposureToFumes_no = myView.findViewById(R.id.ExposureToFumes_no);
        FrequentChestInfection_yes = myView.findViewById(R.id.FrequentChestInfection_yes);
        FrequentChestInfection_no = myView.findViewById(R.id.FrequentChestInfection_no);
        ShortnessOfBreath_yes = myView.findViewById(R.id.ShortnessOfBreath_yes);
        ShortnessOfBreath_no = myView.findViewById(R.id.ShortnessOfBreath_no);

        ////Oral Cancer///////
        SmokelessTobacco_yes = myView.findViewById(R.id.SmokelessTobacco_yes);
        SmokelessTobacco_no = myView.findViewById(R.id.SmokelessTobacco_no);
        Gutka_yes = myView.findViewById(R.id.Gutka_yes);
        Gutka_no = myView.findViewById(R.id.Gutka_no);
        Alcohol_yes = myView.findViewById(R.id.Alcohol_yes);
        Alcohol_no = myView.findViewById(R.id.Alcohol_no);
        Unhealed_yes = myView.findViewById(R.id.Unhealed_yes);
        Unhealed_no = myView.findViewById(R.id.Unhealed_no);
        LongstandingMucosal_yes = myView.findViewById(R.id.LongstandingMucosal_yes);
        LongstandingMucosal_no = myView.findViewById(R.id.LongstandingMucosal_no);

        ////Breast///////
        FHBreast_ptv = myView.findViewById(R.id.FHBreast_ptv);
        FHBreast_ntv = myView.findViewById(R.id.FHBreast_ntv);
        Menstrual_lty = myView.findViewById(R.id.Menstrual_lty);
        Menstrual_mty = myView.findViewById(R.id.Menstrual_mty);
        NumberOfChildren_lc = myView.findViewById(R.id.NumberOfChildren_lc);
        NumberOfChildren_mc = myView.findViewById(R.id.NumberOfChildren_mc);
        ageFirst_lty = myView.findViewById(R.id.ageFirst_lty);
        ageFirst_mty = myView.findViewById(R.id.ageFirst_mty);
        Contraceptives_yes = myView.findViewById(R.id.Contraceptives_yes);
        Contraceptives_no = myView.findViewById(R.id.Contraceptives_no);
        Breastfed_yes = myView.findViewById(R.id.Breastfed_yes);
        Breastfed_no = myView.findViewById(R.id.Breastfed_no);
        exposure_yes = myView.findViewById(R.id.exposure_yes);
        exposure_no = myView.findViewById(R.id.exposure_no);

        ////Cervical///////
        Sexual_ly = myView.findViewById(R.id.Sexual_ly);
        Sexual_my = myView.findViewById(R.id.Sexual_my);
        partners_yes = myView.findViewById(R.id.partners_yes);
        partners_no = myView.findViewById(R.id.partners_no);

        Gestational_yes = myView.findViewById(R.id.Gestational_yes);
        Gestational_no = myView.findViewById(R.id.Gestational_no);

        FHDiabetes_yes = myView.findViewById(R.id.FHDiabetes_yes);
        FHDiabetes_no = myView.findViewById(R.id.FHDiabetes_no);

        Physically_yes = myView.findViewById(R.id.Physically_yes);
        Physically_no = myView.findViewById(R.id.Physically_no);

        // The children and sexual-activity checks compare against "0" and "NA", which only match
        // if these two buttons' labels are exactly those strings.
        NumberOfChildren_zeo = myView.findViewById(R.id.NumberOfChildren_zeo);
        Sexual_na = myView.findViewById(R.id.Sexual_na);

        married = myView.findViewById(R.id.married);
        female = myView.findViewById(R.id.female);
        submit_btn = myView.findViewById(R.id.Submit);
        fragmentManager = getFragmentManager();
        formatter = new DecimalFormat("#0.00");

        // GetGenderBy and GetMarital must return non-null text, since equals is called on the
        // results here and in later checks; GetAge must parse as a number or parseDouble throws
        // NumberFormatException.
        gender = new SharedPref(getActivity()).GetGenderBy();
        marriedvalue = new SharedPref(getActivity()).GetMarital();
        ageCheck =  Double.parseDouble(new SharedPref(getActivity()).GetAge());


        // Only the exact string "Female" shows the women's section; the same test later decides
        // whether the breast and cervical scores are computed and their answers required.
        if (gender.equals("Female")) {
            female.setVisibility(View.VISIBLE);
        } else {
            female.setVisibility(View.GONE);
        }

        if (marriedvalue.equals("Married")) {
            married.setVisibility(View.VISIBLE);
        } else {
            married.setVisibility(View.GONE);
        }


        // The hypertension answer only chooses KCH's message in Submit; no follow-up section
        // depends on it.
        KnownCaseHypertension_yes.setOnClickListener(v -> {
            KnownCaseHypertension_value = KnownCaseHypertension_yes.getText().toString();

        });

        KnownCaseHypertension_no.setOnClickListener(v -> {
            KnownCaseHypertension_value = KnownCaseHypertension_no.getText().toString();
        });


        // The yes button hides the diabetes follow-ups and clears both the fields and the checked
        // buttons, so switching back to no shows them blank and validate() asks for them again.
        KnownCaseDiabetes_yes.setOnClickListener(v -> {
            KnownCaseDiabetes_value = KnownCaseDiabetes_yes.getText().toString();
            diabLayout.setVisibility(View.GONE);
            FHDiabetes_value = null;
            FHDiabetesGroup.clearCheck();

            Physically_value = null;
            PhysicallyGroup.clearCheck();

            // The gestational question is asked only of married women, matching the condition in
            // validate(); for others gesGroup is left as it is.
            if (gender.equals("Female") && marriedvalue.equals("Married")) {
                gesGroup.setVisibility(View.GONE);
                gesGroup.clearCheck();
                Gestational_value = null;
            }

        });

        // Showing the follow-ups again restores no answers; the fields nulled by the yes button
        // stay null until picked afresh.
        KnownCaseDiabetes_no.setOnClickListener(v -> {
            KnownCaseDiabetes_value = KnownCaseDiabetes_no.getText().toString();
            diabLayout.setVisibility(View.VISIBLE);
            if (gender.equals("Female") && marriedvalue.equals("Married")) {
                gesGroup.setVisibility(View.VISIBLE);
            }

        });
        // Clears the four answers passed to the asthma score; they become required again if the
        // answer turns back to no.
        KnownCaseAsthma_yes.setOnClickListener(v -> {
            KnownCaseAsthma_value = KnownCaseAsthma_yes.getText().toString();
            asthmaLayout.setVisibility(View.GONE);
            AllergicConditions_value = null;
            AllergicConditionsGroup.clearCheck();
            FamilyHistoryOfAsthma_value = null;
            FamilyHistoryOfAsthmaGroup.clearCheck();

            ComplaintEpisodicCough_value = null;
            ComplaintEpisodicCoughGroup.clearCheck();

            NocturnalAwakeningCough_value = null;
            NocturnalAwakeningCoughGroup.clearCheck();

        });

        KnownCaseAsthma_no.setOnClickListener(v -> {
            KnownCaseAsthma_value = KnownCaseAsthma_no.getText().toString();
            asthmaLayout.setVisibility(View.VISIBLE);


        });
        // ChronicSmoker_value is not cleared here, because OralCancer and CervicalCancer also
        // receive it, so validate() requires it whatever the COPD answer.
        KnownCaseCOPD_yes.setOnClickListener(v -> {
            KnownCaseCOPD_value = KnownCaseCOPD_yes.getText().toString();
            copdLayout.setVisibility(View.GONE);
            ComplaintChronicCough_value = null;
            ComplaintChronicCoughGroup.clearCheck();
            OccupationalExposureDust_value = null;
            OccupationalExposureDustGroup.clearCheck();
            ExposureToFumes_value = null;
            ExposureToFumesGroup.clearCheck();
            FrequentChestInfection_value = null;
            FrequentChestInfectionGroup.clearCheck();
            ShortnessOfBreath_value = null;
            ShortnessOfBreathGroup.clearCheck();
        });

        // Reveals the COPD follow-ups; answers cleared by the yes button stay null until chosen
        // again, and ChronicSmoker_value keeps its earlier choice.
        KnownCaseCOPD_no.setOnClickListener(v -> {
            KnownCaseCOPD_value = KnownCaseCOPD_no.getText().toString();
            copdLayout.setVisibility(View.VISIBLE);


        });
        // Plain answer listeners: each copies its button's label into the field, replacing any
        // earlier choice from the same group.
        AllergicConditions_yes.setOnClickListener(v -> AllergicConditions_value = AllergicConditions_yes.getText().toString());

        AllergicConditions_no.setOnClickListener(v -> AllergicConditions_value = AllergicConditions_no.getText().toString());


        FamilyHistoryOfAsthma_yes.setOnClickListener(v -> FamilyHistoryOfAsthma_value = FamilyHistoryOfAsthma_yes.getText().toString());

        FamilyHistoryOfAsthma_no.setOnClickListener(v -> FamilyHistoryOfAsthma_value = FamilyHistoryOfAsthma_no.getText().toString());


        ComplaintEpisodicCough_yes.setOnClickListener(v -> ComplaintEpisodicCough_value = ComplaintEpisodicCough_yes.getText().toString());

        ComplaintEpisodicCough_no.setOnClickListener(v -> ComplaintEpisodicCough_value = ComplaintEpisodicCough_no.getText().toString());

        NocturnalAwakeningCough_yes.setOnClickListener(v -> NocturnalAwakeningCough_value = NocturnalAwakeningCough_yes.getText().toString());

        NocturnalAwakeningCough_no.setOnClickListener(v -> NocturnalAwakeningCough_value = NocturnalAwakeningCough_no.getText().toString());


        ComplaintChronicCough_yes.setOnClickListener(v -> ComplaintChronicCough_value = ComplaintChronicCough_yes.getText().toString());

        ComplaintChronicCough_no.setOnClickListener(v -> ComplaintChronicCough_value = ComplaintChronicCough_no.getText().toString());

        ChronicSmoker_yes.setOnClickListener(v -> ChronicSmoker_value = ChronicSmoker_yes.getText().toString());

        ChronicSmoker_no.setOnClickListener(v -> ChronicSmoker_value = ChronicSmoker_no.getText().toString());

        OccupationalExposureDust_yes.setOnClickListener(v -> OccupationalExposureDust_value = OccupationalExposureDust_yes.getText().toString());

        OccupationalExposureDust_no.setOnClickListener(v -> OccupationalExposureDust_value = OccupationalExposureDust_no.getText().toString());

        ExposureToFumes_yes.setOnClickListener(v -> ExposureToFumes_value = ExposureToFumes_yes.getText().toString());

        ExposureToFumes_no.setOnClickListener(v -> ExposureToFumes_value = ExposureToFumes_no.getText().toString());

        FrequentChestInfection_yes.setOnClickListener(v -> FrequentChestInfection_value = FrequentChestInfection_yes.getText().toString());

        FrequentChestInfection_no.setOnClickListener(v -> FrequentChestInfection_value = FrequentChestInfection_no.getText().toString());

        ShortnessOfBreath_yes.setOnClickListener(v -> ShortnessOfBreath_value = ShortnessOfBreath_yes.getText().toString());

        ShortnessOfBreath_no.setOnClickListener(v -> ShortnessOfBreath_value = ShortnessOfBreath_no.getText().toString());

        SmokelessTobacco_yes.setOnClickListener(v -> SmokelessTobacco_value = SmokelessTobacco_yes.getText().toString());

        SmokelessTobacco_no.setOnClickListener(v -> SmokelessTobacco_value = SmokelessTobacco_no.getText().toString());

        Gutka_yes.setOnClickListener(v -> Gutka_value = Gutka_yes.getText().toString());

        Gutka_no.setOnClickListener(v -> Gutka_value = Gutka_no.getText().toString());

        Alcohol_yes.setOnClickListener(v -> Alcohol_value = Alcohol_yes.getText().toString());

        Alcohol_no.setOnClickListener(v -> Alcohol_value = Alcohol_no.getText().toString());

        Unhealed_yes.setOnClickListener(v -> Unhealed_value = Unhealed_yes.getText().toString());

        Unhealed_no.setOnClickListener(v -> Unhealed_value = Unhealed_no.getText().toString());


        LongstandingMucosal_yes.setOnClickListener(v -> LongstandingMucosal_value = LongstandingMucosal_yes.getText().toString());

        LongstandingMucosal_no.setOnClickListener(v -> LongstandingMucosal_value = LongstandingMucosal_no.getText().toString());


        // Either button's label becomes FHBreast_value, which is passed unchanged to the breast
        // score.
        FHBreast_ptv.setOnClickListener(v -> {

            FHBreast_value = FHBreast_ptv.getText().toString();
        });

        FHBreast_ntv.setOnClickListener(v -> {

            FHBreast_value = FHBreast_ntv.getText().toString();
        });

        Menstrual_lty.setOnClickListener(v -> Menstrual_value = Menstrual_lty.getText().toString());


        Menstrual_mty.setOnClickListener(v -> Menstrual_value = Menstrual_mty.getText().toString());


        // Any non-zero choice reveals the breast-feeding and first-birth-age questions, which
        // validate() then requires because the value is not "0".
        NumberOfChildren_lc.setOnClickListener(v -> {
            NumberOfChildren_value = NumberOfChildren_lc.getText().toString();
            BFGroup.setVisibility(View.VISIBLE);
            ageGroup.setVisibility(View.VISIBLE);

        });

        NumberOfChildren_mc.setOnClickListener(v -> {
            NumberOfChildren_value = NumberOfChildren_mc.getText().toString();
            BFGroup.setVisibility(View.VISIBLE);
            ageGroup.setVisibility(View.VISIBLE);

        });

        // Zero hides those two questions and nulls their answers, so validate() skips them; Submit
        // then supplies "No" for breast-feeding of married women, and ageFirst_value reaches the
        // breast score as null.
        NumberOfChildren_zeo.setOnClickListener(v -> {
            NumberOfChildren_value = NumberOfChildren_zeo.getText().toString();
            BFGroup.setVisibility(View.GONE);
            ageGroup.setVisibility(View.GONE);
            ageFirst_value = null;
            Breast_value = null;


        });

        ageFirst_lty.setOnClickListener(v -> ageFirst_value = ageFirst_lty.getText().toString());

        ageFirst_mty.setOnClickListener(v -> ageFirst_value = ageFirst_mty.getText().toString());


        Contraceptives_yes.setOnClickListener(v -> Contraceptives_value = Contraceptives_yes.getText().toString());


        Contraceptives_no.setOnClickListener(v -> Contraceptives_value = Contraceptives_no.getText().toString());

        Breastfed_yes.setOnClickListener(v -> Breast_value = Breastfed_yes.getText().toString());


        Breastfed_no.setOnClickListener(v -> Breast_value = Breastfed_no.getText().toString());

        exposure_yes.setOnClickListener(v -> exposure_value = exposure_yes.getText().toString());


        exposure_no.setOnClickListener(v -> exposure_value = exposure_no.getText().toString());

        // Hides the partners question and nulls its answer; validate() skips partners only when
        // Sexual_value equals "NA".
        Sexual_na.setOnClickListener(v -> {
            Sexual_value = Sexual_na.getText().toString();
            SPGroup.setVisibility(View.GONE);
            partners_value = null;
        });


        // Either timing answer shows the partners question again, which validate() then requires.
        Sexual_ly.setOnClickListener(v -> {
            Sexual_value = Sexual_ly.getText().toString();
            SPGroup.setVisibility(View.VISIBLE);
        });

        Sexual_my.setOnClickListener(v -> {
            Sexual_value = Sexual_my.getText().toString();
            SPGroup.setVisibility(View.VISIBLE);
        });

        partners_yes.setOnClickListener(v -> partners_value = partners_yes.getText().toString());

        partners_no.setOnClickListener(v -> partners_value = partners_no.getText().toString());

        Gestational_yes.setOnClickListener(v -> Gestational_value = Gestational_yes.getText().toString());

        Gestational_no.setOnClickListener(v -> Gestational_value = Gestational_no.getText().toString());


        FHDiabetes_yes.setOnClickListener(v -> FHDiabetes_value = FHDiabetes_yes.getText().toString());

        FHDiabetes_no.setOnClickListener(v -> FHDiabetes_value = FHDiabetes_no.getText().toString());

        Physically_yes.setOnClickListener(v -> Physically_value = Physically_yes.getText().toString());

        Physically_no.setOnClickListener(v -> Physically_value = Physically_no.getText().toString());

        // Disabled before Submit so a second tap cannot start another run; Submit re-enables it
        // only when validation fails.
        submit_btn.setOnClickListener(v -> {
            submit_btn.setEnabled(false);

            Submit();
        });

        return myView;
    }

    /**
     * Validates, derives inputs, scores, then fills and shows the result popup; profile items are
     * parsed with Double.parseDouble after validate() has confirmed they are not empty, and the
     * popup's views are found fresh on every call.
     */
    void Submit() {
        if (validate()) {
            // Every score except asthma receives this age.
            double age = AppController.getInstance().age;
            // Profile item 3 is parsed as BMI; each read builds a new SharedPref and fetches the
            // profile list again, four times in all.
            double bmi = Double.parseDouble(new SharedPref(getActivity()).getProfileData().get(3));
            Obesity =null;
            bps_S = Double.parseDouble(new SharedPref(getActivity()).getProfileData().get(11));
            bps_D = Double.parseDouble(new SharedPref(getActivity()).getProfileData().get(12));
            waist = new SharedPref(getActivity()).getProfileData().get(14);
            // Example: 135 over 92 gives "Yes" because bps_D reaches 90, while 139 over 89 gives
            // "No".
            String HBP = "No";
            if(bps_S>=140 || bps_D>=90)
                HBP = "Yes";

            if (bmi > 30) {
                Obesity="Yes";
            } else {
                Obesity="No";
            }
            // Breast and cervical scores are computed only for women, and the display branch below
            // relies on this when it unboxes them.
            if (gender.equals("Female")) {

                // Married women with no children never see the breast-feeding question, so "No" is
                // supplied in its place.
                if(marriedvalue.equals("Married") && NumberOfChildren_value.equals("0")){
                    Breast_value = "No";
                }
                // Unmarried women aged 30 or more are scored with no children and no
                // breast-feeding; younger unmarried women keep whatever those fields hold, which
                // is null since the married section was hidden.
                if(marriedvalue.equals("Unmarried") && age>=30){
                    Breast_value = "No";
                    NumberOfChildren_value = "0";
                }
                // Receives ageFirst_value, which is null when the zero-children button was chosen.
                RiskAssessmentBreastCancer_value = RiskCalculator.getInstance().BreastCancer(marriedvalue, age, FHBreast_value, Menstrual_value, NumberOfChildren_value, ageFirst_value, Obesity, Contraceptives_value, Breast_value, exposure_value);


                // Receives NumberOfChildren_value after the adjustments above, so unmarried women
                // aged 30 or more are scored with "0".
                RiskAssessmentCervicalCancer_value = RiskCalculator.getInstance().CervicalCancer(marriedvalue, age, Sexual_value, NumberOfChildren_value, ChronicSmoker_value, partners_value);
            }

            // Computed for every user; validate() requires all six answers it receives.
            RiskAssessmentOralCancer_value = RiskCalculator.getInstance().OralCancer(age, ChronicSmoker_value, SmokelessTobacco_value, Gutka_value, Alcohol_value, Unhealed_value, LongstandingMucosal_value);

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

            // Inflated with a null parent because the dialog supplies its own container; a fresh
            // popup is built on every successful submit.
            View view = getActivity().getLayoutInflater().inflate(R.layout.risk_info_popup, null);
            Button reload = view.findViewById(R.id.reload);
            TextView RiskAssessmentDiabetes = view.findViewById(R.id.RiskAssessmentDiabetes);
            TextView RiskAssessmentAsthma = view.findViewById(R.id.RiskAssessmentAsthma);
            TextView RiskAssessmentCOPD = view.findViewById(R.id.RiskAssessmentCOPD);
            TextView RiskAssessmentBreastCancer = view.findViewById(R.id.RiskAssessmentBreastCancer);
            TextView RiskAssessmentCervicalCancer = view.findViewById(R.id.RiskAssessmentCervicalCancer);
            TextView RiskAssessmentOralCancer = view.findViewById(R.id.RiskAssessmentOralCancer);

            LinearLayout BC = view.findViewById(R.id.BC);
            LinearLayout CC = view.findViewById(R.id.CC);
            LinearLayout DL = view.findViewById(R.id.DL);
            LinearLayout AL = view.findViewById(R.id.AL);
            LinearLayout CL = view.findViewById(R.id.CL);

            TextView KCH = view.findViewById(R.id.KCH);
            TextView KCD = view.findViewById(R.id.KCD);
            TextView KCA = view.findViewById(R.id.KCA);
            TextView KCC = view.findViewById(R.id.KCC);

            LinearLayout KCDL = view.findViewById(R.id.KCDL);
            LinearLayout KCAL = view.findViewById(R.id.KCAL);
            LinearLayout KCCL = view.findViewById(R.id.KCCL);

            // bsr_text now refers to this popup's field, replacing any field from an earlier
            // popup.
            bsr_text = view.findViewById(R.id.bsr);

            // Only an exact "Yes" label selects the referral message; any other label gives the
            // check message.
            if(KnownCaseHypertension_value.equals("Yes")){
                KCH.setText("Refer to NCDs Clinic");
            }else{

                KCH.setText("Check BP");
            }

            // Only an exact "No" computes the diabetes score; any other label takes the known-case
            // branch.
            if(KnownCaseDiabetes_value.equals("No")) {

                // The profile keeps the waist in inches; the waist rule takes centimetres.
                RiskAssessmentDiabetes_value = RiskCalculator.getInstance().Diabetes(marriedvalue, age, Double.parseDouble(waist) * 2.54, gender, Gestational_value, FHDiabetes_value, HBP, Physically_value, bmi);

                DL.setVisibility(View.VISIBLE);
                // A score of 5 or more is shown red with the BSR field visible, so 6 shows "6 (Do
                // BSR)"; below 5 the field is hidden and bsr dropped.
                if(RiskAssessmentDiabetes_value>=5){
                    RiskAssessmentDiabetes.setText(RiskAssessmentDiabetes_value+" (Do BSR)");
                    RiskAssessmentDiabetes.setTextColor(Color.parseColor("#FF0000"));
                    bsr_text.setVisibility(View.VISIBLE);

                }else{
                    RiskAssessmentDiabetes.setText(RiskAssessmentDiabetes_value+"");
                    bsr_text.setVisibility(View.GONE);
                    bsr = null;
                }
            } else {

                DL.setVisibility(View.GONE);
                KCDL.setVisibility(View.VISIBLE);
                KCD.setText("Refer to NCDs Clinic");
            }
            // Also shows the BSR field when no diabetes score has yet been computed in this
            // fragment, such as on a known diabetic's first submit, since the field is assigned
            // only by the score above.
            if(RiskAssessmentDiabetes_value==null){
                bsr_text.setVisibility(View.VISIBLE);
            }
            // The asthma score takes no age; 2 or more is shown red with the referral note, so 1
            // shows just "1".
            if(KnownCaseAsthma_value.equals("No")) {

                RiskAssessmentAsthma_value= RiskCalculator.getInstance().Asthma(AllergicConditions_value, FamilyHistoryOfAsthma_value, ComplaintEpisodicCough_value, NocturnalAwakeningCough_value);
                AL.setVisibility(View.VISIBLE);
                if(RiskAssessmentAsthma_value>=2){
                    RiskAssessmentAsthma.setText(RiskAssessmentAsthma_value+" (Refer to NCDs Clinic for PEFR)");
                    RiskAssessmentAsthma.setTextColor(Color.parseColor("#FF0000"));
                }else{
                    RiskAssessmentAsthma.setText(RiskAssessmentAsthma_value+"");
                }
            } else {

                AL.setVisibility(View.GONE);
                KCAL.setVisibility(View.VISIBLE);
                KCA.setText("Refer to NCDs Clinic");
            }

            if(KnownCaseCOPD_value.equals("No")) {

                // The smoker answer stays set even when COPD is known, so it is always available
                // here; 2 or more is shown red.
                RiskAssessmentCOPD_value = RiskCalculator.getInstance().COPD(age, ComplaintChronicCough_value, ChronicSmoker_value, OccupationalExposureDust_value, ExposureToFumes_value, FrequentChestInfection_value, ShortnessOfBreath_value);
                CL.setVisibility(View.VISIBLE);
                if(RiskAssessmentCOPD_value>=2){
                    RiskAssessmentCOPD.setText(RiskAssessmentCOPD_value+" (Refer to Specialized Health Facility for Spirometry)");
                    RiskAssessmentCOPD.setTextColor(Color.parseColor("#FF0000"));
                }else{
                    RiskAssessmentCOPD.setText(RiskAssessmentCOPD_value+"");
                }
            } else {
                CL.setVisibility(View.GONE);
                KCCL.setVisibility(View.VISIBLE);
                KCC.setText("Refer to NCDs Clinic");
            }


            // Both rows show only for women, where both scores were just computed; for others the
            // rows are hidden and their texts emptied.
            if (gender.equals("Female")) {

                BC.setVisibility(View.VISIBLE);
                CC.setVisibility(View.VISIBLE);

                // Example: a breast score of 3 shows "3 (Refer for Clinical Breast Examination)"
                // in red, while 2 shows just "2".
                if(RiskAssessmentBreastCancer_value>=3){
                    RiskAssessmentBreastCancer.setText(RiskAssessmentBreastCancer_value+" (Refer for Clinical Breast Examination)");
                    RiskAssessmentBreastCancer.setTextColor(Color.parseColor("#FF0000"));
                }else{
                    RiskAssessmentBreastCancer.setText(RiskAssessmentBreastCancer_value+"");
                }
                if(RiskAssessmentCervicalCancer_value>=3){
                    RiskAssessmentCervicalCancer.setText(RiskAssessmentCervicalCancer_value+" (Refer for Screening)");
                    RiskAssessmentCervicalCancer.setTextColor(Color.parseColor("#FF0000"));
                }else{
                    RiskAssessmentCervicalCancer.setText(RiskAssessmentCervicalCancer_value+"");
                }
            } else {
                BC.setVisibility(View.GONE);
                CC.setVisibility(View.GONE);
                RiskAssessmentBreastCancer.setText("");
                RiskAssessmentCervicalCancer.setText("");
            }


            // Same threshold as the cervical score: 3 or more is shown red with the screening
            // note.
            if(RiskAssessmentOralCancer_value>=3){
                RiskAssessmentOralCancer.setText(RiskAssessmentOralCancer_value+" (Refer for Screening)");
                RiskAssessmentOralCancer.setTextColor(Color.parseColor("#FF0000"));
            }else{
                RiskAssessmentOralCancer.setText(RiskAssessmentOralCancer_value+"");
            }

            // Not cancelable, so the popup closes only through its reload button or onDestroyView;
            // the window background is made transparent so only the inflated layout is drawn.
            builder.setView(view);
            builder.setCancelable(false);
            alertDialog = builder.create();
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialog.show();

            // Attached after show() and acting only when focus leaves the field, so a reading
            // typed but never blurred is not stored in bsr.
            bsr_text.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        if(bsr_text.isEnabled()) {
                            if (bsr_text.length() == 0) {
                                bsr = null;
                            } else {
                                bsr = bsr_text.getText().toString();
                                Double bsr_d = Double.parseDouble(bsr);
                                // The range is inclusive: 50 and 500 pass, while 49 or 501 are
                                // cleared and marked with an error.
                                if (bsr_d < 50 || bsr_d>500) {
                                    bsr_text.setText(null);
                                    bsr_text.setError("Please enter valid BSR value");
                                    bsr = null;
                                } else {
                                    bsr_text.setError(null);
                                    // Double.toString rewrites the text, so "180" becomes "180.0"
                                    // and is shown yellow; 220 would be red and 120 grey.
                                    bsr = Double.toString(bsr_d);
                                    bsr_text.setText(bsr);

                                    bsr_text.setTextColor(getResources().getColor(R.color.grey));
                                    if(bsr_d>=140 && bsr_d<=199)
                                        bsr_text.setTextColor(getResources().getColor(R.color.yellow));

                                    if(bsr_d>=200)
                                        bsr_text.setTextColor(getResources().getColor(R.color.red));

                                }
                            }
                        }

                    }
                }
            });

            // Only dismisses this popup; answers and scores stay in their fields.
            reload.setOnClickListener(view1 -> {
                alertDialog.dismiss();
            });
        }
        else{
            // Failed validation re-enables the button so the user can fix the answers and try
            // again.
            submit_btn.setEnabled(true);
        }

    }


    /**
     * Reports whether an accepted reading is stored in bsr, flagging the popup field when it is
     * not; it needs bsr_text from an earlier successful Submit, and clears the error only while
     * the field is visible.
     */
    public boolean bsrValid() {
        boolean valid = true;

        if (bsr == null) {
            bsr_text.setError("Please enter BSR value");
            valid = false;
        } else {
            if(bsr_text.getVisibility()==View.VISIBLE)
                bsr_text.setError(null);

        }


        return valid;
    }

    /**
     * Runs every check rather than stopping at the first, so one toast is queued per missing
     * answer and false is returned if any check failed; only a missing profile skips the remaining
     * checks.
     */
    public boolean validate() {
        boolean valid = true;
        // The list must have an item at index 14, or get throws IndexOutOfBoundsException.
        List<String> userDetail = new SharedPref(getActivity()).getProfileData();

        // Without the profile's BMI, blood pressure and waist (items 3, 11, 12 and 14) nothing else
        // is checked, because Submit parses them.
        boolean noProfile = false;
        for (int item : new int[]{3, 11, 12, 14}) {
            // The |= keeps the flag once it is set: with BMI and pressure present but waist empty,
            // noProfile is still true.
            noProfile |= userDetail.get(item) == null || userDetail.get(item).isEmpty();
        }
        if (noProfile) {
            Toast.makeText(getActivity(), "Please build your profile first", Toast.LENGTH_LONG).show();
            valid = false;
        }else {
            if(KnownCaseHypertension_value==null) {
                Toast.makeText(getActivity(), "Please select known case of hypertension", Toast.LENGTH_LONG).show();
                valid = false;
            }
            if(KnownCaseDiabetes_value==null) {
                Toast.makeText(getActivity(), "Please select known case of diabetes", Toast.LENGTH_LONG).show();
                valid = false;
            }
            if(KnownCaseAsthma_value==null) {
                Toast.makeText(getActivity(), "Please select Known case of Asthma", Toast.LENGTH_LONG).show();
                valid = false;
            }

            if(KnownCaseCOPD_value==null){
                Toast.makeText(getActivity(), "Please Known case of COPD", Toast.LENGTH_LONG).show();
                valid = false;
            }

            // The null test matters because the known-case checks above report a missing answer
            // but do not return early.
            if(KnownCaseDiabetes_value!=null && KnownCaseDiabetes_value.equals("No")){
                if(FHDiabetes_value==null){
                    Toast.makeText(getActivity(), "Please select family history of diabetes", Toast.LENGTH_LONG).show();
                    valid = false;
                }
                if(Physically_value==null){
                    Toast.makeText(getActivity(), "Please select physically active", Toast.LENGTH_LONG).show();
                    valid = false;
                }
                // Same married-woman condition as the listener that shows gesGroup.
                if(gender.equals("Female") && marriedvalue.equals("Married")){
                    if(Gestational_value==null){
                        Toast.makeText(getActivity(), "Please select history of gestational diabetes", Toast.LENGTH_LONG).show();
                        valid = false;
                    }
                }
            }
            if(KnownCaseAsthma_value!=null && KnownCaseAsthma_value.equals("No")){
                if(AllergicConditions_value==null){
                    Toast.makeText(getActivity(), "Please select history of allergic conditions", Toast.LENGTH_LONG).show();
                    valid = false;
                }
                if(FamilyHistoryOfAsthma_value==null){
                    Toast.makeText(getActivity(), "Please select familty history of Asthma", Toast.LENGTH_LONG).show();
                    valid = false;
                }
                if(ComplaintEpisodicCough_value==null){
                    Toast.makeText(getActivity(), "Please select complaint of episodic chronic cough for more than 2 weeks", Toast.LENGTH_LONG).show();
                    valid = false;
                }

                if(NocturnalAwakeningCough_value==null){
                    Toast.makeText(getActivity(), "Please select nocturnal awakening cough", Toast.LENGTH_LONG).show();
                    valid = false;
                }
            }

            // Smoking is required for everyone, since the oral and cervical scores use it too.
            if(ChronicSmoker_value==null){
                Toast.makeText(getActivity(), "Please select chronic Smoker", Toast.LENGTH_LONG).show();
                valid = false;
            }
            // The other COPD questions are required only when COPD is not already known.
            if(KnownCaseCOPD_value!=null && KnownCaseCOPD_value.equals("No")){
                if(ComplaintChronicCough_value==null){
                    Toast.makeText(getActivity(), "Please select complaint chronic cough", Toast.LENGTH_LONG).show();
                    valid = false;
                }
                if(OccupationalExposureDust_value==null){
                    Toast.makeText(getActivity(), "Please select history of occupational exposure to dust", Toast.LENGTH_LONG).show();
                    valid = false;
                }
                if(ExposureToFumes_value==null){
                    Toast.makeText(getActivity(), "Please select exposure to fumes", Toast.LENGTH_LONG).show();
                    valid = false;
                }
                if(FrequentChestInfection_value==null){
                    Toast.makeText(getActivity(), "Please select history of recurrent chest infection", Toast.LENGTH_LONG).show();
                    valid = false;
                }
                if(ShortnessOfBreath_value==null){
                    Toast.makeText(getActivity(), "Please select shortness of breath", Toast.LENGTH_LONG).show();
                    valid = false;
                }
            }
            if(SmokelessTobacco_value==null){
                Toast.makeText(getActivity(), "Please select use of smokeless tobacco (pan, naswaar, etc.)", Toast.LENGTH_LONG).show();
                valid = false;
            }
            if(Gutka_value==null){
                Toast.makeText(getActivity(), "Please select use of gutka, chalia, supari etc.", Toast.LENGTH_LONG).show();
                valid = false;
            }
            if(Alcohol_value==null){
                Toast.makeText(getActivity(), "Please select use of alcohol", Toast.LENGTH_LONG).show();
                valid = false;
            }
            if(Unhealed_value==null){
                Toast.makeText(getActivity(), "Please select unhealed sores or ulcers", Toast.LENGTH_LONG).show();
                valid = false;
            }
            if(LongstandingMucosal_value==null){
                Toast.makeText(getActivity(), "Please select longstanding mucosal", Toast.LENGTH_LONG).show();
                valid = false;
            }

            // For women, children and sexual-activity answers are required only when married,
            // while family history, menstrual age, contraceptives and exposure are required at any
            // marital status.
            if (gender.equals("Female")) {
                if (marriedvalue.equals("Married")) {
                    if (NumberOfChildren_value == null) {
                        Toast.makeText(getActivity(), "Please select no of children", Toast.LENGTH_LONG).show();
                        valid = false;
                    }

                    // A children answer other than "0" makes the two follow-ups required; the zero
                    // button has already nulled them.
                    if (NumberOfChildren_value != null && !NumberOfChildren_value.equals("0")) {
                        if (ageFirst_value == null) {
                            Toast.makeText(getActivity(), "Please select age at the time of 1st child birth", Toast.LENGTH_LONG).show();
                            valid = false;
                        }

                        if (Breast_value == null) {
                            Toast.makeText(getActivity(), "Please select breast fed for 1-2 years", Toast.LENGTH_LONG).show();
                            valid = false;
                        }
                    }
                    if(Sexual_value==null){
                        Toast.makeText(getActivity(), "Please select start of sexual activity", Toast.LENGTH_LONG).show();
                        valid = false;
                    }
                    // Partners is required unless the NA button was chosen; a null Sexual_value
                    // was already reported just above.
                    if ( Sexual_value!=null && !Sexual_value.equals("NA")) {

                        if (partners_value == null) {
                            Toast.makeText(getActivity(), "Please select having multiple sexual partners", Toast.LENGTH_LONG).show();
                            valid = false;
                        }
                    }
                }
                if(FHBreast_value==null) {
                    Toast.makeText(getActivity(), "Please select family history of breast cancer", Toast.LENGTH_LONG).show();
                    valid = false;
                }
                if(Menstrual_value==null) {
                    Toast.makeText(getActivity(), "Please select age at 1st menstrual period", Toast.LENGTH_LONG).show();
                    valid = false;
                }
                if(Contraceptives_value==null) {
                    Toast.makeText(getActivity(), "Please select use of oral contraceptives for > 5 years", Toast.LENGTH_LONG).show();
                    valid = false;
                }
                if(exposure_value==null) {
                    Toast.makeText(getActivity(), "Please select excessive exposure to radiation", Toast.LENGTH_LONG).show();
                    valid = false;
                }
            }

        }

        return valid;
    }


    /** The result popup belongs to the view's activity, so it closes with the view. */
    @Override
    public void onDestroyView() {
        // The null check covers a view destroyed before any successful submit created a popup.
        super.onDestroyView();
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    /**
     * True when the active network is connected or connecting, false when there is none; it reads
     * myView's context, so call it only after onCreateView.
     */
    private Boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) myView.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }





}
