/*
 * Drives GridPasswordView through a real KeyboardUtil by finding keys by label and calling onKey
 * with their codes, then reads the six cells' texts. It expects typed digits to show as dots and
 * extra digits to be dropped. It expects the password listener to get the text and the keyboard to
 * hide once six digits are in. Delete and resetPassword are expected to empty cells.
 */
package com.dradatro.keypassword;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GridPasswordViewTest {

	private final Activity activity = Robolectric.setupActivity(Activity.class);
	private final GridPasswordView grid = new GridPasswordView(activity);
	private String heard;
	private KeyboardView keyboard;
	private KeyboardUtil keyUtil;

	@Before
	public void showKeyboard() {
		activity.setContentView(grid);
		grid.setKeyUtil(keyUtil = new KeyboardUtil(activity, grid.getEditText()));
		grid.setPasswordListener(word -> heard = word);
		// Child 0 of the content frame is the grid set above; child 1 is the keyboard that
		// KeyboardUtil added with addContentView.
		keyboard = (KeyboardView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(1);
	}

	private String type(String labels) {
		for (String label : labels.split(" ")) {
			for (Keyboard.Key key : keyboard.getKeyboard().getKeys()) {
				if (label.equals(key.label.toString())) {
					// Passes the key's first code as a real press would. A label with no matching
					// key, like the empty one, types nothing.
					keyUtil.onKey(key.codes[0], key.codes);
				}
			}
		}
		String cells = "";
		// The test reads grid children 1 to 6 as the cells and joins their texts with "|".
		for (int i = 1; i <= 6; i++) {
			cells += ((TextView) grid.getChildAt(i)).getText() + "|";
		}
		return cells;
	}

	@Test
	public void sixDigitsFillTheCellsReachTheListenerAndHideTheKeyboard() {
		// Seven digits are typed, yet only six cells fill and the password stays 123456.
		assertEquals("●|●|●|●|●|●|", type("1 2 3 4 5 6 7"));
		assertEquals("123456", heard);
		assertEquals("123456", grid.getPassWord());
		assertEquals(View.GONE, keyboard.getVisibility());
	}

	@Test
	public void deleteEmptiesTheLastCellAndResetEmptiesAll() {
		// The leading delete on empty text does nothing; 8 9 0 and then delete leaves two dots,
		// and 89 is the last text heard. The keyboard stays visible.
		assertEquals("●|●|||||", type("删除 8 9 0 删除"));
		assertEquals("89", heard);
		assertEquals(View.VISIBLE, keyboard.getVisibility());
		grid.resetPassword();
		assertEquals("", grid.getPassWord() + grid.getEditText().getText());
		// An empty label list types nothing and only reads the cells.
		assertEquals("||||||", type(""));
	}
}
