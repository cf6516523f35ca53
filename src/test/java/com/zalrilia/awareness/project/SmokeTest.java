package com.zalrilia.awareness.project;

import static org.junit.Assert.*;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void splash() {
        SplashActivity a = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.Inaugurate).getVisibility());
        Robolectric.buildActivity(RegistrationActivity.class).setup();
        Robolectric.buildActivity(MainActivity.class).setup();
    }
}
