// Stands in for FastSave (com.appizona.yehiahd:fastsave), which no registry serves: a key-value store on
// SharedPreferences; objects are kept as Gson JSON. Only the members the project calls.
package com.appizona.yehiahd.fastsave;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

public class FastSave {
    private static FastSave instance;
    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    private FastSave(Context context) {
        prefs = context.getSharedPreferences(context.getPackageName() + ".FastSave", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        instance = new FastSave(context.getApplicationContext());
    }

    public static FastSave getInstance() {
        if (instance == null) throw new IllegalStateException("FastSave.init(context) was not called");
        return instance;
    }

    public void saveInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public void saveBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public void saveString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public <T> void saveObject(String key, T object) {
        prefs.edit().putString(key, gson.toJson(object)).apply();
    }

    public <T> T getObject(String key, Class<T> classType) {
        String json = prefs.getString(key, null);
        return json == null ? null : gson.fromJson(json, classType);
    }

    public boolean isKeyExists(String key) {
        return prefs.contains(key);
    }

    public void deleteValue(String key) {
        prefs.edit().remove(key).apply();
    }
}
