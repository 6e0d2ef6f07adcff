package com.melnodex.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

/**
 * Preferences访问类
 */
public final class PrefsHelper {

    /**
     * prefs and editor are static but set by the constructor. An instance must be created before
     * any static method is used. The last one created decides the file for all callers.
     */
    private static SharedPreferences prefs;

    private static Editor editor;

    /**
     * 以{@link android.content.Context#MODE_PRIVATE}模式打开
     * 
     * @param context
     *            {@link Context}
     * @param name
     *            Preferences文件名
     */
    public PrefsHelper(final Context context, final String name) {
        prefs = context.getSharedPreferences(name,
                Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    /**
     * 获取指定int键的值
     * 
     * @param key
     * @return 不存在或解析失败返回0
     */
    public static int getInt(final String key) {
        // Every value is stored as a string. A missing key or text that is not an int gives 0.
        int result = 0;
        final String str = readRaw(key);
        if (null != str) {
            try {
                result = Integer.parseInt(str);
            } catch (final Exception e) {
            }
        }
        return result;
    }

    /**
     * 写INT值
     * 
     * @param key
     * @param value
     */
    public static void putInt(final String key, final int value) {
        commitValue(key, String.valueOf(value));
    }

    /**
     * 设置String区域的值
     * 
     * @param key
     * @param value
     */
    public static void putString(final String key, final String value) {
        commitValue(key, value);
    }

    /**
     * 根据key 读取boolean值
     * 
     * @param key
     * @param defVal
     *            不存在时的默认值
     * @return
     */
    public static boolean getBoolean(final String key, final boolean defVal) {
        boolean bool = defVal;
        final String str = readRaw(key);
        if (null != str) {
            // Any stored string other than "TRUE" reads as false. The default is used only when
            // the key is absent.
            bool = "TRUE".equals(str);
        }
        return bool;
    }

    /**
     * 根据key读取String的值
     * 
     * @param key
     * @return 不存在时返回null
     */
    public static String getString(final String key) {
        return readRaw(key);
    }

    /**
     * 写数据
     * 
     * @param key
     * @param value
     */
    private static void commitValue(final String key, final String value) {
        editor.putString(key, value);
        // commit() writes synchronously on the calling thread, so each put blocks until it is
        // saved.
        editor.commit();
    }

    /**
     * 设置Boolean的值
     * 
     * @param param
     *            键值
     * @param value
     *            需要存储的值
     */
    public static void putBoolean(final String param, final boolean value) {
        commitValue(param, value ? "TRUE" : "FALSE");
    }

    /**
     * 读取原始的数据
     * 
     * @param param
     *            键值
     * @return 原始数据
     */
    private static String readRaw(final String param) {
        return prefs.getString(param, null);
    }
}
