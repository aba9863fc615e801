/*
 * Shows the screen reached after a successful payment, with its share actions. It builds the share
 * link from the server share config in Dumpling_SinoConfig.sMakeShare, the user name and the
 * pannikin id from the intent, then shows a QQ or WeChat share popup when the send button is
 * tapped. The back key and the left title image both open a cancel dialog instead of leaving. Once
 * the popup has been opened, goMainActivity makes the next onResume go to the main activity;
 * shareSuccess goes there too.
 */
package com.pridenix.dumping.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.pridenix.dumping.R;
import com.pridenix.dumping.base.Dumpling_ShareAbstractActivity;
import com.pridenix.dumping.base.Dumpling_SinoConfig;
import com.pridenix.dumping.base.Dumpling_SinoConstans;
import com.pridenix.dumping.util.Dumpling_HttpMethodSet;
import com.pridenix.dumping.view.Dumpling_CancelSendDumplingsDialog;
import com.pridenix.dumping.view.Dumpling_QQWXShare;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 带分享功能的包饺子页面
 * 
 *
 */
public class Dumpling_DumplingsShareActivity extends
		Dumpling_ShareAbstractActivity {

	private Dumpling_CancelSendDumplingsDialog cancelDialog;
	private Dumpling_QQWXShare qqwxShare;
	private RelativeLayout relativeLayout;
	private Button sendDumplings;
	/**是否跳转到第一页**/
	private boolean goMainActivity = false;
	
	private String shareUrl, shareContent, shareTitle,sharePicUrl, pannikinId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dumpling_activity_dumplings_complete);
		// init reads paySuccessId itself, so the share link already holds the pannikin id even
		// though the assignment below comes later.
		init();
		pannikinId = getIntent().getStringExtra("paySuccessId");
		mTemplateRightImg.setVisibility(View.GONE);
		mTemplateRightText.setVisibility(View.GONE);
		relativeLayout = findViewById(R.id.rl_dumpling_send_dumplings);
		findViewById(R.id.title_right_btn_share).setVisibility(View.GONE);
		mTemplateTitleText.setText("包饺子");
		sendDumplings = findViewById(R.id.btn_send_dumplings);
		sendDumplings.setOnClickListener(this);
		mTemplateLeftImg.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showDialog();
			}
		});
	}

	/**
	 * 初始化
	 */
	private void init() {
		pannikinId = getIntent().getStringExtra("paySuccessId");
		// With no share config it shows a toast and moves to the main page, and qqwxShare stays
		// null until a later init call.
		if(Dumpling_SinoConfig.sMakeShare == null){
			showToast("访问网络失败，请稍后再试");
			goIntent(Dumpling_MainActivity.class);
		}else{
			shareUrl = Dumpling_SinoConfig.sMakeShare.getResultList().getUrl()+"?name="+Uri.encode(Dumpling_SinoConstans.USER_NAME)+"&productCode=XN01_NJTV_NJN"
					+"&pannikin_id="+pannikinId;
			shareContent = Dumpling_SinoConfig.sMakeShare.getResultList().getContent();
			shareTitle = Dumpling_SinoConfig.sMakeShare.getResultList().getTitle();
			sharePicUrl = Dumpling_SinoConfig.sMakeShare.getResultList().getPicurl();
			if(!shareUrl.contains("://")){
				shareUrl = "http://"+shareUrl;
			}
			qqwxShare = new Dumpling_QQWXShare(this);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key shows the dialog and the event ends here.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			showDialog();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * 显示弹框
	 */
	private void showDialog() {
		// The dialog is created once and reused, and the isShowing check keeps a repeat back press
		// from showing it twice.
		if (cancelDialog == null) {
			cancelDialog = new Dumpling_CancelSendDumplingsDialog(this);
		}
		if (!cancelDialog.isShowing()) {
			cancelDialog.show();
		}
	}

	@Override
	public void onAntiViolence(View v) {
		if (v.getId() == R.id.btn_send_dumplings) {

			// With the config still missing, the tap only starts a fresh share-content request;
			// the user has to tap again after it arrives.
			if(Dumpling_SinoConfig.sMakeShare == null){
				showToast("网络不好，请稍后再试");
				Dumpling_HttpMethodSet.getShareContent(Dumpling_DumplingsShareActivity.this,
						"10004", "", "", "", "");
			}else{
				// Covers the case where the config was missing in onCreate but has loaded since,
				// so the share fields and popup are built now.
				if (qqwxShare == null) init();
				qqwxShare.onShare(relativeLayout,new Dumpling_QQWXShare.Dumpling_ShareListener() {

					@Override
					public void qqShare() {
						// qq分享
						setShare(shareContent, shareTitle, SHARE_MEDIA.QQ,
								shareUrl, 0, sharePicUrl);
						// Both share paths call setShare first, then send the status change for
						// this pannikin id, then close the popup.
						Dumpling_HttpMethodSet.changeStatus(Dumpling_DumplingsShareActivity.this,
								pannikinId);
						qqwxShare.sharePopDismiss();
					}

					@Override
					public void wxShare() {
						// 微信分享
						setShare(shareContent, shareTitle, SHARE_MEDIA.WEIXIN,
								shareUrl, 0, sharePicUrl);
						Dumpling_HttpMethodSet.changeStatus(Dumpling_DumplingsShareActivity.this,
								pannikinId);
						qqwxShare.sharePopDismiss();
					}

				});
				// Set as soon as the popup opens, whether or not a share is chosen, so the next
				// onResume leaves this page.
				goMainActivity = true;
			}
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Returning here from the share app resumes this activity, and the flag then sends the
		// user to the main page.
		if (goMainActivity) {
			goIntent(Dumpling_MainActivity.class);
		}
	}

	@Override
	protected void shareSuccess() {
		// Leads to the same main page as the onResume path after a share has completed.
		goIntent(Dumpling_MainActivity.class);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 分享配置未加载时qqwxShare未创建
		if (qqwxShare != null) {
			qqwxShare.sharePopDismiss();
		}
	}
}
