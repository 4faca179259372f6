/*
 * Wraps one private SharedPreferences file named by Config.sharedPrefName, with a reader and an
 * editor made once in the constructor. Each add method writes one key and commits synchronously. A
 * getter returns a fixed default when its key is missing: "" for strings, -1 for ints and false
 * for booleans.
 */
package com.obrizo.egypt.youtubekids.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class MySharedPreference {

    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    Context context;


    public MySharedPreference(Context context) {
        this.context = context;
        // MODE_PRIVATE limits the file to this app.
        prefs = context.getSharedPreferences(Config.sharedPrefName, Context.MODE_PRIVATE);
        // Asking for the same name again returns the same file, so writes made through editor are
        // read back through prefs.
        editor = context.getSharedPreferences(Config.sharedPrefName, Context.MODE_PRIVATE).edit();
    }

    //Image stored as a string in Shared Prefs
    public String getStringImageFromSharedPref(String sharedPrefKey) {
        // The image methods store plain strings, so they share one key space with the string
        // methods.
        return prefs.getString(sharedPrefKey, "");
    }

    public void addStringImageToSharedPref(String sharedPrefKey, String sharedPrefValue) {
        editor.putString(sharedPrefKey, sharedPrefValue);
        editor.commit();
    }

    public void addStringToSharedPref(String sharedPrefKey, String sharedPrefValue) {
        editor.putString(sharedPrefKey, sharedPrefValue);
        editor.commit();
    }

    public String getStringFromSharedPref(String sharedPrefKey) {
        return prefs.getString(sharedPrefKey, "");
    }

    public void addIntToSharedPref(String sharedPrefKey, int sharedPrefValue) {
        editor.putInt(sharedPrefKey, sharedPrefValue);
        editor.commit();
    }

    public int getIntFromSharedPref(String sharedPrefKey) {
        // A stored -1 cannot be told apart from a missing key.
        return prefs.getInt(sharedPrefKey, -1);
    }

    public Boolean getBooleanFromSharedPref(String sharedPrefKey) {
        return prefs.getBoolean(sharedPrefKey, false);
    }

    public void AddBooleanToSharedPref(String sharedPrefKey, Boolean sharedPrefValue) {
        editor.putBoolean(sharedPrefKey, sharedPrefValue);
        editor.commit();
    }
}
