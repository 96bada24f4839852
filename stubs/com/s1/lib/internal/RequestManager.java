/* Replacement for the SDK library's requests: form-encoded HTTP to server_url, one at a time on a worker thread. */
package com.s1.lib.internal;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestManager {

	private static ExecutorService worker;

	public static synchronized void prepare() {
		if (worker == null) {
			worker = Executors.newSingleThreadExecutor();
		}
	}

	public static void request(final String method, final String path, final HashMap params, int flags,
			Class type, final ServerCallback callback) {
		worker.execute(new Runnable() {
			@Override
			public void run() {
				send(method, path, params, callback);
			}
		});
	}

	private static void send(String method, String path, HashMap<?, ?> params, ServerCallback callback) {
		try {
			StringBuilder form = new StringBuilder();
			for (Map.Entry<?, ?> entry : params.entrySet()) {
				form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(String.valueOf(entry.getKey()), "UTF-8"))
						.append('=').append(entry.getValue() == null ? "" : URLEncoder.encode(entry.getValue().toString(), "UTF-8"));
			}
			HttpURLConnection connection = (HttpURLConnection) new URL(SdkConfig.getInstance().getProperty("server_url") + path).openConnection();
			connection.setRequestMethod(method);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			connection.setDoOutput(true);
			OutputStream out = connection.getOutputStream();
			out.write(form.toString().getBytes("UTF-8"));
			out.close();
			int code = connection.getResponseCode();
			boolean ok = code / 100 == 2;
			InputStream in = ok ? connection.getInputStream() : connection.getErrorStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; in != null && (n = in.read(buffer)) > 0; ) {
				body.write(buffer, 0, n);
			}
			if (ok) {
				callback.onSuccess(body.toString("UTF-8"));
			} else {
				callback.onFail(new ServerError(code, body.toString("UTF-8")));
			}
		} catch (Exception e) {
			callback.onFail(new ServerError(-1, e.toString()));
		}
	}
}
