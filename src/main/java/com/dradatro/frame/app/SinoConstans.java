/*
 * Holds the constants shared across the app: preference key names for the stored user profile,
 * server and service base addresses, share-type codes and the name of the preference file. Most
 * members are final, but SERVER and isForeground are plain mutable statics, so any class can
 * reassign them at runtime and their values depend on that code.
 */
package com.dradatro.frame.app;

public class SinoConstans
{
    
    public static final String BLANK = " ";
    /**
     * Empty string that SinoValueManager passes as the default when it reads the user id and
     * product id from preferences.
     */
    public static final String BLANK_ES = "";
    public static final String RESULT_OK = "0000";
    public static final String KEY_IMEI = "phone_imei";
    public static final String KEY_VERSION = "version_code";
    public static final String LOG_URL = "http://192.168.10.86:8080/logpanel/api/logs/save";
    public static final int SERVER_FLAG = 0;
    public static final int SERVER_174FLAG = 1;
    public static final String SERVER_174URL = "http://192.168.10.174:8081";
    public static final String SERVER_URL = "http://192.168.10.86:8080/api/v10";
    public static final String URL = "http://api.platproduct.example/";
    public static final String SHARE_ICON = "1";
    public static final String SHARE_QR_CODE = "2";
    /* 用户信息开始 */
    public static final String KEY_USER_PHONE = "user_phone";
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_USER_IMG = "user_img";
    public static final String KEY_USER_NICKNAME = "user_nickname";
    public static final String KEY_USER_ADDRESS = "user_address";
    public static final String KEY_USER_MESSAGENUM = "user_messagenum";
    public static final String KEY_USER_CENTERID = "user_centerid";
    public static final String KEY_USER_SCORE = "user_score";
    public static final String KEY_USER_SEX = "user_sex";
    /**
     * Used by SinoValueManager.getProductID as a preference key; its text is the same as
     * USER_CENTER_APPMARK and the productCode put into the dumpling share link.
     */
    public static final String KEY_PRODUCT_ID = "XN01_NJTV_NJN";
    /* 用户信息结束 */
    
    //广播
    public static final String KEY_BalanceReceiver= "com.pridenix.wallet.receiver.ChangeBalanceReciver"; //余额变化广播
    
    
    /* 配置文件开始 */
    public static final String SHAREDPREFERENCE_CONFIG = "sino_sp_config";
    /* 配置文件结束 */
    public static final String URL_GET_MESSAGE_CODE = "counts/counts_sendSms.action";
    /**
     * Starts empty and is not final, so it holds whatever address other code last assigned.
     */
    public static String SERVER = "";
    
    public static final String USER_CENTER = "http://api.ucenter.example/";
    public static final String USER_CENTER_APPMARK = "XN01_NJTV_NJN";
    
    /**
     * Mutable flag that every class reads and writes through this one shared static field.
     */
    public static boolean isForeground = false;
}
