/*
 * Wraps the app's default SharedPreferences with typed put and get helpers, enum storage and JSON
 * object storage. Every method goes through getPrefs, which loads the preferences once, and every
 * write commits synchronously. Enums are stored by name under their class name and cached in
 * memory. putObject writes objects as JSON with ApiClient's mapper, and getList and getMap parse
 * that JSON back.
 */
package com.valvalio.healthlady.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.app.AppContext;
import com.fasterxml.jackson.core.JsonProcessingException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PrefsUtil {
    /**
     * Loaded lazily on the first getPrefs call and kept for the life of the process.
     */
    private static SharedPreferences prefs = null;

    /**
     * Maps an enum class name to its last stored or read value, so repeated getEnum calls skip the
     * preferences read.
     */
    private static Map<String, Object> enumCache = new HashMap<String, Object>();

    public static SharedPreferences getPrefs() {
        if (prefs == null) {
            prefs = PreferenceManager.getDefaultSharedPreferences(AppContext.getAppContext());
        }
        return prefs;
    }

    public static void putString(String key, String val) {
        SharedPreferences.Editor edit = getPrefs().edit();
        edit.putString(key, val);
        // commit writes to disk synchronously on the calling thread before returning.
        edit.commit();

    }
    public static void putInt(String key, int val) {
        SharedPreferences.Editor edit = getPrefs().edit();
        edit.putInt(key, val);
        edit.commit();
    }

    public static void putLong(String key, Long val) {
        SharedPreferences.Editor edit = getPrefs().edit();
        edit.putLong(key, val);
        edit.commit();
    }


    public static void putBoolean(String key, Boolean val) {
        SharedPreferences.Editor edit = getPrefs().edit();
        edit.putBoolean(key, val);
        edit.commit();
    }

    public static boolean contains2(String key) {
        SharedPreferences preferences = getPrefs();
        return preferences.contains(key);
    }


    public static boolean getBoolean2(String key,boolean defaultValue){
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, defaultValue);
    }

    public static Long getLong2(String key,Long defaultValue){
        SharedPreferences prefs = getPrefs();
        return prefs.getLong(key, defaultValue);
    }

    public static String getString2(String key, String defaultValue) {
        SharedPreferences prefs = getPrefs();
        return prefs.getString(key, defaultValue);
    }

    public static int getInt2(String key,int defaultValue){
        SharedPreferences prefs = getPrefs();
        return prefs.getInt(key, defaultValue);
    }

    public static <T extends Enum<T>> void putEnum(Enum<T> val) {
        // The key is the constant's runtime class name, which getEnum rebuilds from the Class it
        // is passed.
        String key = val.getClass().getName();
        putString(key, val.name());

        // Updates the cache as well, so a later getEnum returns this value without reading the
        // preferences.
        enumCache.put(key, val);
    }

    public static void clearKey(Class<?> cls) {
        // Writing a null string removes the key from SharedPreferences.
        putString(cls.getName(), null);
    }

    /**
     * Returns the cached value if there is one. Otherwise it reads the preferences and caches the
     * result, including the default when nothing valid is stored.
     */
    public static <T extends Enum<T>> T getEnum(Class<T> cls, T defLanguage) {
        T result = null;
        String key = cls.getName();
        result = (T) enumCache.get(key);
        if (result == null) {
            result = (T) readEnum(cls, defLanguage);
            enumCache.put(key, result);
        }
        return result;
    }

    private static <T extends Enum<T>> T readEnum(Class<T> cls, T defLanguage) {
        String key = cls.getName();
        T result = null;
        String name = getString2(key, null);
        if (name != null) {
            try {
                // A stored name that no longer matches a constant throws; the key is then removed
                // and the default is returned.
                result = Enum.valueOf(cls, name);
            } catch (Exception e) {
                clearKey(cls);
            }
        }
        return (result != null) ? result : defLanguage;
    }

    public static void putObject(String key, Object obj) {
        if (obj != null) {
            try {
                // A null obj is ignored, and a serialization failure is only printed, so the key
                // keeps its previous value in both cases.
                PrefsUtil.putString(key, ApiClient.getMapper().writeValueAsString(obj));
            } catch (JsonProcessingException e) {
                e.printStackTrace();
            }
        }
    }

    public static ArrayList<?> getList(String key, Class<?> clazz) {
        // When the key is absent, an empty string is passed to the parser.
        return ApiClient.parseList(PrefsUtil.getString2(key, ""), clazz);
    }

    public static HashMap<?, ?> getMap(String key, Class<?> keyClass, Class<?> clazz) {
        return ApiClient.parseMap(PrefsUtil.getString2(key, ""), keyClass, clazz);
    }

}
