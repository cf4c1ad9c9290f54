/*
 * Keeps the app's night-mode flag in a private preferences file and mirrors four piano settings
 * (volume, white and black key width, left margin) between string preferences and shared static
 * fields. assignPreferences writes the statics and then reloads them through getPreferences, so
 * they end up as read back from storage.
 */
package com.garnetro.pianoapp.clases;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPref {
    public static final String MARGIN_LEFT = "marginLeft";
    public static final String VOLUME_PIANO = "volumePiano";
    public static final String WIDTH_KEY_BLACK = "widthKeyBlack";
    public static final String WIDTH_KEY_WITHE = "widthKeyWithe";
    SharedPreferences mySharedPref;
    public SharedPref(Context context){
       // Every instance opens the same private file, so a flag saved by one instance is seen by
       // all.
       mySharedPref = context.getSharedPreferences("filename", Context.MODE_PRIVATE);

    }
    //this method will save the night mode state to true or false
    public void setNightModeState(Boolean state) {
        SharedPreferences.Editor editor = mySharedPref.edit();
        editor.putBoolean("NightMode", state);
        editor.apply();
    }
    public static String width_Key_Withe;
    public static String width_Key_Black;
    public static String margin_left;
    public static String volume_piano;

    //this will load the night mode state (by default it is false)
    public Boolean loadNightModeState (){
        return mySharedPref.getBoolean("NightMode", false);
    }

    //saves the current static values, then reloads them from the preferences
    public static void assignPreferences(SharedPreferences preferences , Context mContext){
        SharedPreferences.Editor editor = preferences.edit();
        // Concatenating with an empty string stores a null static as the text "null", which then
        // replaces the default on reload.
        editor.putString(VOLUME_PIANO,""+volume_piano);
        editor.putString(WIDTH_KEY_WITHE,""+width_Key_Withe);
        editor.putString(WIDTH_KEY_BLACK,""+width_Key_Black);
        editor.putString(MARGIN_LEFT,""+margin_left);
        editor.commit();
        getPreferences(preferences, mContext);
    }

    /**
     * Each missing key falls back to its literal, so a fresh install gives white 120, black 90,
     * margin -40 and volume 8.
     */
    public static void getPreferences( SharedPreferences preferences , Context mContext) {
        try{
            width_Key_Withe = preferences.getString(WIDTH_KEY_WITHE, "120");
        } catch ( java.lang.NumberFormatException notNumber) {
        }
        width_Key_Black = preferences.getString(WIDTH_KEY_BLACK, "90");
        margin_left = preferences.getString(MARGIN_LEFT, "-40");
        volume_piano = preferences.getString(VOLUME_PIANO, "8");
    }
}
