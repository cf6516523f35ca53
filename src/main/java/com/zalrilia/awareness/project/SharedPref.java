/*
 * Stores and reads the app's user, login and health-profile data as strings in the private
 * SharedPreferences file "isa". Every setter funnels through SaveKeyValue and every getter through
 * GetKeyValue, so all values share one file, and a key that was never saved reads back as null.
 * saveUserData and saveProfileData write groups of fixed keys in one call, and getProfileData
 * reads the profile keys back in a fixed order. The splash screen uses it to decide between
 * first-run, login and main screens, and to refresh the stored data after a new login.
 */
package com.zalrilia.awareness.project;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

class SharedPref {
    /**
     * Name of the preferences file; changing it makes all previously saved values unreachable.
     */
    public final String SharedPrefileName = "isa";
    public Context _context;
    public SharedPref instance;
    /**
     * The context is only used to open the preferences file on each call.
     */
    public SharedPref(Context context){
        _context = context;
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so a
     * GetKeyValue right after this call already sees the new value.
     */
    public void SaveKeyValue(String key,String value){
        _context.getSharedPreferences(SharedPrefileName,Context.MODE_PRIVATE).edit().putString(key,value).apply();
    }
    /**
     * Returns null for a key that was never saved; callers such as the splash screen rely on null
     * to mean "unset".
     */
    public String GetKeyValue(String key){
        return _context.getSharedPreferences(SharedPrefileName,Context.MODE_PRIVATE).getString(key,null);
    }
    /**
     * Each argument is stored under its own fixed key; a null argument is stored as-is and reads
     * back as null.
     */
    public void saveUserData(String token, String username, String password, String fullname, String userID,String gender,String marital,String age){
        SaveKeyValue("Token",token);
        SaveKeyValue("UserName",username);
        SaveKeyValue("Password",password);
        SaveKeyValue("FullName",fullname);
        SaveKeyValue("userID",userID);
        SaveKeyValue("Gender",gender);
        SaveKeyValue("Marital",marital);
        SaveKeyValue("Age",age);
    }public void saveProfileData(String HeightInFeet, String HeightInInch, String Weight, String BodyMassIndex,String BodyMassIndexStatus,String Smoker,String PhysicallyActive,String Alcohollic,String Diabetic,String Hypertension,String bsr,String bps,String bpd,String hip,String waist,String abdominal,String hw){
        SaveKeyValue("HeightInFeet",HeightInFeet);
        SaveKeyValue("HeightInInch",HeightInInch);
        SaveKeyValue("Weight",Weight);
        SaveKeyValue("BodyMassIndex",BodyMassIndex);
        SaveKeyValue("BodyMassIndexStatus",BodyMassIndexStatus);
        SaveKeyValue("Smoker",Smoker);
        SaveKeyValue("PhysicallyActive",PhysicallyActive);
        SaveKeyValue("Alcohollic",Alcohollic);
        SaveKeyValue("Diabetic",Diabetic);
        SaveKeyValue("Hypertension",Hypertension);
        SaveKeyValue("bsr",bsr);
        SaveKeyValue("bps",bps);
        SaveKeyValue("bpd",bpd);
        SaveKeyValue("hip",hip);
        SaveKeyValue("waist",waist);
        SaveKeyValue("waist",waist);
        SaveKeyValue("abdominal",abdominal);
        SaveKeyValue("hwstatus",hw);
    }
    /**
     * The splash screen treats a null "first" value as a first run and "false" as already started
     * once.
     */
    public void saveFirstData( String first){
        SaveKeyValue("first",first);
    }
    public void Saveloggedin(String isloggedin){
        SaveKeyValue("Isloggedin",isloggedin);
    }
    public String loggeIn(){
        return GetKeyValue("Isloggedin");
    }
    public String GetUserName(){
        return GetKeyValue("UserName");
    }
    public String GetUserID(){
        return GetKeyValue("userID");
    }
    public String GetPassword(){
        return GetKeyValue("Password");
    }
    /**
     * Returns the value saved under "Token" by saveUserData.
     */
    public String GetCreatedBy(){
        return GetKeyValue("Token");
    }
    public String GetGenderBy(){
        return GetKeyValue("Gender");
    }
    public String GetMarital(){
        return GetKeyValue("Marital");
    }
    public String GetAge(){
        return GetKeyValue("Age");
    }
    public String GetFirstData(){
        return GetKeyValue("first");
    }
    /**
     * Returns 17 entries in the same key order that saveProfileData writes, so index 0 is height
     * in feet and index 16 is the "hwstatus" value; any key never saved gives a null entry at its
     * index.
     */
    public List<String> getProfileData(){
        List<String> list = new ArrayList<>();
        list.add(GetKeyValue("HeightInFeet"));
        list.add(GetKeyValue("HeightInInch"));
        list.add(GetKeyValue("Weight"));
        list.add(GetKeyValue("BodyMassIndex"));
        list.add(GetKeyValue("BodyMassIndexStatus"));
        list.add(GetKeyValue("Smoker"));
        list.add(GetKeyValue("PhysicallyActive"));
        list.add(GetKeyValue("Alcohollic"));
        list.add(GetKeyValue("Diabetic"));
        list.add(GetKeyValue("Hypertension"));
        list.add(GetKeyValue("bsr"));
        list.add(GetKeyValue("bps"));
        list.add(GetKeyValue("bpd"));
        list.add(GetKeyValue("hip"));
        list.add(GetKeyValue("waist"));
        list.add(GetKeyValue("abdominal"));
        list.add(GetKeyValue("hwstatus"));


        return  list;
    }
}
