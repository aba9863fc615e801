/*
 * Stores the logged-in user's id and name in the private dumpling_user preferences file.
 * removeUserData empties that file.
 */
package com.pridenix.dumping.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.pridenix.dumping.bean.Dumpling_UserInfoVo;

/**
 * 饺子模块登录用户的保存
 *
 */
public class Dumpling_SharedPreferenceUtil {

	private static SharedPreferences sp(Context context) {
		return context.getSharedPreferences("dumpling_user", Context.MODE_PRIVATE);
	}

	public static void saveUserData(Context context, Dumpling_UserInfoVo userInfo) {
		sp(context).edit().putString("id", userInfo.getId())
				.putString("userName", userInfo.getUserName()).apply();
	}

	public static void removeUserData(Context context) {
		// clear drops every key in the file, not only id and userName.
		sp(context).edit().clear().apply();
	}
}
