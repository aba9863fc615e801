/*
 * Confirm dialog tied to a share page. Leave dismisses it and moves to Dumpling_MainActivity
 * through the page's goIntent, which also finishes the page. Stay only dismisses it.
 */
package com.pridenix.dumping.view;

import android.app.Dialog;

import com.pridenix.dumping.R;
import com.pridenix.dumping.activity.Dumpling_MainActivity;
import com.pridenix.dumping.base.Dumpling_ShareAbstractActivity;

/**
 * 取消送饺子的确认框：离开回到饺子首页，或留下继续送
 *
 */
public class Dumpling_CancelSendDumplingsDialog extends Dialog {

	public Dumpling_CancelSendDumplingsDialog(final Dumpling_ShareAbstractActivity activity) {
		super(activity);
		setContentView(R.layout.dumpling_dialog_cancel_send);
		findViewById(R.id.btn_dumpling_leave).setOnClickListener(v -> {
			// Dismissed before goIntent so the dialog is gone before its activity finishes.
			dismiss();
			activity.goIntent(Dumpling_MainActivity.class);
		});
		findViewById(R.id.btn_dumpling_stay).setOnClickListener(v -> dismiss());
	}
}
