/*
 * Wraps one SharedPreferences file behind a lazily created, process-wide instance. It offers typed
 * put and get methods, plus Gson-based storage of whole objects as JSON strings. putObject and
 * getObject go through the string methods, so stored objects share the key space with plain
 * values.
 */
package com.ixrazo.core.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.Set;

/**
 * Sharedpreference存储工具
 */
public class RSharedPreferUtil {
    /**
     * Read only once, when the instance is first built. It must be set before the first
     * getInstance call, because later changes do not reopen the file.
     */
    public static String TAG_SHARE = "";//SP存储的文件名标记
    private static RSharedPreferUtil instance;
    private SharedPreferences mSPref;
    private Gson gson;

    /**
     * Only the first caller's context is used to open the file.
     */
    private RSharedPreferUtil(Context context) {
        mSPref = context.getSharedPreferences(TAG_SHARE, Context.MODE_PRIVATE);
        gson = new Gson();
    }

    public static RSharedPreferUtil getInstance(Context context) {
        // Double-checked locking: the unlocked check skips the lock once the instance exists. The
        // second check stops two threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (RSharedPreferUtil.class) {
                if (instance == null) {
                    instance = new RSharedPreferUtil(context);
                }
            }
        }
        return instance;
    }

    public void putBooleanValue(String key, boolean value) {
        SharedPreferences.Editor editor = mSPref.edit();
        editor.putBoolean(key, value);
        // commit writes synchronously on the calling thread and returns a success flag that is
        // ignored here; remove uses the asynchronous apply instead.
        editor.commit();
    }

    public void putIntValue(String key, int value) {
        SharedPreferences.Editor editor = mSPref.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public void putLongValue(String key, long value) {
        SharedPreferences.Editor editor = mSPref.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public void putStringValue(String key, String value) {
        SharedPreferences.Editor editor = mSPref.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public void putSetValue(String key, Set<String> value) {
        SharedPreferences.Editor editor = mSPref.edit();
        editor.putStringSet(key, value);
        editor.commit();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mSPref.getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return mSPref.getInt(key, defValue);
    }

    /**
     * The primitive from SharedPreferences is autoboxed into the Long return type.
     */
    public Long getLong(String key, long defValue) {
        return mSPref.getLong(key, defValue);
    }

    public String getString(String key, String defValue) {
        return mSPref.getString(key, defValue);
    }

    public Set<String> getStringSet(String key, Set<String> defValues) {
        return mSPref.getStringSet(key, defValues);
    }

    public void putObject(String key, Object obj) {
        String json = gson.toJson(obj);
        putStringValue(key, json);
    }

    public <T> T getObject(String key, Class<T> clazz) {
        // A missing key yields an empty string, which Gson turns into null rather than throwing.
        return gson.fromJson(getString(key, ""), clazz);
    }

    public void remove(String key) {
        mSPref.edit().remove(key).apply();
    }
}
