/*
 * Robolectric tests of the dumpling module against a local DumplingServer. They cover login and
 * logout through DumplingInterface, the share page Dumpling_DumplingsShareActivity with and
 * without share content, the send flow through the QQ button, loading share content, an unknown
 * share type and the cancel dialog. Each test gets a new server whose url becomes SERVER_URL, the
 * user name n and preset share content. Requests run on real worker threads, so await polls while
 * draining the main looper.
 */
package com.pridenix.dumping;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pridenix.dumping.activity.Dumpling_DumplingsShareActivity;
import com.pridenix.dumping.activity.Dumpling_MainActivity;
import com.pridenix.dumping.base.Dumpling_SinoConfig;
import com.pridenix.dumping.base.Dumpling_SinoConstans;
import com.pridenix.dumping.bean.Dumpling_MakeShareVo;
import com.pridenix.dumping.server.DumplingServer;
import com.pridenix.dumping.util.DumplingCache;
import com.pridenix.dumping.util.Dumpling_HttpMethodSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** Starts the share page with the dumpling server stand-in and the Umeng stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DumplingTest {

	private final Context context = RuntimeEnvironment.getApplication();
	private DumplingServer server;

	@Before
	public void startServer() throws Exception {
		server = new DumplingServer();
		// A new port each run, so SERVER_URL is set again for every test.
		Dumpling_SinoConstans.SERVER_URL = server.url();
		Dumpling_SinoConstans.USER_NAME = "n";
		// Tests of the loading path set this back to null before opening the page.
		Dumpling_SinoConfig.sMakeShare = new Dumpling_MakeShareVo(new Dumpling_MakeShareVo.ResultList(
				"dumpling.example/share", "c", "t", "http://dumpling.example/p.png"));
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/**
	 * Polls up to 200 rounds of 25 ms, about five seconds. Each round idles the main looper so
	 * posted toasts and callbacks run. The final assert fails the test if done never turned true.
	 */
	private static void await(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	private static Dumpling_DumplingsShareActivity open() {
		// The page reads its pannikin id from paySuccessId, so 7 is what the send test expects the
		// server to receive.
		Intent intent = new Intent().putExtra("paySuccessId", "7");
		return Robolectric.buildActivity(Dumpling_DumplingsShareActivity.class, intent).setup().get();
	}

	/**
	 * getNextStartedActivity removes the intent it returns, so each later call sees another
	 * started activity.
	 */
	private static void assertWentToMainPage(Activity activity) {
		assertEquals(Dumpling_MainActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void loginIsRecordedAndLogoutMarksIt() {
		DumplingCache cache = new DumplingCache(context);
		DumplingInterface.login(context, "ann", "42");
		// Idling the main looper lets the login broadcast reach LoginReceiver before the asserts.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("42ann", Dumpling_SinoConstans.USER_ID + Dumpling_SinoConstans.USER_NAME);
		// 1 is the mark LoginReceiver writes. The default 0 would mean no cache file.
		assertEquals(1, cache.get("mark_login", 0));
		assertEquals("ann", context.getSharedPreferences("dumpling_user", 0).getString("userName", null));
		DumplingInterface.logout(context);
		// No idle follows logout, so its changes must take effect before it returns.
		assertEquals("", Dumpling_SinoConstans.USER_ID + Dumpling_SinoConstans.USER_NAME);
		assertEquals(2, cache.get("mark_login", 0));
		assertTrue(context.getSharedPreferences("dumpling_user", 0).getAll().isEmpty());
	}

	@Test
	public void pageWithoutShareContentShowsTitleToastsAndGoesToMainPage() {
		// With no content, the page is expected to hide the right-hand title views and the share
		// button, show a toast and move on at once.
		Dumpling_SinoConfig.sMakeShare = null;
		Dumpling_DumplingsShareActivity activity = open();
		assertEquals("包饺子", ((TextView) activity.findViewById(R.id.template_title_text)).getText());
		for (int id : new int[] {R.id.template_right_img, R.id.template_right_text, R.id.title_right_btn_share}) {
			assertEquals(View.GONE, activity.findViewById(id).getVisibility());
		}
		assertEquals("访问网络失败，请稍后再试", ShadowToast.getTextOfLatestToast());
		assertWentToMainPage(activity);
	}

	@Test
	public void sendSharesTheUrlReportsThePannikinAndGoesToMainPage() throws Exception {
		Dumpling_DumplingsShareActivity activity = open();
		assertFalse(activity.isFinishing());
		// Send opens the share popup. Clicking QQ runs the share, which is expected to end in
		// shareSuccess, leaving for the main page.
		activity.findViewById(R.id.btn_send_dumplings).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		popup.getContentView().findViewById(R.id.btn_dumpling_share_qq).performClick();
		assertWentToMainPage(activity);
		Intent share = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND + " com.tencent.mobileqq", share.getAction() + " " + share.getPackage());
		assertEquals("c\nhttp://dumpling.example/share?name=n&productCode=XN01_NJTV_NJN&pannikin_id=7",
				share.getStringExtra(Intent.EXTRA_TEXT));
		assertFalse(popup.isShowing());
		// changeStatus runs on a worker thread, so the server's list is polled until 7 arrives.
		await(() -> server.changedPannikins.contains("7"));
	}

	@Test
	public void sendWithoutShareContentLoadsItFromTheServer() throws Exception {
		Dumpling_SinoConfig.sMakeShare = null;
		Dumpling_DumplingsShareActivity activity = open();
		View send = activity.findViewById(R.id.btn_send_dumplings);
		send.performClick();
		// The first click, made before any content exists, shows a toast and starts a load instead
		// of the popup.
		assertEquals("网络不好，请稍后再试", ShadowToast.getTextOfLatestToast());
		// Waits for the worker thread's callback to fill sMakeShare from the server's reply.
		await(() -> Dumpling_SinoConfig.sMakeShare != null);
		assertEquals("dumpling.example/share", Dumpling_SinoConfig.sMakeShare.getResultList().getUrl());
		send.performClick();
		// With content loaded, the same button now opens the popup.
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
	}

	@Test
	public void unknownShareTypeIsToldAndLoadsNothing() throws Exception {
		Dumpling_SinoConfig.sMakeShare = null;
		// Type 1 is expected to be unknown to the server. The last four arguments are not used.
		Dumpling_HttpMethodSet.getShareContent(context, "1", "", "", "", "");
		await(() -> "没有这种分享内容".equals(ShadowToast.getTextOfLatestToast()));
		// A non-zero code never runs the callback, so sMakeShare stays null.
		assertNull(Dumpling_SinoConfig.sMakeShare);
	}

	@Test
	public void leavingShowsTheCancelDialogOnceWhoseChoicesStayOrLeave() {
		Dumpling_DumplingsShareActivity activity = open();
		activity.findViewById(R.id.template_left_img).performClick();
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		activity.dispatchKeyEvent(back);
		activity.dispatchKeyEvent(KeyEvent.changeAction(back, KeyEvent.ACTION_UP));
		// The left image and a full back press both ask to leave, but only one dialog may open.
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.btn_dumpling_stay).performClick();
		assertFalse(dialog.isShowing() || activity.isFinishing());
		// Calls onKeyDown directly, then chooses leave on the same dialog object.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		dialog.findViewById(R.id.btn_dumpling_leave).performClick();
		assertWentToMainPage(activity);
	}
}
