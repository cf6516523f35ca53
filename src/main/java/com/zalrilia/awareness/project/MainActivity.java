/*
 * Loads the stored age into AppController before any fragment is shown, then puts the profile
 * fragment in R.id.container on a first start. The options menu replaces the container's fragment
 * with either the profile or the history questionnaire.
 */
package com.zalrilia.awareness.project;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * Hosts the profile and the risk questionnaire in one container, profile first; the options menu
 * switches between them.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The questionnaire scores with AppController.age: the age stored at login.
        String age = new SharedPref(this).GetAge();
        if (age != null) {
            // Double.parseDouble throws on a non-numeric age, so the stored age must be a plain
            // number. A missing age leaves AppController.age as it was.
            AppController.getInstance().age = Double.parseDouble(age);
        }
        // After recreation the fragment manager restores the shown fragment itself, and adding
        // another would replace it with a fresh profile.
        if (savedInstanceState == null) {
            show(new FragmentProfile());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.nav_profile) {
            show(new FragmentProfile());
        } else if (item.getItemId() == R.id.nav_history) {
            show(new PersonalHistoryFragment());
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
