/*
 * Reads and writes key-value pairs in the private preferences file named by
 * SinoConstans.SHAREDPREFERENCE_CONFIG, which every call opens again through sp. put picks the
 * typed setter from the value's runtime class. get reads the whole map, so a value comes back with
 * the type it had when saved. All writes use apply, so they show in memory at once and reach disk
 * later.
 */
package com.dradatro.frame.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.dradatro.frame.app.SinoConstans;

/**
 * SinoConstans.SHAREDPREFERENCE_CONFIG 文件的读写
 */
public class SharedPreferenceUtil
{
    
    private static SharedPreferences sp(Context context)
    {
        return context.getSharedPreferences(SinoConstans.SHAREDPREFERENCE_CONFIG,
                Context.MODE_PRIVATE);
    }
    
    /**
     * 按值的类型保存，其他类型存为字符串
     */
    public static void put(Context context, String key, Object object)
    {
        SharedPreferences.Editor editor = sp(context).edit();
        if (object instanceof Integer)
        {
            editor.putInt(key, (Integer) object);
        }
        else if (object instanceof Boolean)
        {
            editor.putBoolean(key, (Boolean) object);
        }
        else if (object instanceof Float)
        {
            editor.putFloat(key, (Float) object);
        }
        else if (object instanceof Long)
        {
            editor.putLong(key, (Long) object);
        }
        else
        {
            // Any other type, null included, goes through String.valueOf: a Double 1.5 is stored
            // as "1.5" and null as "null", and get later returns these as Strings.
            editor.putString(key, String.valueOf(object));
        }
        editor.apply();
    }
    
    /**
     * 取保存时的类型的值，没有则返回默认值
     */
    public static Object get(Context context, String key, Object defaultObject)
    {
        // getAll needs no type, so a stored Integer comes back as an Integer. A missing key gives
        // null and so the default, whose type is never checked against the stored one.
        Object value = sp(context).getAll().get(key);
        return value != null ? value : defaultObject;
    }
    
    public static boolean contains(Context context, String key)
    {
        return sp(context).contains(key);
    }
    
    public static void remove(Context context, String key)
    {
        sp(context).edit().remove(key).apply();
    }
    
    public static void clear(Context context)
    {
        sp(context).edit().clear().apply();
    }
}
