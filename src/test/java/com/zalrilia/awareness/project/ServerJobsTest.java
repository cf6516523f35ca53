/*
 * Runs the registration, login, profile and splash flows against a live HTTP server. Results are
 * read from the screens, from the stored preferences, and from what Api.server() reports it holds
 * for an e-mail. Answers arrive asynchronously, so after each action the tests poll with Api.await
 * until a visible sign appears: a button enabled again, a dialog title, or a stored value. Every
 * test registers a fresh random address, so none depends on users another test made. Logging in
 * stores the user in SharedPref, which the later checks read.
 */
package com.zalrilia.awareness.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import android.widget.TextView;

import com.zalrilia.awareness.project.Models.GenericResponseForm;
import com.zalrilia.awareness.project.Models.PersonalHistoryRequest;
import com.zalrilia.awareness.project.Models.PhysicalParameterRequest;
import com.zalrilia.awareness.project.Models.registration_request;
import com.zalrilia.awareness.project.utils.HttpApiInterface;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.OkHttpClient;
import retrofit2.Response;
import retrofit2.Retrofit;

/** The jobs that talk to the server, against the stand-in in stubs/. */
@RunWith(RobolectricTestRunner.class)
public class ServerJobsTest {
    /**
     * Opened on the Robolectric application and read to see what logins and saves stored.
     */
    private SharedPref pref;

    @Before
    public void setUp() throws Exception {
        Api.server();
        pref = new SharedPref(RuntimeEnvironment.getApplication());
    }

    /**
     * Registers directly through the Retrofit service, bypassing the form, and returns the
     * address. The reply is not checked, so a failed registration only shows up at the later
     * login.
     */
    private static String register(String gender, String marital) throws Exception {
        String email = UUID.randomUUID() + "@example.com";
        registration_request request = new registration_request();
        request.setFullName("Amna Khan");
        request.setEmail(email);
        request.setPassword("secret123");
        request.setConfirmPassword("secret123");
        request.setGender(gender);
        request.setMaritalStatus(marital);
        request.setAge("45");
        // execute() sends the call on the test thread and blocks until the reply comes.
        HttpApiInterface.getHttpService().SaveRegistration(request).execute();
        return email;
    }

    private static Intent logIn(String email, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.email_text)).setText(email);
        ((EditText) login.findViewById(R.id.password_text)).setText(password);
        login.findViewById(R.id.login).performClick();
        // The wait ends on either sign: the button enabled again or the screen finishing. The
        // returned intent is null when no screen was started, as after a wrong password.
        Api.await(() -> login.findViewById(R.id.login).isEnabled() || login.isFinishing());
        return shadowOf(login).getNextStartedActivity();
    }

    private static void enter(Activity activity, int id, String text) {
        EditText field = activity.findViewById(id);
        field.setText(text);
        field.getOnFocusChangeListener().onFocusChange(field, false);
    }

    @Test
    public void registrationIsSentAndAnEmailOnlyOnce() throws Exception {
        // One address is submitted twice through fresh forms, and only the first attempt should
        // succeed.
        String email = UUID.randomUUID() + "@example.com";
        for (int attempt = 0; attempt < 2; attempt++) {
            RegistrationActivity form = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
            ((EditText) form.findViewById(R.id.full_name)).setText("Amna Khan");
            enter(form, R.id.age, "30");
            ((EditText) form.findViewById(R.id.contact)).setText("03001234567");
            ((EditText) form.findViewById(R.id.email_text)).setText(email);
            ((EditText) form.findViewById(R.id.password_text)).setText("secret123");
            form.findViewById(R.id.female).performClick();
            form.findViewById(R.id.Married).performClick();
            form.findViewById(R.id.Submit).performClick();
            // Polls until Submit reports enabled again before the outcome of each attempt is read.
            Api.await(() -> form.findViewById(R.id.Submit).isEnabled());
            if (attempt == 0) {
                assertEquals("Successfully Registered!", Api.dialogTitle());
            }
        }
        // The second attempt ends in this toast, and the server still holds the first record with
        // the age typed into the form.
        assertEquals("Email '" + email + "' is already registered.", ShadowToast.getTextOfLatestToast());
        assertEquals("30", Api.server().user(email).get("Age").getAsString());
    }

    @Test
    public void loginStoresTheUserAndOpensTheMainScreen() throws Exception {
        String email = register("Female", "Married");
        // A wrong password starts no screen and shows the server's error text as a toast.
        assertNull(logIn(email, "wrong-password"));
        assertEquals("The user name or password is incorrect.", ShadowToast.getTextOfLatestToast());

        Intent next = logIn(email, "secret123");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Gender, marital status and age come back from the login reply and match what register
        // sent.
        assertEquals("Female", pref.GetGenderBy());
        assertEquals("Married", pref.GetMarital());
        assertEquals("45", pref.GetAge());
        assertEquals("true", pref.loggeIn());
    }

    @Test
    public void savedProfileComesBackOnTheNextLogin() throws Exception {
        String email = register("Male", "Married");
        logIn(email, "secret123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        enter(main, R.id.feet, "5");
        enter(main, R.id.inches, "7");
        enter(main, R.id.weight, "70");
        enter(main, R.id.BPS_adult, "120");
        enter(main, R.id.BPD_adult, "80");
        enter(main, R.id.hip_adult, "38");
        enter(main, R.id.waist_adult, "34");
        main.findViewById(R.id.Submit).performClick();
        // Waits for the save's success dialog before the stored profile is touched.
        Api.await(() -> "Record Saved Successfully!".equals(Api.dialogTitle()));

        // Seventeen nulls wipe the locally stored profile, so whatever the next screen shows must
        // have come back with the login reply.
        pref.saveProfileData(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
        logIn(email, "secret123");
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("5", ((EditText) again.findViewById(R.id.feet)).getText().toString());
        // 70 kg divided by 1.7018 m squared (2.8961) gives 24.17.
        assertEquals("24.17", ((TextView) again.findViewById(R.id.bmi_text)).getText().toString());
        // Typed as 120, the systolic value comes back as '120.0', while feet and waist keep their
        // whole-number text.
        assertEquals("120.0", ((EditText) again.findViewById(R.id.BPS_adult)).getText().toString());
        assertEquals("34", ((EditText) again.findViewById(R.id.waist_adult)).getText().toString());
        // The same 38 hip and 34 waist that rate Obese for the woman in ScreensTest rate Normal
        // for this man.
        assertEquals("Normal", ((TextView) again.findViewById(R.id.abd_text)).getText().toString());
    }

    @Test
    public void profileSendsWhatItShowsAfterRotationAndKeepsASaveAnsweredAfterItCloses() throws Exception {
        String email = register("Male", "Married");
        logIn(email, "secret123");
        // Seeds a stored profile of 5 ft 7 in and 70 kg with its BMI, leaving the other fields
        // null or empty.
        pref.saveProfileData("5", "7", "70", "24.17", "Healthy", null, null, null, null, null, null, null, null, "", "", "", "");
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        enter(screen.get(), R.id.weight, "80");
        // recreate imitates a rotation. The typed 80 must survive it and be what Submit sends,
        // rather than the stored 70.
        screen.recreate();
        assertEquals("80", ((EditText) screen.get().findViewById(R.id.weight)).getText().toString());
        screen.get().findViewById(R.id.Submit).performClick();
        Api.await(() -> "Record Saved Successfully!".equals(Api.dialogTitle()));
        // Read from the server's copy of the saved profile.
        assertEquals("80", Api.server().user(email).getAsJsonObject("Profile").get("Weight").getAsString());

        enter(screen.get(), R.id.weight, "90");
        screen.get().findViewById(R.id.Submit).performClick();
        // The screen is destroyed right after the second Submit. The wait then shows that the
        // answer is still written to preferences after the screen is gone.
        screen.pause().stop().destroy();
        Api.await(() -> "90".equals(pref.GetKeyValue("Weight")));
    }

    /**
     * Skips the inauguration and idles one second so the splash's delayed version check starts.
     */
    private static SplashActivity splashAfterInauguration() {
        new SharedPref(RuntimeEnvironment.getApplication()).saveFirstData("false");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return splash;
    }

    @Test
    public void splashAsksTheVersionThenLogsInAgain() throws Exception {
        // The server's version field decides the splash's path: 2.0 brings the update dialog,
        // while 1.4 lets it go on to the stored login.
        Api.server().version = "2.0";
        splashAfterInauguration();
        Api.await(() -> "Update Available!".equals(Api.dialogTitle()));

        Api.server().version = "1.4";
        String email = register("Male", "Unmarried");
        // Stored with an outdated token and null user fields. Once marked logged in, the splash
        // logs in again with the saved e-mail and password.
        pref.saveUserData("old", email, "secret123", null, null, null, null, null);
        pref.Saveloggedin("true");
        SplashActivity splash = splashAfterInauguration();
        // Gender was stored as null, so a non-null value marks the fresh login as done.
        Api.await(() -> pref.GetGenderBy() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Unmarried", pref.GetMarital());
    }

    @Test
    public void aFailedVersionCallOrAutoLoginOffersRetry() throws Exception {
        // With the server stopped, the version call fails and a dialog offering Retry appears.
        Api.stop();
        splashAfterInauguration();
        Api.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        Button retry = ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Retry", retry.getText().toString());
        assertTrue(Api.dialogTitle().startsWith("Failed to connect"));

        // Called again before register, which needs the server to answer.
        Api.server();
        pref.saveUserData("old", register("Male", "Unmarried"), "secret123", null, null, null, null, null);
        pref.Saveloggedin("true");
        // Clears the earlier dialog so it cannot satisfy the wait below.
        ShadowDialog.reset();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.CheckVersion(); // its delayed call, made now so no idling can take the answer first
        while (shadowOf(Looper.getMainLooper()).isIdle()) {
            Thread.sleep(10); // until the version's answer waits on the main looper
        }
        // Stopping now, after the version answer has arrived but before its handler runs, leaves
        // the version check answered and makes the call that follows it fail.
        Api.stop();
        Api.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertTrue(Api.dialogTitle().startsWith("Failed to connect"));
        // The failed login starts no screen.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void physicalParametersAndHistoryAreStoredForTheTokenOwner() throws Exception {
        String email = register("Male", "Married");
        // Logs in with the password grant and prefixes the access token with 'bearer ' to form the
        // Authorization value.
        String token = "bearer " + HttpApiInterface.getHttpService().Login(email, "secret123", "password").execute().body().getAccessToken();
        PhysicalParameterRequest parameters = new PhysicalParameterRequest();
        parameters.setWeight("70");
        PersonalHistoryRequest history = new PersonalHistoryRequest();
        history.setScoreDiabetes(4);

        // Reads HttpApiInterface's private static Retrofit through reflection. Its call factory is
        // the OkHttpClient whose timeouts are checked: 60 s to connect and 180 s to read.
        Field client = HttpApiInterface.class.getDeclaredField("client");
        client.setAccessible(true);
        OkHttpClient http = (OkHttpClient) ((Retrofit) client.get(null)).callFactory();
        assertEquals(60_000, http.connectTimeoutMillis());
        assertEquals(180_000, http.readTimeoutMillis());

        Response<GenericResponseForm> saved = HttpApiInterface.getHttpService().SavePPForm(token, parameters).execute();
        assertEquals(200, (int) saved.body().getStatusCode());
        assertEquals(200, (int) HttpApiInterface.getHttpService().SavePHistory(token, history).execute().body().getStatusCode());
        // An unknown token gets HTTP 401. code() is read because Retrofit leaves body() null on an
        // error status.
        assertEquals(401, HttpApiInterface.getHttpService().SavePHistory("bearer unknown", history).execute().code());

        // Each save is appended to a list kept for the token's owner, so the first entries hold
        // these values.
        assertEquals("70", Api.server().user(email).getAsJsonArray("PhysicalParameters").get(0).getAsJsonObject().get("Weight").getAsString());
        assertEquals(4, Api.server().user(email).getAsJsonArray("PersonalHistories").get(0).getAsJsonObject().get("ScoreDiabetes").getAsInt());
    }
}
