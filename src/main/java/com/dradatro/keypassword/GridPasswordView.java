/*
 * Shows a six-cell masked password entry. initView inflates a layout holding an EditText, blocks
 * the system keyboard on it and appends six equal-width cells. A KeyboardUtil handed to setKeyUtil
 * then drives the cells: each typed character masks the cell at its index, each delete blanks it,
 * and onFinished stores the text, tells the PasswordListener and hides the keyboard once six
 * characters are in. resetPassword blanks the cells and clears the stored text.
 */
package com.dradatro.keypassword;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridenix.lanjingning.R;

/**
 * 密码框
 *
 */
public class GridPasswordView extends LinearLayout {

	private static final String DEFAULT_TRANSFORMATION = "●";
	private static final int DEFAULT_PASSWORDLENGTH = 6;

	protected String mPassword = "";

	private EditText edit;
	private TextView[] viewArr;
	private PasswordListener mPasswordListener;
	private Context context;
	/**
	 * Never reassigned in this class, so initView always resolves its layout, drawable and id by
	 * name through parseResLoc.
	 */
	private boolean isLibrary = true;

	public GridPasswordView(Context context) {
		super(context);
		initView(context);
	}

	public GridPasswordView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	@SuppressLint("NewApi")
	private void initView(Context context){
		// Must be set before any parseResLoc call, because MResource.getIdByName is given this
		// field.
		this.context = context;
		viewArr = new TextView[DEFAULT_PASSWORDLENGTH];
		Drawable cellBackground;
		if (isLibrary) {
			cellBackground = getResources().getDrawable(parseResLoc("R.drawable.pwd_right_border"));
			LayoutInflater.from(context).inflate(parseResLoc("R.layout.pwd_view"), this);
			edit = findViewById(parseResLoc("R.id.edit"));
		}else {
			cellBackground = getResources().getDrawable(R.drawable.activity);
			LayoutInflater.from(context).inflate(R.mipmap.guide_1, this);
			edit = findViewById(R.id.edit);
		}
		// TYPE_NULL keeps the soft keyboard from opening for the field, so characters arrive only
		// through the KeyboardUtil callbacks.
		edit.setInputType(InputType.TYPE_NULL);
		edit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
				DEFAULT_PASSWORDLENGTH) });


		for (int i = 0; i < DEFAULT_PASSWORDLENGTH; i++) {
			TextView tv = new TextView(context);
			tv.setBackground(cellBackground);
			//位于view中的gravity  文字居中显示
			tv.setGravity(Gravity.CENTER);

			//lp 宽度均分
			LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
			addView(tv, lp);

			viewArr[i] = tv;
		}
	}

	/**
	 * 根据资源通过字符串加载
	 * @param rString 格式如：R.drawable.pwd_right_border
	 * @return
	 */
	private int parseResLoc(String rString){
		// For example, "R.drawable.pwd_right_border" splits into "R", "drawable" and
		// "pwd_right_border": loc[1] is the resource type and loc[2] the name; any other number of
		// parts yields -1.
		String[] loc = rString.split("\\.");
		int result = -1;
		if (loc.length == 3) {
			result = MResource.getIdByName(context, loc[1], loc[2]);
		}
		return result;
	}

	public void setKeyUtil(final KeyboardUtil keyUtil) {
		keyUtil.setFinishListener(new KeyboardUtil.FinishListener() {
			@Override
			public void onInputChar(int length) {
				// length is used as the cell index, and the guard keeps a seventh character from
				// writing past viewArr.
				if(length < DEFAULT_PASSWORDLENGTH){
					viewArr[length].setText(DEFAULT_TRANSFORMATION);
				}
			}

			@Override
			public void onFinished(String cipherText) {
				mPassword = cipherText;
				if (mPasswordListener != null)
					mPasswordListener.setPassWord(cipherText);
				// The keyboard is hidden only at exactly six characters, but the listener and
				// mPassword are updated on every finish.
				if(cipherText.length() == DEFAULT_PASSWORDLENGTH)
					keyUtil.hideKeyboard();
			}

			@Override
			public void deleteChar(int length) {
				if(length < DEFAULT_PASSWORDLENGTH){
					viewArr[length].setText("");
				}
			}
		});
	}

	public void setPasswordListener(PasswordListener l){
		mPasswordListener = l;
	}

	public EditText getEditText(){
		return edit;
	}

	public interface PasswordListener{
		void setPassWord(String word);
	}

	public String getPassWord(){
		return mPassword;
	}

	/**
	 * 清空密码
	 */
	public void resetPassword() {
		// The loop runs over the length of the stored password, so it must come before mPassword
		// is reset to empty.
		for (int i = 0; i < mPassword.length(); i++) {
			viewArr[i].setText("");
		}
		mPassword = "";
		edit.setText("");
	}

}
