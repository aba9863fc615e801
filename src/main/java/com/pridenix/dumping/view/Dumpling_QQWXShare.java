/*
 * Inflates a two-button popup once and shows it across the bottom of a given view. Each show
 * stores the listener that the QQ and WeChat buttons call. A button press does not close the
 * popup; the caller does that with sharePopDismiss.
 */
package com.pridenix.dumping.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.pridenix.dumping.R;

/**
 * 选择QQ或微信分享的弹窗
 *
 */
public class Dumpling_QQWXShare {

	private final PopupWindow popupWindow;
	private Dumpling_ShareListener mListener;

	public Dumpling_QQWXShare(Activity activity) {
		View view = LayoutInflater.from(activity).inflate(R.layout.dumpling_pop_share, null);
		// The final true makes the popup focusable, so it takes key events such as back.
		popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
		// mListener stays null until onShare has run. The buttons can only be pressed while the
		// popup shows, and onShare sets the listener before showing it.
		view.findViewById(R.id.btn_dumpling_share_qq).setOnClickListener(v -> mListener.qqShare());
		view.findViewById(R.id.btn_dumpling_share_wx).setOnClickListener(v -> mListener.wxShare());
	}

	/**
	 * 在parent底部弹出
	 */
	public void onShare(View parent, Dumpling_ShareListener listener) {
		mListener = listener;
		popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
	}

	public void sharePopDismiss() {
		popupWindow.dismiss();
	}

	public interface Dumpling_ShareListener {
		void qqShare();

		void wxShare();
	}
}
