/*
 * Each call builds a GET url from Dumpling_SinoConstans.SERVER_URL plus a path and query, fetches
 * it on a new thread and parses the whole body as one JSON object. On code 0 the optional callback
 * runs on that same worker thread and nothing is shown. Any other code, or any exception,
 * including one thrown by the callback, ends in a toast posted to the main looper.
 */
package com.pridenix.dumping.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.pridenix.dumping.base.Dumpling_SinoConfig;
import com.pridenix.dumping.base.Dumpling_SinoConstans;
import com.pridenix.dumping.bean.Dumpling_MakeShareVo;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

/**
 * 饺子服务器的接口，请求和结果都在子线程；服务器返回code 0为成功，否则在主线程提示msg
 *
 */
public class Dumpling_HttpMethodSet {

	private interface Success {
		/**
		 * May throw: request catches it and shows the network-failure text, so a malformed success
		 * reply looks like a failed request.
		 */
		void onSuccess(JSONObject result) throws Exception;
	}

	/**
	 * 取分享内容，存到Dumpling_SinoConfig.sMakeShare；后四个参数暂未使用
	 */
	public static void getShareContent(Context context, String type, String a, String b,
			String c, String d) {
		request(context, "getShareContent?type=" + type, result -> {
			JSONObject share = result.getJSONObject("resultList");
			// A missing field throws JSONException before this assignment, so sMakeShare keeps its
			// earlier value.
			Dumpling_SinoConfig.sMakeShare = new Dumpling_MakeShareVo(
					new Dumpling_MakeShareVo.ResultList(share.getString("url"),
							share.getString("content"), share.getString("title"),
							share.getString("picurl")));
		});
	}

	/**
	 * 告诉服务器这锅饺子已送出
	 */
	public static void changeStatus(Context context, String pannikinId) {
		// No callback, so a code 0 reply has no further effect.
		request(context, "changeStatus?pannikin_id=" + pannikinId, null);
	}

	private static void request(final Context context, final String path, final Success success) {
		// Bound to the main looper, not the caller's thread, so the toast is shown on the UI
		// thread wherever request is called from.
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread(() -> {
			String message;
			try (InputStream in = new URL(Dumpling_SinoConstans.SERVER_URL + path).openStream()) {
				// The \\A delimiter makes next() return the whole stream as one token.
				JSONObject result = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
				if (result.getInt("code") == 0) {
					if (success != null) {
						success.onSuccess(result);
					}
					// Returning here skips the toast on success.
					return;
				}
				// optString gives empty text when msg is absent, so the toast can be blank.
				message = result.optString("msg");
			} catch (Exception e) {
				message = "访问网络失败，请稍后再试";
			}
			// A final copy is needed because message is assigned in several branches and the
			// lambda can only capture an effectively final value.
			final String toast = message;
			main.post(() -> Toast.makeText(context, toast, Toast.LENGTH_SHORT).show());
		}).start();
	}
}
