/*
 * Runs a two-level value cache: an in-memory map taken from SinoApplication is checked first, then
 * SharedPreferenceUtil. putValue always writes memory and writes preferences only when asked;
 * getValue reads memory, then preferences, then falls back to the default. removeLogIn clears
 * eight user keys from both levels, while removeValue touches only preferences. getUserId and
 * getProductID read preferences alone, so a value saved with isAddSP false is invisible to them.
 */
package com.dradatro.frame.app;

import android.content.Context;

import com.dradatro.frame.util.SharedPreferenceUtil;

import java.util.Map;

public class SinoValueManager
{
    
    /**
     * Taken once when the class is first loaded; every method here works on this same map.
     */
    private static Map<String, Object> sMap = SinoApplication.getMap();
    
    /**
     * 先从内存取值，再从SHAREDPREFERENCE取值，都没有则返回默认值
     * @param context
     * @param key
     * @param defaultObject
     * @return
     */
    public static Object getValue(Context context, String key,
            Object defaultObject)
    {
        Object ret = null;
        // A null key skips both lookups and returns null, not defaultObject.
        if (key != null)
        {
            // containsKey rather than a null check, so a key stored in memory with a null value
            // returns null and never falls through to preferences.
            if (sMap.containsKey(key))
            {
                ret = sMap.get(key);
            }
            else if (SharedPreferenceUtil.contains(context, key))
            {
                ret =
                        SharedPreferenceUtil.get(context, key, defaultObject);
            }
            else
            {
                ret = defaultObject;
            }
        }
        return ret;
    }
    
    /**
     * 清除用户所有的账号信息
     * @param context
     */
    public static void removeLogIn(Context context)
    {
        // Each key is removed from preferences and memory in turn; KEY_USER_SEX and KEY_PRODUCT_ID
        // are not among the eight keys and survive logout.
        SharedPreferenceUtil.remove(context,
                SinoConstans.KEY_USER_PHONE);
        sMap.remove(SinoConstans.KEY_USER_PHONE);
        SharedPreferenceUtil.remove(context,
                SinoConstans.KEY_USER_ID);
        sMap.remove(SinoConstans.KEY_USER_ID);
        SharedPreferenceUtil.remove(context,
                SinoConstans.KEY_USER_IMG);
        sMap.remove(SinoConstans.KEY_USER_IMG);
        SharedPreferenceUtil.remove(context,
                SinoConstans.KEY_USER_NICKNAME);
        sMap.remove(SinoConstans.KEY_USER_NICKNAME);
        SharedPreferenceUtil.remove(context,
                SinoConstans.KEY_USER_SCORE);
        sMap.remove(SinoConstans.KEY_USER_SCORE);
        SharedPreferenceUtil.remove(context,
                SinoConstans.KEY_USER_MESSAGENUM);
        sMap.remove(SinoConstans.KEY_USER_MESSAGENUM);
        SharedPreferenceUtil.remove(context,
                SinoConstans.KEY_USER_ADDRESS);
        sMap.remove(SinoConstans.KEY_USER_ADDRESS);
        SharedPreferenceUtil.remove(context,
                SinoConstans.KEY_USER_CENTERID);
        sMap.remove(SinoConstans.KEY_USER_CENTERID);
    }
    
    /**
     * 保存值到内存
     * @param context
     * @param key
     * @param value
     * @param isAddSP 是否把内存变量同步到SHAREDPREFERENCE中
     */
    public static void putValue(Context context, String key, Object value,
            boolean isAddSP)
    {
        // Memory is written whatever isAddSP is, so getValue sees the new value at once even when
        // preferences keep an older one.
        sMap.put(key, value);
        if (isAddSP)
        {
            SharedPreferenceUtil.put(context, key, value);
        }
    }
    
    /**
     * 清空内存中的值
     * @param context
     * @param isSp true:如果缓存进SHAREDPREFERENCE，则同时清空之 false:不需要清空 
     */
    public static void clearValue(Context context, boolean isSp)
    {
        // With isSp false only memory is emptied, and getValue then falls back to whatever
        // preferences still hold.
        sMap.clear();
        if (isSp)
        {
            SharedPreferenceUtil.clear(context);
        }
    }
    
    /**
     * 移除二级缓存
     * @param context
     * @param key
     */
    public static void removeValue(Context context, String key)
    {
        // Only the preference copy goes; a value still in sMap keeps being returned by getValue.
        SharedPreferenceUtil.remove(context, key);
    }
    
    /**
     * 得到用户id   
     * @param context 上下文
     * @return
     */
    public static String getUserId(Context context)
    {
        String userId = null;
        // Preferences only: a user id put with isAddSP false returns null here; if the key exists,
        // the BLANK_ES default is not used.
        Object obj =
                SharedPreferenceUtil.contains(context,
                        SinoConstans.KEY_USER_ID) ? SharedPreferenceUtil.get(context,
                        SinoConstans.KEY_USER_ID, SinoConstans.BLANK_ES)
                        : null;
        if (null != obj)
        {
            // The stored value must be a String; any other type makes this cast throw
            // ClassCastException.
            userId = (String) obj;
        }
        return userId;
    }
    
    /**
     * 得到产品id   
     * @param context 上下文
     * @return
     */
    public static String getProductID(Context context)
    {
        String productID = null;
        Object obj =
                SharedPreferenceUtil.contains(context,
                        SinoConstans.KEY_PRODUCT_ID) ? SharedPreferenceUtil.get(context,
                        SinoConstans.KEY_PRODUCT_ID, SinoConstans.BLANK_ES)
                        : null;
        if (null != obj)
        {
            productID = (String) obj;
        }
        return productID;
    }
}
