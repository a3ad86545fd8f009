/*
 * Sends form-encoded POST requests over HttpURLConnection and returns the response body as a UTF-8
 * string. Parameters are URL-encoded into one body and written with a fixed length, and the reply
 * is read fully into memory. A non-200 status or any exception gives null, and the connection is
 * disconnected in every case.
 */
package com.zensalio.app.commons.http;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * HTTP请求工具类
 */
public class HttpUtil {

	private static final String TAG = "HttpUtil";

	private static final String ENCODING = "UTF-8";

	/**
	 * Used for both the connect and the read timeout, in milliseconds, so each phase can wait up
	 * to 15 seconds.
	 */
	private static final int TIMEOUT = 15000;

	/**
	 * 发送POST请求(表单编码，UTF-8)
	 * @param path 请求地址
	 * @param params 请求参数，可为null
	 * @return 返回的内容，任何失败时返回null
	 */
	public static String sendPOSTRequest(String path, Map<String, String> params) {
		HttpURLConnection conn = null;
		try {
			StringBuilder body = new StringBuilder();
			// With null or empty params the body is empty and the POST is sent with zero length.
			if (params != null) {
				for (Map.Entry<String, String> entry : params.entrySet()) {
					if (body.length() > 0) {
						body.append('&');
					}
					// Pairs are joined with '&' in the map's iteration order. A null value is sent
					// as the text "null" because of String.valueOf, and for example {a=1, b=x y}
					// becomes a=1&b=x+y.
					body.append(URLEncoder.encode(entry.getKey(), ENCODING)).append('=')
							.append(URLEncoder.encode(String.valueOf(entry.getValue()), ENCODING));
				}
			}
			byte[] data = body.toString().getBytes(ENCODING);
			conn = (HttpURLConnection) new URL(path).openConnection();
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=" + ENCODING);
			// Declares the exact byte count, so the body streams without buffering and must be
			// exactly data.length bytes long.
			conn.setFixedLengthStreamingMode(data.length);
			OutputStream out = conn.getOutputStream();
			out.write(data);
			out.close();
			// Only 200 counts as success. Any other status, including other 2xx codes, returns
			// null without reading the body.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int len;
			while ((len = in.read(buffer)) != -1) {
				bytes.write(buffer, 0, len);
			}
			in.close();
			return new String(bytes.toByteArray(), ENCODING);
		} catch (Exception e) {
			Log.i(TAG, "请求失败:" + e.getMessage());
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
