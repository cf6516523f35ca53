/*
 * Shows and edits a user's health profile: height in feet and inches, weight, blood sugar, blood
 * pressure, and hip and waist, with BMI and a waist-to-hip status derived from them. Each input is
 * checked when it loses focus. A valid value is written to a field, the input is restyled, and the
 * derived values are recomputed through BmiRetrun, checkValues or ReturnHWRAtio. On creation the
 * fields come from SharedPref's saved profile, unless the instance was retained. Submit sends the
 * fields through ServerCalls.SaveProfile and, on a 200 answer, writes the returned profile back to
 * SharedPref in the order that onCreateView reads it.
 */
package com.zalrilia.awareness.project;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalrilia.awareness.project.Models.profile_request;
import com.zalrilia.awareness.project.Models.profile_response;
import com.zalrilia.awareness.project.utils.ServerCalls;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

/**
 * The fields hold the current entries between focus changes. The listeners write them, and Submit
 * reads them when it builds the request.
 */
public class FragmentProfile extends Fragment {
    public FragmentProfile() {
    }
    View myView;
    EditText feet,inches,weight;
    TextView bmi_text,bmi_status_text;
    Button Submit;
    FragmentManager fragmentManager;
    /**
     * The saved profile read from SharedPref. Apart from the retained check, it is used only for
     * its indexes 0 to 16 during onCreateView.
     */
    List<String> ProfileData;
    EditText bsr_text,bps_adult,bpd_adult,hip_adult,waist_adult;
    TextView abd_text,waist_hip_text;
    /**
     * Set in onCreateView to the pattern "#0.00", so BMI and the waist-to-hip ratio are always
     * shown with two decimals, for example 0.8947 as "0.89".
     */
    NumberFormat formatter ;
    /**
     * hip, waist, abdominal and hwstatus start as "" rather than null, because ReturnHWRAtio and
     * the restore code call equals on them directly. userid holds the "bearer " token string that
     * Submit passes to SaveProfile.
     */
    String abdominal="",hwstatus="",hip="",waist="",bsr=null,bps=null,bpd=null,smoker_value=null,physical_value=null,alcoholic_value=null,diabatic_value=null,userid=null,hypertansive_value=null,bmi=null,bmistatus=null;
    /**
     * inches_value defaults to 0, not null, so a BMI can be computed from feet and weight alone.
     * Clearing the inches field resets it to 0 as well.
     */
    Integer feet_value=null,inches_value=0,weight_value=null;
    /**
     * The numeric blood pressure readings. bps_S is systolic and bps_D is diastolic, despite the
     * shared prefix. checkValues compares them.
     */
    Double bps_D=null,bps_S=null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps this fragment's fields across a configuration change. The retained check further
        // down relies on this to tell a rotation apart from a fresh start.
        setRetainInstance(true);
        myView = inflater.inflate(R.layout.fragment_profile, container, false);
        ((AppCompatActivity) getActivity())
                .getSupportActionBar()
                .setTitle("Profile");

        SharedPref sp = new SharedPref(getActivity());
        // The stored creator value is prefixed with "bearer " and sent as the first argument of
        // every SaveProfile call.
        userid="bearer "+sp.GetCreatedBy();



        fragmentManager = getFragmentManager();
        formatter= new DecimalFormat("#0.00");
        feet=myView.findViewById(R.id.feet);
        inches=myView.findViewById(R.id.inches);
        weight=myView.findViewById(R.id.weight);
        bmi_text=myView.findViewById(R.id.bmi_text);
        bmi_status_text=myView.findViewById(R.id.bmi_status_text);
        Submit=myView.findViewById(R.id.Submit);

        bps_adult=myView.findViewById(R.id.BPS_adult);
        bpd_adult=myView.findViewById(R.id.BPD_adult);
        bsr_text=myView.findViewById(R.id.bsr);
        hip_adult=myView.findViewById(R.id.hip_adult);
        waist_adult=myView.findViewById(R.id.waist_adult);
        abd_text=myView.findViewById(R.id.abd_text);
        waist_hip_text=myView.findViewById(R.id.waist_hip_text);

        // The button runs Submit, which sends nothing unless validate passes and a network is
        // available.
        Submit.setOnClickListener(view -> Submit());


        //restore saved profile data if available
        // A retained instance, kept through a rotation, already holds what was entered since, so
        // only a new instance takes its values from the saved profile; the views are then set
        // from the values either way.
        boolean retained = ProfileData != null;
        ProfileData= new SharedPref(getActivity()).getProfileData();
        // A missing or empty first entry means no saved profile, so the fields keep their
        // defaults. The indexes 0 to 16 follow the argument order of saveProfileData in Submit; if
        // either order changes, the other must change with it.
        if (retained || ProfileData.get(0) != null && !ProfileData.get(0).equals("")) {
            if (!retained) {
                feet_value= Integer.parseInt(ProfileData.get(0));
                inches_value=Integer.parseInt(ProfileData.get(1));
                weight_value=Integer.parseInt(ProfileData.get(2));
                bmi=ProfileData.get(3);
                bmistatus=ProfileData.get(4);

                smoker_value=ProfileData.get(5);
                physical_value=ProfileData.get(6);
                alcoholic_value=ProfileData.get(7);
                diabatic_value=ProfileData.get(8);
                hypertansive_value=ProfileData.get(9);
                bsr=ProfileData.get(10);
                bps=ProfileData.get(11);
                bpd=ProfileData.get(12);
                hip=ProfileData.get(13);
                waist=ProfileData.get(14);
                abdominal=ProfileData.get(15);
                hwstatus=ProfileData.get(16);
            }



            // Hip, waist and the two derived labels are set without a null check; they hold ""
            // when nothing was saved.
            hip_adult.setText(hip);
            waist_adult.setText(waist);
            abd_text.setText(abdominal);
            waist_hip_text.setText(hwstatus);
            // Only the stored status text decides the colour here. The ratio is not recomputed on
            // restore.
            if (abdominal.equals("Obese"))
            {
                abd_text.setTextColor(getResources().getColor(R.color.red));
            }

            if (bsr!=null){
                bsr_text.setText(bsr);
            }
            if (bps!=null){
                bps_adult.setText(bps);
                // Systolic at 140 or above is shown in red, the same threshold the bps_adult focus
                // listener uses.
                bps_S= Double.parseDouble(bps);
                if (bps_S>=140)
                {
                    bps_adult.setTextColor(getResources().getColor(R.color.red));
                }
            }
            if (bpd!=null){
                bpd_adult.setText(bpd);
                bps_D= Double.parseDouble(bpd);
                if (bps_D>=90)
                {
                    bpd_adult.setTextColor(getResources().getColor(R.color.red));
                }
            }

            // Each restored number is written back as text, so a retained instance shows its
            // in-memory values, even ones that were never saved.
            if (feet_value!=null){
                feet.setText(feet_value+"");
            }
            if (inches_value!=null){
                inches.setText(inches_value+"");
            }
            if (weight_value!=null){
                weight.setText(weight_value+"");
            }
            if (bmi!=null){
                bmi_text.setText(bmi);
            }
            if (bmistatus!=null){
                // The colour is chosen from the saved BMI number rather than the status text.
                // Below 24.9 gives grey and above that red, matching the colours BmiRetrun sets.
                Double bmi_Double= Double.parseDouble(bmi);
                bmi_status_text.setText(bmistatus);
                if (bmi_Double< 18.5)
                {
                    bmi_status_text.setTextColor(getResources().getColor(R.color.grey));
                }else if(bmi_Double<24.9)
                {
                    bmi_status_text.setTextColor(getResources().getColor(R.color.grey));
                }else if (bmi_Double<30)
                {
                    bmi_status_text.setTextColor(getResources().getColor(R.color.red));
                }else if (bmi_Double>=30)
                {
                    bmi_status_text.setTextColor(getResources().getColor(R.color.red));
                }

            }


        }

        //check BSR Focus Change lisiner

        bsr_text.setOnFocusChangeListener((v, hasFocus) -> {
            // Each focus listener acts only when the field loses focus while enabled, so
            // validation runs once per edit rather than on every keystroke.
            if (!hasFocus && bsr_text.isEnabled()) {
                if ((bsr_text.length())!=0) {
                    // The field's raw text is stored in bsr before the range check. An
                    // out-of-range value then resets it to null, and an accepted one is replaced
                    // by its Double form.
                    Double bsr_d = Double.parseDouble(bsr = bsr_text.getText().toString());
                    if (bsr_d < 50 || bsr_d > 500) {
                        bsr_text.setText(null);
                        bsr_text.setError("Please enter valid BSR value");
                        bsr = null;
                    } else {
                        bsr_text.setError(null);
                        // Accepted text is normalised through Double.toString, so for example
                        // "150" becomes "150.0" both in the field and in bsr.
                        bsr = Double.toString(bsr_d);
                        bsr_text.setText(bsr);

                        // Colour bands: below 140 grey, 140 to 199 yellow, 200 and above red. A
                        // value such as 199.5 fits neither check and stays grey.
                        bsr_text.setTextColor(getResources().getColor(R.color.grey));
                        if (bsr_d>=140 && bsr_d<=199){
                            bsr_text.setTextColor(getResources().getColor(R.color.yellow));
                        }
                        if(bsr_d>=200){
                            bsr_text.setTextColor(getResources().getColor(R.color.red));
                        }
                    }
                } else {
                    bsr = null;
                }
            }
        });



        //check BP_S Focus Change lisiner
        bps_adult.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus && bps_adult.isEnabled()) {
                if ((bps_adult.length())!=0) {
                    // Systolic accepts 50 to 250. Out-of-range or empty input clears both the text
                    // copy bps and the number bps_S, so checkValues skips the comparison.
                    bps_S = Double.parseDouble(bps = bps_adult.getText().toString());
                    if (bps_S < 50 || bps_S > 250) {
                        bps_adult.setText(null);
                        bps_adult.setError("Please enter valid BP systolic value");
                        bps = null;
                        bps_S=null;
                    } else {
                        // Both branches store and display the normalised value. Only the colour
                        // differs: red from 140, otherwise grey.
                        if (bps_S>=140)
                        {
                            bps_adult.setError(null);
                            bps = Double.toString(bps_S);
                            bps_adult.setText(bps);
                            bps_adult.setTextColor(getResources().getColor(R.color.red));
                        }else {
                            bps_adult.setError(null);
                            bps = Double.toString(bps_S);
                            bps_adult.setText(bps);

                            bps_adult.setTextColor(getResources().getColor(R.color.grey));

                        }
                    }
                } else {
                    bps = null;
                    bps_S=null;
                }
                // Runs after every systolic change, including a rejected one. With either number
                // null, it does nothing.
                checkValues();
            }
        });


        //check BP_D Focus Change lisiner
        bpd_adult.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus && bpd_adult.isEnabled()) {
                if ((bpd_adult.length())!=0) {
                    // Diastolic accepts 30 to 200 and turns red from 90. Leaving the field empty
                    // or out of range nulls both bpd and bps_D.
                    bps_D = Double.parseDouble(bpd = bpd_adult.getText().toString());
                    if (bps_D < 30 || bps_D > 200) {
                        bpd_adult.setText(null);
                        bpd_adult.setError("Please enter valid BP diastolic value");
                        bpd = null;
                        bps_D=null;
                    } else {
                        if (bps_D>=90)
                        {
                            bpd_adult.setError(null);
                            bpd = Double.toString(bps_D);
                            bpd_adult.setText(bpd);
                            bpd_adult.setTextColor(getResources().getColor(R.color.red));
                        }else {
                            bpd_adult.setError(null);
                            bpd = Double.toString(bps_D);
                            bpd_adult.setText(bpd);

                            bpd_adult.setTextColor(getResources().getColor(R.color.grey));
                        }


                    }
                } else {
                    bpd = null;
                    bps_D=null;
                }
                // Repeating the check after a diastolic edit catches a diastolic entered at or
                // above an existing systolic.
                checkValues();
            }
        });




        //check feet Focus Change lisiner
        feet.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus && feet.isEnabled()) {
                if ((feet.length())!=0) {
                    // Feet accepts whole numbers from 2 to 8. A valid value triggers a BMI only
                    // once weight is also set, since inches always has at least its default of 0.
                    feet_value = Integer.parseInt(feet.getText().toString());
                    if (feet_value < 2 || feet_value > 8) {
                        feet.setText(null);
                        feet.setError("Please enter valid feet value");
                        feet_value = null;
                    } else {
                        feet.setError(null);
                        feet.setText(feet_value + "");
                        if (weight_value != null && feet_value != null && inches_value != null) {
                            BmiRetrun(weight_value, feet_value, inches_value);
                        }
                    }
                } else {
                    // Emptying feet resets the BMI labels to their placeholders. It leaves bmi and
                    // bmistatus as they were, so Submit still sends the last computed values.
                    feet_value = null;
                    bmi_status_text.setText("BMI Status");
                    bmi_text.setText("BMI");
                    bmi_status_text.setTextColor(getResources().getColor(R.color.grey));
                }
            }
        });

        //check inches Focus Change lisiner
        inches.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus && inches.isEnabled()) {
               if ((inches.length())!=0) {
                    inches_value = Integer.parseInt(inches.getText().toString());
                    if (inches_value < 0 || inches_value > 11) {
                       inches.setText(null);
                       inches.setError("Please enter valid inches value");
                       inches_value = null;
                    } else {
                       inches.setError(null);
                       inches.setText(inches_value + "");
                        // Inches accepts 0 to 11. Emptying it sets 0 instead of null, so validate
                        // never flags inches after a blank entry.
                        if (weight_value != null && feet_value != null) {
                            BmiRetrun(weight_value, feet_value, inches_value);
                        }
                    }
               } else {
                    // No BMI recompute here, so the labels keep the BMI worked out with the
                    // earlier inches value until feet or weight changes.
                    inches_value = 0;

                }
           }
       });

        //check weight Focus Change lisiner
        weight.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus && weight.isEnabled()) {
                if ((weight.length())!=0) {
                   weight_value = Integer.parseInt(weight.getText().toString());
                    // Weight accepts whole numbers from 10 to 200. BmiRetrun divides it by the
                    // height in centimetres squared, which reads it as kilograms.
                    if (weight_value < 10 || weight_value > 200) {
                        weight.setText(null);
                        weight.setError("Please enter valid weight value");
                        weight_value = null;
                    } else {
                        weight.setError(null);
                        weight.setText(weight_value + "");
                        // Emptying weight resets the BMI labels the same way the feet listener
                        // does.
                        if (weight_value != null && feet_value != null && inches_value != null) {
                            BmiRetrun(weight_value, feet_value, inches_value);
                        }
                    }
                } else {
                    weight_value = null;
                    bmi_status_text.setText("BMI Status");
                    bmi_text.setText("BMI");
                    bmi_status_text.setTextColor(getResources().getColor(R.color.grey));
                }
            }
        });



        //check hip Focus Change lisiner
        hip_adult.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus && hip_adult.isEnabled()) {
                if ((hip_adult.length())!=0) {
                    // Hip and waist keep the raw text the user typed, not a normalised Double
                    // string. An out-of-range or empty value becomes "", which makes ReturnHWRAtio
                    // reset the ratio labels.
                    Double h = Double.parseDouble(hip = hip_adult.getText().toString());
                    if (h < 9.84252 || h > 59.0551) {
                        hip_adult.setText(null);
                        hip_adult.setError("Please enter valid hip value");
                        hip = "";
                    } else {
                        hip_adult.setError(null);
                        hip_adult.setText(hip);

                    }
                } else {
                    hip = "";
                }
                // Called on every hip or waist blur, so the ratio and abdominal status follow the
                // latest pair of values, or are cleared when either is "".
                ReturnHWRAtio();
            }
        });



        //check waist Focus Change lisiner
        waist_adult.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus && waist_adult.isEnabled()) {
                if ((waist_adult.length())!=0) {
                    Double w = Double.parseDouble(waist = waist_adult.getText().toString());
                    if (w < 9.84252 || w > 59.0551) {
                        waist_adult.setText(null);
                        waist_adult.setError("Please enter valid waist value");
                        waist = "";
                    } else {
                        waist_adult.setError(null);
                        waist_adult.setText(waist);
                    }
                } else {
                    waist = "";
                }
                ReturnHWRAtio();
            }
        });

        return(myView);
    }











    /**
     * Sends the profile when validate passes and a network is present. Otherwise it only shows
     * field errors or a toast.
     */
    public void Submit()
    {

        if (validate()) {

            if (isNetworkAvailable()) {
                // The button stays disabled while the request is pending, so a second tap cannot
                // send a duplicate. Both callbacks enable it again.
                Submit.setEnabled(false);
                ProgressDialog PD = new ProgressDialog(getActivity());
                PD.setMessage("Saving, Please Wait...");
                PD.show();


                // The answer may come after the user has left this screen, when getActivity() is
                // null, so the profile is kept and messages shown through the application.
                Context context = getActivity().getApplicationContext();
                // Every field is sent as a string. The health flags such as smoker are only ever
                // filled from the saved profile, so they go out as null when none was loaded.
                profile_request profile_request1 = new profile_request();
                profile_request1.setHeightInFeet(feet_value.toString());
                profile_request1.setHeightInInch(inches_value.toString());
                profile_request1.setWeight(weight_value.toString());
                profile_request1.setBodyMassIndex(bmi);
                profile_request1.setBodyMassIndexStatus(bmistatus);
                profile_request1.setPhysicallyActive(physical_value);
                profile_request1.setSmoker(smoker_value);
                profile_request1.setAlcohollic(alcoholic_value);
                profile_request1.setDiabetic(diabatic_value);
                profile_request1.setHypertension(hypertansive_value);
                // The user is identified by the bearer token passed to SaveProfile, not by this
                // field, which is always sent as null.
                profile_request1.setUserId(null);



                profile_request1.setBsr(bsr);
                profile_request1.setAbdominalStatus(abdominal);
                profile_request1.setHip(hip);
                profile_request1.setWaist(waist);
                profile_request1.setHipToWaistRatio(hwstatus);
                profile_request1.setBloodpressureSystolic(bps);
                profile_request1.setBloodpressureDiastolic(bpd);

                // Both callbacks dismiss the progress dialog first, so it never outlives the
                // request.
                ServerCalls.getInstance().SaveProfile(userid, profile_request1, new ServerCalls.OnprofilelResult() {
                    @Override
                    public void onSuccess(profile_response profile_response) {
                        PD.dismiss();
                        Submit.setEnabled(true);

                        // A call can succeed at the transport level but carry another status code.
                        // In that case the server's message is shown and nothing is stored.
                        if (profile_response.getStatusCode() == 200) {
                            // Stores what the server returned, not the local fields. The argument
                            // order is the index order onCreateView reads back: feet, inches,
                            // weight, BMI, BMI status, smoker, physically active, alcoholic,
                            // diabetic, hypertension, BSR, systolic, diastolic, hip, waist,
                            // abdominal status, waist-to-hip ratio.
                            new SharedPref(context).saveProfileData(profile_response.getProfile().getHeightInFeet(), profile_response.getProfile().getHeightInInch(), profile_response.getProfile().getWeight(), profile_response.getProfile().getBodyMassIndex(), profile_response.getProfile().getBodyMassIndexStatus(), profile_response.getProfile().getSmoker(), profile_response.getProfile().getPhysicallyActive(), profile_response.getProfile().getAlcohollic(), profile_response.getProfile().getDiabetic(), profile_response.getProfile().getHypertension(),profile_response.getProfile().getBsr(),profile_response.getProfile().getBloodpressureSystolic(),profile_response.getProfile().getBloodpressureDiastolic(),profile_response.getProfile().getHip(),profile_response.getProfile().getWaist(),profile_response.getProfile().getAbdominalStatus(),profile_response.getProfile().getHipToWaistRatio());
                            // The confirmation dialog needs an attached activity. Once the user
                            // has left, the profile is still stored, but no dialog is shown.
                            if (getActivity() != null) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                builder.setTitle("Record Saved Successfully!");
                                builder.setCancelable(false).setPositiveButton("Ok", (dialog, id) -> {
                                    dialog.dismiss();
                                });
                                AlertDialog alert = builder.create();
                                alert.show();
                            }

                        }else{
                            // The application context kept before the call lets this toast appear
                            // even if the fragment has been detached.
                            Toast.makeText(context,profile_response.getMessage(),Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMessage) {
                        PD.dismiss();
                        Submit.setEnabled(true);
                        Toast.makeText(context,errorMessage,Toast.LENGTH_LONG).show();
                    }
                });
            } else {
                // With no connection, nothing is sent and the button stays enabled.
                Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_LONG).show();
            }

        }
    }




    /**
     * Returns true only when feet, inches and weight are all non-null. The first check sets the
     * flag, and the later two can only clear it. Every missing field gets its own error, so the
     * user sees all problems at once.
     */
    public boolean validate()
    {
        // Blood sugar, blood pressure, hip and waist are not required; only the three BMI inputs
        // are checked.
        boolean valid=false;
        if(feet_value == null)
        {
            feet.setError("Please enter feet");
            valid= false;
        }else {
            if (feet.getVisibility() == View.VISIBLE) {
                feet.setError(null);
            }
            valid= true;
        }
        if (inches_value == null)
        {
            inches.setError("Please enter inches");
            valid= false;
        }else {
            inches.setError(null);
        }
        if (weight_value==null)
        {
            weight.setError("Please enter weight");
            valid= false;
        }else {
            weight.setError(null);
        }
        return valid;
    }

    /**
     * Reports whether the active network is connected or still connecting. A device with no active
     * network yields false.
     */
    private Boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return (activeNetworkInfo   != null && activeNetworkInfo.isConnectedOrConnecting());
    }
    /**
     * Converts feet and inches to centimetres, then computes BMI as weight divided by height in
     * centimetres squared, times 10000. For example, 5 ft 7 in and 70 give 152.4 + 17.78 = 170.18
     * cm, then 70 / 28961.23 × 10000 = 24.17. That is "Healthy", since it is below 24.9.
     */
    public void BmiRetrun(Integer w,Integer f,Integer i)
    {
        double bmi_value;
        Double height=(f*30.48)+(i*2.54);
        bmi_value= (Double.valueOf(w)/(height*height))*10000;
        bmi=formatter.format(bmi_value);
        bmi_text.setText(bmi);
        // Bands: below 18.5 Underweight, below 24.9 Healthy, below 30 Overweight, otherwise Obese.
        // The first two are grey and the last two red. bmistatus is set together with the label so
        // that Submit sends the same text that is shown.
        if(bmi_value<18.5) {
            bmi_status_text.setText("Underweight");
            bmistatus="Underweight";
            bmi_status_text.setTextColor(getResources().getColor(R.color.grey));
        }else if (bmi_value<24.9)
        {
            bmi_status_text.setText("Healthy");
            bmistatus="Healthy";
            bmi_status_text.setTextColor(getResources().getColor(R.color.grey));
        }else if(bmi_value<30)
        {
            bmi_status_text.setText("Overweight");
            bmistatus="Overweight";
            bmi_status_text.setTextColor(getResources().getColor(R.color.red));
        }else
        {
            bmi_status_text.setText("Obese");
            bmistatus="Obese";
            bmi_status_text.setTextColor(getResources().getColor(R.color.red));
        }
    }

    /**
     * Rejects a diastolic reading that is not below the systolic one by clearing the diastolic
     * field, its text value bpd and setting an error. For example, systolic 120 with diastolic 120
     * is rejected, while 120 with 80 passes.
     */
    public void checkValues(){
        if (bps_S!=null && bps_D!=null){
            if (bps_S<=bps_D){
                bpd_adult.setText(null);
                bpd_adult.setError("Please enter valid BP diastolic value");
                bpd = null;
            }
        }
    }
    /**
     * Recomputes the waist-to-hip ratio and the abdominal status from the hip and waist text. If
     * either is "", the labels return to their placeholders and the stored status strings are left
     * unchanged.
     */
    public void ReturnHWRAtio()
    {
        if (!hip.equals("") && !waist.equals("")) {
            if (!hip.equals("") && !waist.equals("")) {
                // The gender comes from SharedPref on every call, so a gender saved elsewhere
                // takes effect at the next hip or waist change.
                SharedPref sp = new SharedPref(getActivity());
                String gender = sp.GetGenderBy();
                Double w =Double.parseDouble(waist);
                Double h = Double.parseDouble(hip);
                w=w*2.54;
                h=h*2.54;
                // The ratio is waist divided by hip. Both are scaled by 2.54, so the unit cancels.
                // For example, waist 34 and hip 38 give 0.8947, shown as "0.89". That is Normal
                // for "Male" (above 0.9 is needed) and Obese for "Female" (above 0.85 is needed).
                Double ratio=w/h;
                hwstatus=formatter.format(ratio);
                // The dialog only shows the warning. The label and status below are still set
                // straight away; pressing Ok then resets the labels and clears both inputs, their
                // values and the ratio and status taken from them.
                if (ratio<0.5 || ratio>2.5) {
                    // The dialog does not stop the code below it. Pressing Ok afterwards clears
                    // both inputs and the derived strings, which Submit would otherwise send.
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle("Allowed ratio is 0.5-2.5, you entered "+hwstatus);
                    builder.setCancelable(false).setPositiveButton("Ok", (dialog, id) -> {
                        dialog.dismiss();
                        waist_hip_text.setText("Waist/Hip");
                        abd_text.setText("Abdominal Status");
                        abd_text.setTextColor(getResources().getColor(R.color.grey));
                        hip_adult.clearFocus();
                        waist_adult.clearFocus();
                        hip_adult.requestFocus();
                        hip_adult.setText(null);
                        waist_adult.setText(null);
                        waist = "";
                        hip = "";
                        hwstatus = "";
                        abdominal = "";

                    });
                    AlertDialog alert = builder.create();
                    alert.show();

                }
                waist_hip_text.setText(hwstatus);
                // Only "Male" and "Female" are handled. Any other gender value leaves abd_text and
                // abdominal as they were, although the ratio label has already been updated.
                if (gender.equals("Male")) {
                    if (ratio > 0.9) {
                        abd_text.setText("Obese");
                        abd_text.setTextColor(getResources().getColor(R.color.red));
                        abdominal="Obese";
                    } else {
                        abd_text.setText("Normal");
                        abd_text.setTextColor(getResources().getColor(R.color.grey));
                        abdominal="Normal";
                    }
                } if (gender.equals("Female")) {
                    if (ratio > 0.85) {
                        abd_text.setText("Obese");
                        abd_text.setTextColor(getResources().getColor(R.color.red));
                        abdominal="Obese";
                    } else {
                        abd_text.setText("Normal");
                        abd_text.setTextColor(getResources().getColor(R.color.grey));
                        abdominal="Normal";
                    }
                }

            }
        }else {
            // Either input is missing, so only the labels are reset. hwstatus and abdominal keep
            // their last values until one of the focus listeners or the Ok button changes them.
            waist_hip_text.setText("Waist/Hip");
            abd_text.setText("Abdominal Status");
            abd_text.setTextColor(getResources().getColor(R.color.grey));

        }
    }
}
