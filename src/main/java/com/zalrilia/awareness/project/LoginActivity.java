/*
 * Reads the e-mail and password fields and sends them through ServerCalls.LogIn. On success it
 * stores the token, user details, profile values and a logged-in flag in SharedPref, then replaces
 * itself with MainActivity. The login button stays disabled while a request is in flight, so a
 * second tap cannot send another login. Refusals, other HTTP errors and network failures all end
 * as a toast showing only the message.
 */
package com.zalrilia.awareness.project;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zalrilia.awareness.project.Models.login_response;
import com.zalrilia.awareness.project.utils.ServerCalls;

/**
 * Logs in with e-mail and password, stores the user and profile as SplashActivity's auto-login
 * does, and opens MainActivity; the register button opens RegistrationActivity.
 */
public class LoginActivity extends AppCompatActivity {
    EditText email_text, password_text;
    Button login;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        email_text = findViewById(R.id.email_text);
        password_text = findViewById(R.id.password_text);
        login = findViewById(R.id.login);

        login.setOnClickListener(v -> LogIn());
        findViewById(R.id.register).setOnClickListener(v -> startActivity(new Intent(this, RegistrationActivity.class)));
    }

    void LogIn() {
        String email = email_text.getText().toString();
        String password = password_text.getText().toString();
        // Only onLoginFailed turns the button back on, because success finishes the activity.
        login.setEnabled(false);
        ServerCalls.getInstance().LogIn(email, password, new ServerCalls.OnLoginResult() {
            @Override
            public void onLoggedIn(login_response response) {
                SharedPref pref = new SharedPref(getApplicationContext());
                // The age saved here is the value MainActivity later parses into
                // AppController.age. The password is kept along with the token.
                pref.saveUserData(response.getAccessToken(), email, password, response.getFullName(), response.getId(), response.getGender(), response.getMaritalStatus(), response.getAge());
                pref.saveProfileData(response.getHeightInFeet(),response.getHeightInInch(),response.getWeight(),response.getBodyMassIndex(),response.getBodyMassIndexStatus(),response.getSmoker(),response.getPhysicallyActive(),response.getAlcohollic(),response.getDiabetic(),response.getHypertension(),response.getBsr(),response.getBloodpressureSystolic(),response.getBloodpressureDiastolic(),response.getHip(),response.getWaist(),response.getAbdominalStatus(),response.getHipToWaistRatio());
                // The flag is stored as the string "true", not as a boolean.
                pref.Saveloggedin("true");
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                // Finishing keeps Back on MainActivity from returning to the login form.
                finish();
            }

            @Override
            public void onLoginFailed(String message) {
                login.setEnabled(true);
                Toast.makeText(LoginActivity.this, message, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onRequestFailed(int code, String message) {
                // Non-400 codes and network failures (code 0) are shown the same way as a refusal,
                // and the code is dropped.
                onLoginFailed(message);
            }
        });
    }
}
