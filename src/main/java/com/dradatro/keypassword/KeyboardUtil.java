/*
 * Builds a number keyboard from resources found by name and places it at the bottom of the
 * activity's content. It types each key press into the given EditText. After every press it
 * reports to the FinishListener: first the index of a character added or deleted, then the whole
 * text.
 */
package com.dradatro.keypassword;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * 数字键盘：显示在页面底部，按键输入到密码框的EditText中
 *
 */
public class KeyboardUtil implements KeyboardView.OnKeyboardActionListener {

	private final EditText edit;
	private final KeyboardView keyboardView;
	/**
	 * Must be set before the first key press, because onKey calls it with no null check.
	 */
	private FinishListener mFinishListener;

	public KeyboardUtil(Activity activity, EditText edit) {
		this.edit = edit;
		keyboardView = (KeyboardView) LayoutInflater.from(activity).inflate(
				MResource.getIdByName(activity, "layout", "pwd_keyboard"), null);
		keyboardView.setKeyboard(new Keyboard(activity,
				MResource.getIdByName(activity, "xml", "pwd_keyboard")));
		keyboardView.setOnKeyboardActionListener(this);
		// addContentView lays the keyboard over the existing content. hideKeyboard only sets it to
		// GONE.
		activity.addContentView(keyboardView, new FrameLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
	}

	public void setFinishListener(FinishListener l) {
		mFinishListener = l;
	}

	public void hideKeyboard() {
		keyboardView.setVisibility(View.GONE);
	}

	@Override
	public void onKey(int primaryCode, int[] keyCodes) {
		Editable text = edit.getText();
		int length = text.length();
		if (primaryCode == Keyboard.KEYCODE_DELETE) {
			if (length > 0) {
				// Removes the last character: "89" (length 2) becomes "8", and deleteChar(1) is
				// sent. Empty text is left alone, and no deleteChar is sent.
				text.delete(length - 1, length);
				mFinishListener.deleteChar(length - 1);
			}
		} else {
			// 数字键没有codes，取的是标签的字符；长度已满时被EditText的长度限制挡掉
			text.append((char) primaryCode);
			// Comparing the lengths shows whether the character was kept. onInputChar is sent only
			// then, with the old length as index: 0 for the first digit, 5 for the sixth.
			if (text.length() > length) {
				mFinishListener.onInputChar(length);
			}
		}
		// Runs after every press, even one that changed nothing, so the listener always gets the
		// current full text.
		mFinishListener.onFinished(text.toString());
	}

	@Override
	public void onPress(int primaryCode) {
	}

	@Override
	public void onRelease(int primaryCode) {
	}

	@Override
	public void onText(CharSequence text) {
	}

	@Override
	public void swipeLeft() {
	}

	@Override
	public void swipeRight() {
	}

	@Override
	public void swipeDown() {
	}

	@Override
	public void swipeUp() {
	}

	public interface FinishListener {
		void onInputChar(int index);

		/** 每次按键后的全部输入 */
		void onFinished(String text);

		void deleteChar(int index);
	}
}
