/*
 * Looks up a resource id by type and name in the app's own package, so no R class is needed.
 */
package com.dradatro.keypassword;

import android.content.Context;

/**
 * 按名称取资源id，供作为库使用时调用
 *
 */
public class MResource {

	/** 找不到时为0 */
	public static int getIdByName(Context context, String type, String name) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}
