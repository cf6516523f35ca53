/*
 * Drives the launch, intro, registration and profile screens under Robolectric, working only
 * through views, stored preferences and the main looper. Values are typed into a field and then a
 * focus loss is fired by hand, because the screens check and fill their fields from focus-change
 * listeners. Started screens are read from the shadow's queue of started intents, and dialogs
 * through Api.dialogTitle().
 */
package com.zalrilia.awareness.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Launch, intro, the registration form's checks and the profile's rules, none of which call the server. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Before
    public void setUp() throws Exception {
        Api.server();
    }

    private static String startedFrom(Activity activity) {
        // Takes the next intent from the shadow's queue of started activities. If the activity
        // started none, getNextStartedActivity gives null and this line throws.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static EditText enter(Activity activity, int id, String text) {
        EditText field = activity.findViewById(id);
        field.setText(text);
        // setText alone does not reach the screens' checks, so calling the focus listener with
        // false acts as leaving the field. A field with no focus listener makes this throw.
        field.getOnFocusChangeListener().onFocusChange(field, false);
        return field;
    }

    private static String text(Activity activity, int id) {
        // The cast to TextView also covers EditText fields, which extend it.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void firstLaunchInauguratesThenIntroLeadsToLoginAndRegistration() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Robolectric clears shared preferences between tests, so no first-launch flag is stored
        // and the Inaugurate button shows.
        assertEquals(View.VISIBLE, splash.findViewById(R.id.Inaugurate).getVisibility());
        splash.findViewById(R.id.Inaugurate).performClick();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.a).getVisibility());
        // The click has already stored 'false' as the first-launch flag. This is the same value
        // the next test saves to skip this step.
        assertEquals("false", new SharedPref(splash).GetFirstData());
        // Advances the paused main looper's clock by 3.5 s, so the splash's delayed work runs and
        // starts the intro.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals(IntroActivity.class.getName(), startedFrom(splash));

        // Each screen is built fresh rather than from the captured intent; only the target class
        // name is checked.
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        intro.findViewById(R.id.next).performClick();
        assertEquals(LoginActivity.class.getName(), startedFrom(intro));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.register).performClick();
        assertEquals(RegistrationActivity.class.getName(), startedFrom(login));
    }

    @Test
    public void launchWithoutNetworkSaysSoAndBackAsksToExit() {
        // Saving 'false' skips the inauguration, so the splash goes straight on to its network
        // check.
        new SharedPref(RuntimeEnvironment.getApplication()).saveFirstData("false");
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network reads as no connection at all.
        shadowOf(network).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Internet Unavailable!", Api.dialogTitle());
        // Pressing back while the warning shows brings up the exit prompt in its place.
        splash.onBackPressed();
        assertEquals("Exit Application?", Api.dialogTitle());
    }

    @Test
    public void registrationChecksEachFieldAndFillsAgeAndBirthDateFromEachOther() {
        RegistrationActivity form = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        // Submitting the empty form marks every listed field at once, with the e-mail reported by
        // toast rather than a field error. Submit stays enabled afterwards.
        form.findViewById(R.id.Submit).performClick();
        assertEquals("Please Enter Full Name", ((EditText) form.findViewById(R.id.full_name)).getError().toString());
        assertEquals("Please Enter Day", ((EditText) form.findViewById(R.id.day)).getError().toString());
        assertEquals("Please Enter Valid Contact No.", ((EditText) form.findViewById(R.id.contact)).getError().toString());
        assertEquals("Select Gender", ((TextView) form.findViewById(R.id.female)).getError().toString());
        assertEquals("please enter valid email", ShadowToast.getTextOfLatestToast());
        assertTrue(form.findViewById(R.id.Submit).isEnabled());

        // The current year is read at run time, so the expected birth year moves with the clock.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // An age of 30 fills the birth year as the current year minus 30 and the day as '01', and
        // locks the day field. Clearing the age unlocks it.
        enter(form, R.id.age, "30");
        assertEquals(String.valueOf(year - 30), text(form, R.id.year));
        assertEquals("01", text(form, R.id.day));
        assertFalse(form.findViewById(R.id.day).isEnabled());
        enter(form, R.id.age, "");
        assertTrue(form.findViewById(R.id.day).isEnabled());

        // Day 32 is refused with an error on the day field itself.
        assertEquals("Enter Valid Day", enter(form, R.id.day, "32").getError().toString());
        enter(form, R.id.day, "1");
        enter(form, R.id.month, "1");
        // A birth date of 1 January twenty years back gives an age shown as a decimal starting
        // '20.', and locks the age field in turn.
        enter(form, R.id.year, String.valueOf(year - 20));
        assertTrue(text(form, R.id.age).startsWith("20."));
        assertFalse(form.findViewById(R.id.age).isEnabled());
        // Year, month and day are entered in that order. The future date is then reported on the
        // year field, even though the day came last.
        enter(form, R.id.year, String.valueOf(year));
        enter(form, R.id.month, "12");
        enter(form, R.id.day, "31");
        // Only when today's day of month is below 31 is 31 December of this year sure to lie
        // ahead, so only then is the error checked.
        if (Calendar.getInstance().get(Calendar.DAY_OF_MONTH) < 31) {
            assertEquals("Enter Valid Year", ((EditText) form.findViewById(R.id.year)).getError().toString());
        }
    }

    @Test
    public void profileRatesBmiPressureAndWaistToHipByGender() {
        // Stores a signed-in married woman so MainActivity opens for a female user. The gender
        // matters for the waist-to-hip rating below.
        new SharedPref(RuntimeEnvironment.getApplication()).saveUserData("token", "a@example.com", "secret123", "Amna Khan", "1", "Female", "Married", "30");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.Submit).performClick();
        // Submitting with no height marks the feet field first.
        assertEquals("Please enter feet", ((EditText) main.findViewById(R.id.feet)).getError().toString());

        enter(main, R.id.feet, "5");
        enter(main, R.id.inches, "7");
        enter(main, R.id.weight, "80");
        // 5 ft 7 in is 67 in, or 1.7018 m, which squared is 2.8961. 80 / 2.8961 = 27.62, shown to
        // two decimals and rated Overweight.
        assertEquals("27.62", text(main, R.id.bmi_text));
        assertEquals("Overweight", text(main, R.id.bmi_status_text));
        // A feet value of 9 is refused.
        assertEquals("Please enter valid feet value", enter(main, R.id.feet, "9").getError().toString());

        enter(main, R.id.BPS_adult, "120");
        // A diastolic of 130 with a systolic of 120 is refused, and the field is emptied, as the
        // next line checks.
        assertEquals("Please enter valid BP diastolic value", enter(main, R.id.BPD_adult, "130").getError().toString());
        assertEquals("", text(main, R.id.BPD_adult));
        assertEquals("Please enter valid BSR value", enter(main, R.id.bsr, "40").getError().toString());

        enter(main, R.id.hip_adult, "38");
        enter(main, R.id.waist_adult, "34");
        // 34 / 38 = 0.8947, shown as 0.89. For this woman that rates Obese, while a man with the
        // same sizes is rated Normal in ServerJobsTest.
        assertEquals("0.89", text(main, R.id.waist_hip_text));
        assertEquals("Obese", text(main, R.id.abd_text));
        // A refused waist also resets the rating to its placeholder text.
        assertEquals("Please enter valid waist value", enter(main, R.id.waist_adult, "70").getError().toString());
        assertEquals("Abdominal Status", text(main, R.id.abd_text));
    }
}
