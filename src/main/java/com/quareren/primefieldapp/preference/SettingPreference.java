/*
 * Central access point for the app's key-value settings, covering login credentials, user and
 * company identity, server address, camera choice, battery level, tracking intervals, and the
 * active and check-in flags. Every read goes through getSharedPreference, which returns the
 * context's default SharedPreferences, and every write goes through getEditor, which opens a new
 * editor on it. CompanySettingPreference and LocationPreference use the same two helpers, so all
 * three classes share one store and one key namespace. Each setter writes a single key and commits
 * synchronously, and each getter supplies a default that applies until that key is first written.
 */
package com.quareren.primefieldapp.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SettingPreference {
    public static final String PREFERENCE_NAME = "com.quareren.primefieldapp";
    /**
     * Some getters below use literal keys instead of these constants, so renaming a key means
     * updating both the setter's literal and the getter's literal.
     */
    private static final String PREF_CAMERA = "AppCameraId";
    private static final String BATTERY_LEVEL = "BatteryLevel";

    private static final String COMPANY_ID = "CompanyId";
    private static final String IsCheckIn = "IsCheckIn";
    private static final String COMPANY_TYPE = "CompanyType";
    private static final String USER_ADMIN = "UserAdmin";
    private static final String ADMIN_PASSWORD = "AdminPassword";
    private static final String SERVER_IP = "server_ip";
    private static final String COMPANY_SETTINGS = "Settings";
    private static final String COMPANY_NAME = "CompanyName";


    public static void setCameraId(Context context,String cameraId){
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString(PREF_CAMERA, cameraId);
        editor.commit();
    }

    public static String getCameraId(Context context) {
        // The camera id is kept as a string and defaults to "1" until a choice is saved.
        return getSharedPreference(context).getString(PREF_CAMERA, "1");
    }

    public static void setBatteryLevel(Context context,int batteryLevel){
        SharedPreferences.Editor editor = getEditor(context);
        editor.putInt(BATTERY_LEVEL, batteryLevel);
        editor.commit();
    }

    public static int getBatteryLevel(Context context) {
        return getSharedPreference(context).getInt(BATTERY_LEVEL, 0);
    }

    public static void setCompanyId(Context context, int companyId) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putInt(COMPANY_ID, companyId);
        editor.commit();
    }

    public static int getCompanyId(Context context) {
        // Returns 0 until a company id is stored, so a caller cannot tell an unset id from a
        // stored 0.
        return getSharedPreference(context).getInt(COMPANY_ID, 0);
    }


    public static void setCompanyType(Context context, int companyType) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putInt(COMPANY_TYPE, companyType);
        editor.commit();
    }

    public static int getCompanyType(Context context) {
        return getSharedPreference(context).getInt(COMPANY_TYPE, 0);
    }


    public static void setUserAdmin(Context context, String adminUser) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString(USER_ADMIN, adminUser);
        editor.commit();
    }

    public static String getUserAdmin(Context context) {
        // These default admin credentials apply until setUserAdmin and setAdminPassword store
        // other values.
        return getSharedPreference(context).getString(USER_ADMIN, "admin");
    }


    public static void setAdminPassword(Context context, String password) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString(ADMIN_PASSWORD, password);
        editor.commit();
    }

    public static String getAdminPassword(Context context) {
        return getSharedPreference(context).getString(ADMIN_PASSWORD, "password");
    }


    public static void setServerIP(Context context, String serverIP) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString(SERVER_IP, serverIP);
        editor.commit();
    }

    public static String getServerIP(Context context) {

        // This default base URL applies until setServerIP stores another value, which replaces it
        // whole.
        return getSharedPreference(context).getString(SERVER_IP, "http://203.0.113.34/ffa/api/");
    }


    public static void setGPSRefreshRate(Context context, int refreshRate) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putInt("GPSRefreshRate", refreshRate);
        editor.commit();
    }

    public static int getGPSRefreshRate(Context context) {
        // The GPS refresh rate defaults to 5 and the location distance to 10. This class fixes no
        // units for either value.
        return getSharedPreference(context).getInt("GPSRefreshRate", 5);
    }


    public static void setLocationDistance(Context context, int distance) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putInt("LocationDistance", distance);
        editor.commit();
    }

    public static int getLocationDistance(Context context) {
        return getSharedPreference(context).getInt("LocationDistance", 10);
    }


    public static void setUserId(Context context, int userId) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putInt("ID", userId);
        editor.commit();
    }

    public static int getUserId(Context context) {
        // The user id defaults to 0 when no login has stored one.
        return getSharedPreference(context).getInt("ID", 0);
    }


    public static void setLoginId(Context context, String userLoginId) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString("LoginId", userLoginId);
        editor.commit();
    }

    public static String getLoginId(Context context) {
        // Returns null until a login id is saved. The receivers treat a null or empty id as logged
        // out and shut down their alarms and services.
        return getSharedPreference(context).getString("LoginId", null);
    }


    public static void setPassword(Context context, String password) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString("Password", password);
        editor.commit();
    }

    public static String getPassword(Context context) {
        // Defaults to null, like the user name and company name, so callers must handle an absent
        // value.
        return getSharedPreference(context).getString("Password", null);
    }



    public static void setUserName(Context context, String userName) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString("UserName", userName);
        editor.commit();
    }

    public static String getUserName(Context context) {
        return getSharedPreference(context).getString("UserName", null);
    }



    public static void setCompanyName(Context context, String companyName) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString(COMPANY_NAME, companyName);
        editor.commit();
    }

    public static String getCompanyName(Context context) {
        return getSharedPreference(context).getString(COMPANY_NAME, null);
    }


    /**
     * Save the Active info
     */
    public static void setIsActive(Context context, boolean isActive) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putBoolean("IsActive", isActive);
        editor.commit();
    }

    /**
     * get the Active info
     */
    public static boolean getIsActive(Context context) {
        // Reads false until setIsActive stores a value.
        return getSharedPreference(context).getBoolean("IsActive", false);
    }

    /**
     * The check-in state is stored as an int rather than a boolean, and isCheckIn interprets it.
     */
    public static void setIsCheckIn(Context context, int checkInState) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putInt(IsCheckIn, checkInState);
        editor.commit();
    }

    public static boolean isCheckIn(Context context) {
        // True only when the stored int is exactly 1. The default 0, or any other value such as 2,
        // reads as not checked in.
        return  getSharedPreference(context).getInt(IsCheckIn, 0)==1;
    }


    /**
     * Each call returns a new editor, so pending edits in one editor are not visible to readers
     * until that editor commits.
     */
    public static SharedPreferences.Editor getEditor(Context context) {
        return getSharedPreference(context).edit();
    }


    public static SharedPreferences getSharedPreference(Context context) {
        // Uses the context's default preferences file, where every class in this package reads and
        // writes.
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

}
