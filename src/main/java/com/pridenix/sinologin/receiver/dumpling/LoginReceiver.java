/*
 * Takes the Dumpling_UserInfoVo from the broadcast's userInfo extra. It makes that user current in
 * Dumpling_SinoConstans, saves them to the dumpling_user preferences and writes 1 under the cache
 * key mark_login.
 */
package com.pridenix.sinologin.receiver.dumpling;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pridenix.dumping.base.Dumpling_SharedPreferenceUtil;
import com.pridenix.dumping.base.Dumpling_SinoConstans;
import com.pridenix.dumping.bean.Dumpling_UserInfoVo;
import com.pridenix.dumping.util.DumplingCache;

/**
 * 记录DumplingInterface.login广播的用户
 *
 */
public class LoginReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// A missing extra gives null, and the next line then throws.
		Dumpling_UserInfoVo userInfo = (Dumpling_UserInfoVo) intent.getSerializableExtra("userInfo");
		Dumpling_SinoConstans.USER_ID = userInfo.getId();
		Dumpling_SinoConstans.USER_NAME = userInfo.getUserName();
		Dumpling_SharedPreferenceUtil.saveUserData(context, userInfo);
		// DumplingTest reads 1 here after login and 2 after logout.
		new DumplingCache(context).put("mark_login", 1);
	}
}
