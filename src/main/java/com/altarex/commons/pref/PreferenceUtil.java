/*
 * Reads and writes app preferences in three kinds of store. The generic save and get methods use
 * the default shared preferences. Launch scheduling, launch count and favourites use the private
 * file named by Const.GENERAL_PREF. Font name and font size use a private file whose name the
 * caller supplies. The generic save methods write with apply, which writes to disk asynchronously,
 * while the specific savers call commit, which writes synchronously and returns a success flag
 * that is ignored here.
 */
package com.altarex.commons.pref;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.altarex.commons.config.Configuration;
import com.altarex.commons.util.Const;

public class PreferenceUtil {

    /**
     * This is the private store named by Const.GENERAL_PREF, separate from the default shared
     * preferences used by the generic getters and setters.
     */
    public static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(Const.GENERAL_PREF, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getDefaultSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static boolean containsPrefKey(Context context, String key) {
        return getDefaultSharedPreferences(context).contains(key);
    }

    public static void save(Context context, String key, String value) {
        SharedPreferences.Editor editor = getDefaultSharedPreferences(context).edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static void save(Context context, String key, long value) {
        SharedPreferences.Editor editor = getDefaultSharedPreferences(context).edit();
        editor.putLong(key, value);
        editor.apply();
    }

    /**
     * An absent key reads back as the empty string rather than null.
     */
    public static String get(Context context, String key) {
        return get(context, key, "");
    }

    public static String get(Context context, String key, String defaultValue) {
        return getDefaultSharedPreferences(context).getString(key, defaultValue);
    }

    public static long get(Context context, String key, long defaultValue) {
        return getDefaultSharedPreferences(context).getLong(key, defaultValue);
    }

    public static long saveNextLaunch(Context context, long nextLaunchDay) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        // 1000*60*60*24 is the number of milliseconds in a day, and multiplying it by the long
        // parameter makes the whole product long; for example, nextLaunchDay 3 adds 259,200,000 ms
        // to the current time.
        long nextLaunch = System.currentTimeMillis() + (1000 * 60 * 60 * 24 * nextLaunchDay);
        editor.putLong("nextLaunch", nextLaunch);
        editor.commit();
        return nextLaunch;
    }

    public static long getNextLaunch(Context context) {
        // Returns 0 until saveNextLaunch has run, so any current time compares as later than it.
        return getSharedPreferences(context).getLong("nextLaunch", 0);
    }

    public static void saveLaunchCount(Context context, long launchCount) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putLong("launch_count", launchCount);
        editor.commit();
    }

    public static long getLaunchCount(Context context) {
        return getSharedPreferences(context).getLong("launch_count", 0);
    }

    /**
     * The title itself is the key, in the same file that holds "nextLaunch" and "launch_count".
     */
    public static void saveFavourite(Context context, String title, boolean isFavourite) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(title, isFavourite);
        editor.commit();
    }

    public static boolean isFavourite(Context context, String title) {
        return getSharedPreferences(context).getBoolean(title, false);
    }

    /**
     * Activity.MODE_PRIVATE is the same constant as Context.MODE_PRIVATE.
     */
    public static void saveFont(ContextWrapper context, String sharedPreferenceName, String fontName) {
        SharedPreferences mySharedPreferences = context.getSharedPreferences(sharedPreferenceName, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        editor.putString("font", fontName);
        editor.commit();
    }

    public static String getFont(ContextWrapper context, String sharedPreferenceName) {
        SharedPreferences mySharedPreferences = context.getSharedPreferences(sharedPreferenceName, Activity.MODE_PRIVATE);

        // When Configuration lists no fonts, the result is "" even if a font name was saved;
        // otherwise an unsaved font defaults to the name of the first configured font.
        return Configuration.getInstance(context).getFonts().isEmpty() ? "" :
                mySharedPreferences.getString("font", Configuration.getInstance(context).getFonts().get(0).getName());
    }

    public static void saveFontSize(ContextWrapper context, String sharedPreferenceName, int fontSize) {
        SharedPreferences mySharedPreferences = context.getSharedPreferences(sharedPreferenceName, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        editor.putInt("fontSize", fontSize);
        editor.commit();
    }

    public static int getFontSize(ContextWrapper context, String sharedPreferenceName) {
        SharedPreferences mySharedPreferences = context.getSharedPreferences(sharedPreferenceName, Activity.MODE_PRIVATE);
        int fontSize = mySharedPreferences.getInt("fontSize", 0);

        // A stored 0 is treated the same as an unset value.
        if (fontSize == 0) {
            fontSize = getDefaultFontSize(sharedPreferenceName);
        }

        return fontSize;
    }

    /**
     * Returns 0, so an unset or zero font size reads back as 0.
     */
    protected static int getDefaultFontSize(String sharedPreferenceName) {
        return 0;
    }

}
