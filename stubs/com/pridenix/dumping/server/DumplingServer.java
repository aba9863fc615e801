// Stand-in for the dumpling server, which can't be had here: a small HTTP server on 127.0.0.1
// (port chosen at start) that answers the two calls of Dumpling_HttpMethodSet.
package com.pridenix.dumping.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Share contents come from stubs/share_contents.json; an unknown type gets code 1. */
public class DumplingServer {

	public final List<String> changedPannikins = new CopyOnWriteArrayList<>();
	private final HttpServer server;

	public DumplingServer() throws Exception {
		JSONObject shareContents = new JSONObject(new String(
				Files.readAllBytes(Paths.get("stubs/share_contents.json")), StandardCharsets.UTF_8));
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/getShareContent", exchange -> {
			JSONObject share = shareContents.optJSONObject(param(exchange, "type"));
			answer(exchange, share == null ? "{\"code\":1,\"msg\":\"没有这种分享内容\"}"
					: "{\"code\":0,\"resultList\":" + share + "}");
		});
		server.createContext("/changeStatus", exchange -> {
			changedPannikins.add(param(exchange, "pannikin_id"));
			answer(exchange, "{\"code\":0}");
		});
		server.start();
	}

	/** The base url to set as Dumpling_SinoConstans.SERVER_URL. */
	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	public void stop() {
		server.stop(0);
	}

	private static String param(HttpExchange exchange, String name) {
		for (String pair : exchange.getRequestURI().getQuery().split("&")) {
			if (pair.startsWith(name + "=")) {
				return pair.substring(name.length() + 1);
			}
		}
		return null;
	}

	private static void answer(HttpExchange exchange, String json) throws IOException {
		byte[] body = json.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
