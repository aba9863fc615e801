package com.pridenix.dumping;

import android.content.Context;
import android.content.Intent;

import com.pridenix.dumping.base.Dumpling_SharedPreferenceUtil;
import com.pridenix.dumping.base.Dumpling_SinoConstans;
import com.pridenix.dumping.bean.Dumpling_UserInfoVo;
import com.pridenix.dumping.util.DumplingCache;

/**
 * 饺子模块接口
 *
 */
public class DumplingInterface {

    /**
     * 退出登录
     * @param context
     */
    public static void logout(Context context){
    	// User statics are cleared before the cache is checked. A missing dumpling_code reads
    	// as 0, so the cache is cleared; mark_login is set to 2 after that, so it stays.
    	DumplingCache cache = new DumplingCache(context);
    	Dumpling_SinoConstans.USER_ID = "";
    	Dumpling_SinoConstans.USER_NAME = "";
    	Dumpling_SharedPreferenceUtil.removeUserData(context);
        int code = (Integer) cache.get("dumpling_code",0);
		if(code == 0 || code == 100){
			cache.clear();
		}
    	cache.put("mark_login", 2);
    	
    }
    
    /**
     * 登录成功
     * @param context
     * @param userName
     * @param userId
     */
    public static void login(Context context, String userName, String userId){
    	Dumpling_UserInfoVo userInfo = new  Dumpling_UserInfoVo();
		userInfo.setUserName(userName);
		userInfo.setId(userId);
		Intent i = new Intent();
		i.putExtra("code", "");
		i.putExtra("userInfo", userInfo);
		// Nothing is stored here; login state changes only in receivers registered for this
		// action. The user info object goes into the intent as an extra.
		i.setAction("com.pridenix.sinologin.receiver.dumpling.LoginReceiver.ljn");
		context.sendBroadcast(i);
    }
}
