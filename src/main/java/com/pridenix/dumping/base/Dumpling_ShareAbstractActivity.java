/*
 * Base page that finds the shared title-bar views each time a layout is set and sends every click
 * it listens to into the subclass's onAntiViolence. It adds helpers for a short toast, for moving
 * to another page and for sharing. setShare passes the content to ShareAction and calls the
 * subclass's shareSuccess when the share reports back.
 */
package com.pridenix.dumping.base;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.pridenix.dumping.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 带标题栏和分享的页面基类
 *
 */
public abstract class Dumpling_ShareAbstractActivity extends Activity implements View.OnClickListener {

	protected ImageView mTemplateLeftImg, mTemplateRightImg;
	protected TextView mTemplateTitleText, mTemplateRightText;

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Runs after super.setContentView so the layout's views exist. A layout without these ids
		// leaves the matching fields null.
		mTemplateLeftImg = findViewById(R.id.template_left_img);
		mTemplateRightImg = findViewById(R.id.template_right_img);
		mTemplateTitleText = findViewById(R.id.template_title_text);
		mTemplateRightText = findViewById(R.id.template_right_text);
	}

	@Override
	public void onClick(View v) {
		onAntiViolence(v);
	}

	public abstract void onAntiViolence(View v);

	/** 分享成功后调用 */
	protected abstract void shareSuccess();

	protected void showToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}

	/** 打开cls页面并关闭本页 */
	public void goIntent(Class<?> cls) {
		startActivity(new Intent(this, cls));
		// finish right after startActivity closes this page, so going back from the new page skips
		// it.
		finish();
	}

	/** flag暂未使用 */
	protected void setShare(String content, String title, SHARE_MEDIA platform, String url,
			int flag, String picUrl) {
		// The callback ignores which platform it reports. The flag argument is not passed on.
		ShareAction.share(this, platform, title, content, url, picUrl, media -> shareSuccess());
	}
}
