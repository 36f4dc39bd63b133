/*
 * Static key-value store for boolean, float and string values, kept in the private
 * SharedPreferences file "SplineView". Every call gets the preferences again through the context
 * in RustBridge.appContext and does not cache them. Missing keys read as false, 0.0f or the empty
 * string, so contains is the only way to tell an absent key from a stored default.
 */
package design.spline.runtime;

import android.content.Context;
import android.content.SharedPreferences;

public class UserDefaults {
    public static boolean contains(String key) {
        SharedPreferences preferences = getPreferences();
        return preferences.contains(key);
    }

    public static boolean getBoolean(String key) {
        SharedPreferences preferences = getPreferences();
        return preferences.getBoolean(key, false);
    }

    public static float getFloat(String key) {
        SharedPreferences preferences = getPreferences();
        // If the key holds a value of another type, getFloat throws ClassCastException and does
        // not return the default.
        return preferences.getFloat(key, 0.0f);
    }

    private static SharedPreferences getPreferences() {
        // MODE_PRIVATE restricts the file to this app; a null RustBridge.appContext makes this,
        // and so every public method, throw NullPointerException.
        return RustBridge.appContext.getSharedPreferences("SplineView", Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        SharedPreferences preferences = getPreferences();
        return preferences.getString(key, "");
    }

    public static void putBoolean(String key, boolean value) {
        SharedPreferences preferences = getPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        // apply updates the in-memory values at once and writes to disk asynchronously, so a
        // getter called right afterwards already sees the new value.
        editor.apply();
    }

    public static void putFloat(String key, float value) {
        SharedPreferences preferences = getPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    public static void putString(String key, String value) {
        SharedPreferences preferences = getPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }
}
