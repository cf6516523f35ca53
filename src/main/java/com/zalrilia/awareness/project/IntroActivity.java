/*
 * Shows the introduction layout; its next button hands control to the login screen.
 */
package com.zalrilia.awareness.project;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * First-run introduction; its button leads on to LoginActivity.
 */
public class IntroActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        findViewById(R.id.next).setOnClickListener(v -> {
            startActivity(new Intent(this, LoginActivity.class));
            // Finishing takes the intro off the back stack, so Back from the login screen does not
            // return to it.
            finish();
        });
    }
}
