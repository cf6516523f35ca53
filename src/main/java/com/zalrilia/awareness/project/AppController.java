/*
 * Keeps app-wide settings and session values in public, mutable fields of one lazily created
 * instance. Every caller of getInstance reads and writes that same object.
 */
package com.zalrilia.awareness.project;

public class AppController {

    private static AppController instance;
    public String Url = "http://203.0.113.10:1001/";
    /**
     * Strings start null or empty, numbers zero and flags false.
     */
    public String screenInfo = "";
    public int MaintanainceTime = 0;
    public int PatientRegistrationID = 0;
    public int AppScreenChanger = 0;
    public boolean TokenAutoGen = false;
    public boolean ClinicEnable = false;
    public boolean DentalEnable = false;
    public boolean ScreeningEnable = false;
    public boolean  MaintanainceEnable = false;
    public boolean isUpdation =false;
    public String PatientToken = null;
    public String EventID = null;
    public String marrital = null;
    public String Title = null;
    public String TokenNumber = null;
    public String gender = null;
    public String SmsOnNet = null;
    public String SmsOffNet = null;
    public String ProfileUrl = null;
    public String AppVersion = null;
    public String YOUTUBE_API_KEY = null;
    public double age = 0.0;


    private AppController(){};
    public static AppController getInstance(){


        // The instance is created on the first call; every later call returns that same object.
        if(instance == null){
            instance = new AppController();
        }
        return instance;
    }
}
