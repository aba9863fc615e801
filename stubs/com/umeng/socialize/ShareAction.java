// Stand-in for the Umeng share SDK, which no registry here serves: only what the project calls.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.umeng.socialize.bean.SHARE_MEDIA;

/** Shares through Android's ACTION_SEND to the platform's app, then tells the listener. */
public class ShareAction {

	public static void share(Activity activity, SHARE_MEDIA platform, String title, String text,
			String url, String picUrl, UMShareListener listener) {
		Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
				.setPackage(platform.appPackage)
				.putExtra(Intent.EXTRA_TITLE, title)
				.putExtra(Intent.EXTRA_TEXT, text + "\n" + url)
				.putExtra(Intent.EXTRA_STREAM, Uri.parse(picUrl));
		activity.startActivity(intent);
		// Reports success at once; Umeng reports only when sharing ends, else onError/onCancel.
		listener.onResult(platform);
	}
}
