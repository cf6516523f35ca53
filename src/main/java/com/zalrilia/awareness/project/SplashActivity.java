/*
 * Splash screen that routes the user by stored state: a first-run button with a confetti
 * animation, then a delayed network check, an app-version check against the server, and an
 * automatic re-login. Stored values come from SharedPref: "first" chooses between showing the
 * Inaugurate button and starting the checks, and "Isloggedin" chooses between re-login and
 * LoginActivity. Server results arrive through ServerCalls callbacks, which start MainActivity,
 * LoginActivity or IntroActivity, or show dialogs. Failed requests offer Retry, which recreates
 * the activity and reruns the whole flow from onCreate.
 */
package com.zalrilia.awareness.project;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.zalrilia.awareness.project.Models.app_version;
import com.zalrilia.awareness.project.Models.login_response;
import com.zalrilia.awareness.project.utils.ServerCalls;

public class SplashActivity extends AppCompatActivity {
    LottieAnimationView animationView;
    SharedPref pref;
    Button Inaugurate;
    /**
     * Compared with the server's version string by exact equality in CheckVersion.
     */
    public String appVersion;
    /**
     * Holds the "first" value read once in onCreate; continueLaunch tests this field, not the
     * stored value.
     */
    String First =null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        animationView = findViewById(R.id.a);
        Inaugurate = findViewById(R.id.Inaugurate);
        // Must match the server string exactly; for example a server value of "1.4.0" would count
        // as a mismatch and show the update dialog.
        appVersion = "1.4";
        // Used later in CheckVersion to read the stored user name and password for re-login.
        pref = new SharedPref(getApplicationContext());

         // Null means Inaugurate was never pressed. Any non-null value, "false" or otherwise,
         // leads to checkNetworkAndVersion().
         First = new SharedPref(this).GetFirstData();
         if (First == null)
         {
             // On first run nothing else proceeds until the user presses Inaugurate.
             Inaugurate.setVisibility(View.VISIBLE);
         }
         else if (First.equals("false"))
         {
             continueLaunch();
         }
         else {checkNetworkAndVersion();}


         // continueLaunch() tests the First field, which still holds the null read in onCreate. So
         // after this click continueLaunch() opens IntroActivity; the saved "false" only takes
         // effect on the next launch.
         Inaugurate.setOnClickListener(v-> {
             playConfetti();
             new SharedPref(this).saveFirstData("false");
         });

    }
    /**
     * Has two outcomes: when First is "false" it runs the network and version checks, and in every
     * other case, null included, it opens IntroActivity.
     */
    void continueLaunch()
    {
         if (First!=null&&First.equals("false"))
         {
        checkNetworkAndVersion();}
      else
      {
          startActivity(new Intent(getApplicationContext(), IntroActivity.class));

      }

    }
    /**
     * The 1000 ms delay is posted to the main looper, so CheckVersion and ShowDialog run on the UI
     * thread.
     */
    void checkNetworkAndVersion()
    {
    new Handler(Looper.getMainLooper()).postDelayed(
                        ()->{
              if (isNetworkAvailable()){
                  CheckVersion();
              } else{
                  ShowDialog();
              }
                        },1000
    );

}
    void playConfetti() {
        animationView = findViewById(R.id.a);
        animationView.setVisibility(View.VISIBLE);
        // Loads the animation from the asset named "conf.json".
        animationView.setAnimation("conf.json");
        animationView.playAnimation();
        // continueLaunch() runs 3500 ms after the animation starts.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            continueLaunch();
        }, 3500);
    }
    /**
     * Request code 0 recreates the activity, rerunning the splash flow; other codes are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 0) {
            recreate();
        }
    }

    /**
     * Returns false when there is no active network, and true only for a connected or connecting
     * one.
     */
    public Boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Non-cancelable and without a retry; Ok closes every activity in this task.
     */
    public void  ShowDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Internet Unavailable!");
        builder.setCancelable(false);
        builder.setCancelable(false)
                .setPositiveButton("Ok", (dialog, id) -> {
                    dialog.cancel();
                    finishAffinity();
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Asks the server for the current version; only on an exact match does it go on to login
     * handling, otherwise it shows the update dialog.
     */
    public void CheckVersion() {
        ServerCalls.getInstance().GetAppVersion(new ServerCalls.OnAppversionResult() {
            @Override
            public void onSuccess(app_version response) {
                if (appVersion.equals(response.getVersion())) {
                    String loggedIn=new SharedPref(getApplicationContext()).loggeIn();
                    // A never-saved flag (null) or any value other than "true" leads to
                    // LoginActivity.
                    if(loggedIn!=null){
                        if (loggedIn.equals("true")){
                            // Logs in again with the stored credentials to get a new token and
                            // fresh profile values.
                            ServerCalls.getInstance().LogIn(pref.GetUserName(), pref.GetPassword(), new ServerCalls.OnLoginResult() {
                                @Override
                                public void onLoggedIn(login_response response) {
                                    // User name and password are saved again unchanged from pref,
                                    // together with the token and fields from the new response.
                                    new SharedPref(getApplicationContext()).saveUserData(response.getAccessToken(), pref.GetUserName(), pref.GetPassword(), response.getFullName(), response.getId(), response.getGender(), response.getMaritalStatus(), response.getAge());
                                    new SharedPref(getApplicationContext()).saveProfileData(response.getHeightInFeet(),response.getHeightInInch(),response.getWeight(),response.getBodyMassIndex(),response.getBodyMassIndexStatus(),response.getSmoker(),response.getPhysicallyActive(),response.getAlcohollic(),response.getDiabetic(),response.getHypertension(),response.getBsr(),response.getBloodpressureSystolic(),response.getBloodpressureDiastolic(),response.getHip(),response.getWaist(),response.getAbdominalStatus(),response.getHipToWaistRatio());
                                    // Unlike onLoginFailed, which calls finish(), this path leaves
                                    // the splash activity on the back stack.
                                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                                }
                                @Override
                                public void onLoginFailed(String message) {
                                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                                    finish();
                                }
                                @Override
                                public void onRequestFailed(int code, String message) {
                                    // As for a failed version call: the message, and Retry runs
                                    // the splash flow again.
                                    AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
                                    builder.setTitle(message);
                                    builder.setCancelable(false)
                                            .setPositiveButton("Retry", (dialog, id) -> recreate());
                                    builder.create().show();
                                }
                            });
                        }else{
                            startActivity(new Intent(getApplicationContext(), LoginActivity.class)

                            );
                        }
                    }else {
                        startActivity(new Intent(getApplicationContext(), LoginActivity.class)

                        );
                    }

                } else {
                    // The dialog is non-cancelable and has only the Update button, which opens
                    // this package's store page, so the splash flow stops here.
                    AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
                    builder.setTitle("Update Available!");
                    builder.setCancelable(false);
                    builder.setCancelable(false)
                            .setPositiveButton("Update", (dialog, id) -> {
                                dialog.cancel();
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                            });

                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                }
            }

            @Override
            public void onFailed(int code, String message) {
                AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
                builder.setTitle(message);
                builder.setCancelable(false);
                builder.setCancelable(false)
                        .setPositiveButton("Retry", (dialog, id) -> {
                            dialog.cancel();
                            // Recreating reruns onCreate, including the 1000 ms delay and network
                            // check.
                            recreate();
                        });

                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        });

    }


    @Override
    public void onBackPressed() {
        // The activity stays until the dialog's Yes closes the task.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Exit Application?");
        builder.setMessage("Click yes to exit!")
                .setCancelable(false)
                .setPositiveButton("Yes", (dialog, which) -> finishAffinity())
                .setNegativeButton("No", (dialog, which) -> dialog.cancel());
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }

}
