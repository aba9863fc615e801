// Stand-in for the Umeng share SDK, which no registry here serves: only what the project calls.
package com.umeng.socialize.bean;

/** The share platforms, each with the package of its app. */
public enum SHARE_MEDIA {
	/**
	 * Umeng's enum lists many more platforms.
	 */
	QQ("com.tencent.mobileqq"), WEIXIN("com.tencent.mm");

	public final String appPackage;

	SHARE_MEDIA(String appPackage) {
		this.appPackage = appPackage;
	}
}
