/*
 * Collects a user's registration details on an Android screen, checks them and sends them to the
 * server through ServerCalls. The date of birth can be typed as day, month and year, or derived
 * from a typed age. Focus-change listeners check each date part as the field loses focus and keep
 * the shared fields day, month, year and age in step, so only one of the two routes stays editable
 * at a time. Submit reads the remaining fields, runs validate, checks connectivity, then builds a
 * registration_request and shows either a success dialog leading to LoginActivity or the server's
 * message.
 */
package com.zalrilia.awareness.project;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.zalrilia.awareness.project.Models.reg_response;
import com.zalrilia.awareness.project.Models.registration_request;
import com.zalrilia.awareness.project.utils.ServerCalls;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class RegistrationActivity extends AppCompatActivity {
  EditText full_name, age_text, contact_text, day_text, month_text, year_text, email_text, password_text;
  RadioGroup gender_Group;
  RadioButton male,female,Married,UnMarried;
  Button submit_btn;
  /**
   * The day, month and year strings hold checked, unpadded values and are null while a part is
   * missing or invalid; validate relies on that null. gender and MarriedValue stay null until a
   * radio button is tapped.
   */
  String fullname = null, day = null, month = null, year = null, age = null, contact = null,gender = null,
          DOB = null, userid = null, email = null, password = null, MarriedValue =null;
  /**
   * Cyear is read once in onCreate and is the upper bound for the year field and the base year in
   * ReturnDate.
   */
  Integer Day_int = null, Month_int = null, Year_int = null, Cyear = null, Age_int = null;


  /**
   * Taken once at creation, so ages and the future-date check are measured against the moment the
   * screen opened, not the moment of submission.
   */
  Calendar now;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_registration);
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    now = Calendar.getInstance();
    Cyear = now.get(Calendar.YEAR);
    SharedPref sharedPref = new SharedPref(getApplicationContext());
    userid = "bearer " + sharedPref.GetCreatedBy();

    day_text = findViewById(R.id.day);
    month_text = findViewById(R.id.month);
    year_text = findViewById(R.id.year);
    age_text = findViewById(R.id.age);
    full_name = findViewById(R.id.full_name);
    contact_text = findViewById(R.id.contact);
    email_text = findViewById(R.id.email_text);
    password_text = findViewById(R.id.password_text);
    gender_Group = findViewById(R.id.Gender_Group);
    male =  findViewById(R.id.male);
    female = findViewById(R.id.female);
    submit_btn = findViewById(R.id.Submit);
    Married = findViewById(R.id.Married);
    UnMarried = findViewById(R.id.UnMarried);


    // The radio buttons store their own label text as the value sent to the server, so changing
    // the layout labels changes the request.
    submit_btn.setOnClickListener(v -> Submit());

    male.setOnClickListener(v -> gender = male.getText().toString());
    female.setOnClickListener(v -> gender = female.getText().toString());
    Married.setOnClickListener(v -> MarriedValue = Married.getText().toString());
    UnMarried.setOnClickListener(v -> MarriedValue = UnMarried.getText().toString());

    day_text.setOnFocusChangeListener((v, hasFocus) -> {

      // The isEnabled check skips this listener while an age has been typed, because the age
      // listener disables the date fields.
      if (!hasFocus && day_text.isEnabled()) {

        if (day_text.length() != 0) {
          day = day_text.getText().toString();
          // Leading zeros are dropped by the round trip through Integer: "07" becomes 7 and the
          // field then shows "7". The range check is only 1 to 31 per field; impossible dates such
          // as 31-2 are caught later by the strict parse in DobCalculator.
          Day_int = Integer.parseInt(day);
          if (Day_int < 1 || Day_int > 31) {
            day_text.setText(null);
            day_text.setError("Enter Valid Day");
            day = null;
          } else {
            day_text.setError(null);
            day = Day_int.toString();
            day_text.setText(day);
          }
        } else {
          day = null;
        }
        // Run on every exit from the field, so the age is recomputed or cleared whether this part
        // became valid, invalid or empty.
        try {
          DobCalculator();
        } catch (ParseException e) {
          e.printStackTrace();
        }
      }
    });

    month_text.setOnFocusChangeListener((v, hasFocus) -> {
      if (!hasFocus && month_text.isEnabled()) {

        if (month_text.length() != 0) {
          month = month_text.getText().toString();
          Month_int = Integer.parseInt(month);
          if (Month_int < 1 || Month_int > 12) {
            month_text.setText(null);
            month_text.setError("Enter Valid Month");
            month = null;
          } else {
            month_text.setError(null);
            month = Month_int.toString();
            month_text.setText(month);
          }
        } else {
          month = null;
        }

        try {
          DobCalculator();
        } catch (ParseException e) {
          e.printStackTrace();
        }
      }
    });

    year_text.setOnFocusChangeListener((v, hasFocus) -> {
      if (!hasFocus && year_text.isEnabled()) {
        if (year_text.length() != 0) {
          year = year_text.getText().toString();
          // Parsed as a double and truncated, so "1990.7" is accepted as 1990. Valid years run
          // from 1900 to the current year.
          Year_int = (int) Double.parseDouble(year);
          if (Year_int < 1900 || Year_int > Cyear) {
            year_text.setText(null);
            year_text.setError("Enter Valid Year");
            year = null;
          } else {

            year_text.setError(null);
            year = Year_int.toString();
            year_text.setText(year);
          }
        } else {
          year = null;
        }
        try {
          DobCalculator();
        } catch (ParseException e) {
          e.printStackTrace();
        }
      }
    });

    // Typing an age is the alternative to typing a date: a valid age fixes the date through
    // ReturnDate, and clearing it hands control back to the date fields.
    age_text.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus && age_text.isEnabled()) {

          if (age_text.length() != 0) {
            age = age_text.getText().toString();
            Age_int = Integer.parseInt(age);
            // An out-of-range age leaves age as an empty string rather than null, and the date
            // fields stay as they were.
            if (Age_int < 1 || Age_int > 100) {
              age_text.setText(null);
              age_text.setError("Enter Valid Age");
              age = "";
            } else {
              // The date fields are disabled before ReturnDate fills them, so their focus
              // listeners ignore the new text and do not call DobCalculator.
              day_text.setEnabled(false);
              month_text.setEnabled(false);
              year_text.setEnabled(false);
              age_text.setError(null);
              age = Integer.toString(Age_int);
              age_text.setText(age);
              Log.d("------", age + "");
              ReturnDate(age);
            }
          } else {
            // An emptied age re-enables and wipes all three date parts and resets their values to
            // null, so validate reports them until a date or an age is entered again.
            day_text.setEnabled(true);
            month_text.setEnabled(true);
            year_text.setEnabled(true);
            day_text.setText(null);
            month_text.setText(null);
            year_text.setText(null);
            day_text.clearFocus();
            month_text.clearFocus();
            year_text.clearFocus();
            day = null;
            month = null;
            year = null;
          }
        }
      }
    });

  }

  public void Submit() {
    fullname = full_name.getText().toString();
    age = age_text.getText().toString();
    contact = contact_text.getText().toString();
    password = password_text.getText().toString();
    email = email_text.getText().toString();
    // Built year first from the unpadded parts, for example "1990-7-5", and it replaces the
    // day-first string DobCalculator last put in DOB. If a part is null the text "null" ends up in
    // the string, but validate then fails before it is sent.
    DOB = year + "-" + month + "-" + day;

    if (validate()) {
      if(isNetworkAvailable()){
        // The button stays disabled while the request is in flight and both callbacks enable it
        // again, so a second tap cannot send a duplicate registration.
        submit_btn.setEnabled(false);
        ProgressDialog PD = new ProgressDialog(this);
        PD.setMessage("Registering, Please Wait...");
        PD.show();

        registration_request request = new registration_request();

        request.setFullName(fullname);
        request.setGender(gender);
        request.setDateOfBirth(DOB);
        request.setAge(age);
        request.setContactNo(contact);
        request.setEmail(email);
        request.setPassword(password);
        // The same password fills both fields of the request, since the form has no confirmation
        // field.
        request.setConfirmPassword(password);
        request.setMaritalStatus(MarriedValue);
        request.setLatitude("0");
        request.setLongitude("0");

        ServerCalls.getInstance().Registration(request, new ServerCalls.OnRegistrationlResult() {
          @Override
          public void onSuccess(reg_response response) {
            PD.dismiss();
            submit_btn.setEnabled(true);
            // Success is judged only by this exact message text; any other message from the server
            // is shown as a toast and the user stays on the form.
            if(response.getMessage().equals("Added Successfuly!")){
              AlertDialog.Builder builder = new AlertDialog.Builder(RegistrationActivity.this);
              builder.setTitle("Successfully Registered!");
              builder.setMessage("Please login with " + email + ".")
                      .setCancelable(false)
                      .setPositiveButton("OK", (dialog, id) -> startActivity(new Intent(RegistrationActivity.this, LoginActivity.class)));
              builder.create().show();
            } else{
              Toast.makeText(RegistrationActivity.this, response.getMessage(), Toast.LENGTH_LONG).show();
            }
          }

          @Override
          public void onFailed(int errorCode, String message) {
            // Network or server errors arrive here with the message text, which is shown as is.
            PD.dismiss();
            submit_btn.setEnabled(true);
            Toast.makeText(RegistrationActivity.this,message, Toast.LENGTH_LONG).show();
          }
        });
      }else{
        Toast.makeText(this, "No Internet Connection", Toast.LENGTH_LONG).show();
      }
    }
  }


  public boolean validate() {
    // Every check runs even after one fails, so all problems are flagged in a single pass instead
    // of one per tap.
    boolean valid = true;


    if (fullname.isEmpty() || fullname == null) {
      full_name.setError("Please Enter Full Name");
      valid = false;
    } else {
      if (full_name.getVisibility() == View.VISIBLE)
        full_name.setError(null);
    }

    if (day == null) {
      day_text.setError("Please Enter Day");
      valid = false;
    } else {
      day_text.setError(null);
    }
    if (month == null) {
      month_text.setError("Please Enter Month");
      valid = false;
    } else {
      month_text.setError(null);
    }
    if (year == null) {
      year_text.setError("Please Enter Year");
      valid = false;
    } else {
      year_text.setError(null);
    }

    // Submit always assigns DOB before calling validate, so in practice this passes for any
    // non-empty age text, including the "years.months" form DobCalculator writes.
    if (age != null && !age.isEmpty() && (age.length() >= 0 && age.length() <= 4 || DOB != null)) {
      age_text.setError(null);

    } else {
      age_text.setError("Please Enter Valid Age");
      valid = false;
    }

    if (gender == null) {
      // The gender error is attached to the female radio button, so it shows beside the gender
      // choice.
      female.setError("Select Gender");
      valid = false;
    } else {
      female.setError(null);
    }

    // A contact number passes only when it is exactly 11 characters and starts with "03".
    if (contact == null || contact.length() != 11 || !contact.startsWith("03")) {
      contact_text.setError("Please Enter Valid Contact No.");
      valid = false;
    } else {
      contact_text.setError(null);
    }

    // Marital status, password and email are reported with toasts rather than field errors, so
    // several toasts may queue after one tap.
    if (MarriedValue == null) {
      Toast.makeText(this, "please select Marital Status", Toast.LENGTH_SHORT).show();
      valid = false;
    }
    if (password == null || password.length() < 8) {
      Toast.makeText(this, "please enter valid password (minimum 8 characters)", Toast.LENGTH_SHORT).show();
      valid = false;
    }
    // Uses Android's built-in email address pattern from Patterns.
    if (email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
      Toast.makeText(this, "please enter valid email", Toast.LENGTH_SHORT).show();
      valid = false;
    }

          return valid;
  }

  private Boolean isNetworkAvailable() {
    ConnectivityManager manager =
            (ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE);
    NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();

    // getActiveNetworkInfo returns null when no network is active, which counts as offline; a
    // connection still being set up counts as available.
    return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
  }


  // Sets the date of birth to 1 January of (current year - age)
  public void ReturnDate(String age) {

      // Example: age 25 sets day and month to 1 and year to the current year minus 25, without
      // looking at today's day or month.
      int Age_int = Integer.parseInt(age);

      String newDate = Integer.toString(Cyear - Age_int);

      year_text.setText(newDate);
      day_text.setText("01");
      month_text.setText("01");
      day = "1";
      month = "1";
      year = newDate;
      // Errors from earlier invalid entries are cleared because the fields now hold a complete,
      // valid date.
      day_text.setError(null);
      month_text.setError(null);
      year_text.setError(null);
  }


  // Computes the age as "years.months" from the entered day, month and year
  void DobCalculator() throws ParseException {

      // With all three parts cleared, the age field is enabled again so the user can switch to
      // typing an age.
      if (day == null && month == null && year == null) {
        age_text.getText().clear();
        age_text.clearFocus();
        age_text.setEnabled(true);
        age = null;

      } else if (day != null && month != null && year != null) {
        if (day != null && month != null && year != null) {
          // A full date disables the age field, so the age listener cannot overwrite the computed
          // age.
          age_text.setEnabled(false);
          DOB = day + "-" + month + "-" + year;
          // The age of an earlier date is cleared first, so a date that does not exist, such as
          // 31-2, fails the strict parse with no age left for Submit to send.
          age_text.getText().clear();
          age = null;
          SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
          // Non-lenient parsing makes a day that is too large for its month throw ParseException,
          // which the focus listeners catch and print.
          format.setLenient(false);
          Date dobDate = format.parse(DOB);
          Date CurrentDate = now.getTime();
          // Possible when the year is the current one but the day or month lies later this year;
          // all three parts are cleared and marked so validate rejects them.
          if (dobDate.after(CurrentDate)) {
            year_text.setText(null);
            year_text.setError("Enter Valid Year");
            year = null;
            month_text.setText(null);
            month_text.setError("Enter Valid Month");
            month = null;
            day_text.setText(null);
            day_text.setError("Enter Valid Day");
            day = null;
          } else {
            Calendar born = Calendar.getInstance();
            born.setTime(dobDate);
            // Whole calendar months from the birth date to today, one fewer while this month's
            // day of birth is still to come. These locals shadow the year and month fields, so
            // the fields keep the entered date: 13 months is shown as "1.1".
            int months = (now.get(Calendar.YEAR) - born.get(Calendar.YEAR)) * 12
                    + now.get(Calendar.MONTH) - born.get(Calendar.MONTH);
            // Example: born on day 20 of a month, and today is day 5 of the same month two years
            // later. The months come to 24, minus one because 5 is below 20, giving 23, shown as
            // "1.11".
            if (now.get(Calendar.DAY_OF_MONTH) < born.get(Calendar.DAY_OF_MONTH)) {
              months--;
            }
            int year = months / 12;
            int month = months % 12;
            age_text.setText(year + "." + month);
            age = year + "." + month;
          }
        }
      } else {
        // With only some parts filled, the age is cleared but the age field's enabled state is
        // left as it was.
        age_text.getText().clear();
        age_text.clearFocus();
        age = null;

      }
  }




//    ================code to hide keyboard ==================

  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    // Only a finger-down is checked, so drags and lifts do not change focus.
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      View v = getCurrentFocus();
      if (v instanceof EditText) {
        Rect outRect = new Rect();
        v.getGlobalVisibleRect(outRect);
        // A touch outside the focused text field clears its focus, which also fires that field's
        // focus-change listener and so runs its checks, then hides the keyboard.
        if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
          v.clearFocus();
          InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
          imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
      }
    }
    // The event is always passed on, so the tapped view still gets the touch after focus is
    // cleared.
    return super.dispatchTouchEvent(event);
  }
//    ================code to hide keyboard end ==================
}
