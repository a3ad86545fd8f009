/*
 * 替身（stand-in）：代替应用的后台服务器（Constant.HOST 加 Constant.Url 的各个路径）。
 * 只实现应用用到的接口：登录、四种同步、通知列表、图片下载与删除、文件下载。
 * 数据取自工作目录下的 stubs/server/data/（JSON 文件、图片、文件），删除图片只在内存中生效。
 * 返回格式同 JSONUtils：{"state":"1","message":…,"data":[…],"total":…}，拒绝时 state 为 "0"。
 * 启动：java com.zensalio.stubserver.StubServer 端口
 */
package com.zensalio.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

public class StubServer {

	private static final String UTF8 = "UTF-8";
	/** 通知列表每页条数 **/
	private static final int PAGE_SIZE = 10;
	/** 缩略图的最大宽度 **/
	private static final int THUMB_WIDTH = 100;

	private final File mDataDir = new File("stubs/server/data");
	private final HttpServer mServer;
	/** 图片ID与文件，删除后不再提供 **/
	private final Map<String, File> mImages = new ConcurrentHashMap<String, File>();

	private StubServer(int port) throws IOException {
		File[] imgs = new File(mDataDir, "img").listFiles();
		for (File img : imgs) {
			mImages.put(img.getName().replaceFirst("\\.[^.]*$", ""), img);
		}
		mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		mServer.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				try {
					dispatch(exchange, exchange.getRequestURI().getPath(), readParams(exchange));
				} catch (Exception e) {
					e.printStackTrace();
					send(exchange, 500, "text/plain", new byte[0], null);
				} finally {
					exchange.close();
				}
			}
		});
		mServer.start();
	}

	public static StubServer start(int port) throws IOException {
		return new StubServer(port);
	}

	public String getAddress() {
		return "http://127.0.0.1:" + mServer.getAddress().getPort();
	}

	public void stop() {
		mServer.stop(0);
	}

	public static void main(String[] args) throws IOException {
		StubServer server = start(Integer.parseInt(args[0]));
		System.out.println("StubServer listening at " + server.getAddress());
	}

	private void dispatch(HttpExchange ex, String path, Map<String, String> p) throws IOException {
		if ("/gov/userlogin.action".equals(path)) {
			for (Object o : readArray("users.json")) {
				JSONObject user = (JSONObject) o;
				if (user.getString("userName").equals(p.get("username"))
						&& user.getString("userPwd").equals(p.get("userpwd"))) {
					JSONArray data = new JSONArray();
					data.add(user);
					sendJson(ex, answer("1", "登录成功", data, 1));
					return;
				}
			}
			sendJson(ex, answer("0", "用户名或密码错误", new JSONArray(), 0));
		} else if ("/gov/sysparams/list.action".equals(path)) {
			sendList(ex, readArray("sysparams.json"));
		} else if ("/gov/syncdept/list.action".equals(path)) {
			sendList(ex, readArray("depts.json"));
		} else if ("/gov/syncuser/list.action".equals(path)) {
			sendList(ex, readArray("users.json"));
		} else if ("/gov/syncarea.action".equals(path)) {
			sendList(ex, readArray("areas.json"));
		} else if ("/gov/notice/list.action".equals(path)) {
			JSONArray all = readArray("notices.json");
			int page = p.get("page") == null ? 1 : Integer.parseInt(p.get("page"));
			JSONArray data = new JSONArray();
			for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < all.size() && i < page * PAGE_SIZE; i++) {
				data.add(all.get(i));
			}
			sendJson(ex, answer("1", "", data, all.size()));
		} else if ("/gov/img/download.action".equals(path)) {
			File img = p.get("imgid") == null ? null : mImages.get(p.get("imgid"));
			if (img == null) {
				send(ex, 404, "text/plain", new byte[0], null);
			} else if ("true".equals(p.get("isthumb"))) {
				send(ex, 200, "image/png", thumbnail(img), null);
			} else {
				send(ex, 200, "image/png", Files.readAllBytes(img.toPath()), null);
			}
		} else if ("/gov/img/delete.action".equals(path)) {
			if (p.get("imgid") != null && mImages.remove(p.get("imgid")) != null) {
				sendJson(ex, answer("1", "删除成功", new JSONArray(), 0));
			} else {
				sendJson(ex, answer("0", "图片不存在", new JSONArray(), 0));
			}
		} else if ("/app/file/download.action".equals(path)) {
			for (Object o : readArray("files.json")) {
				JSONObject file = (JSONObject) o;
				if (file.getString("fileuuid").equals(p.get("fileuuid"))) {
					String name = file.getString("fileName");
					byte[] bytes = Files.readAllBytes(new File(new File(mDataDir, "file"), name).toPath());
					send(ex, 200, "application/octet-stream", bytes,
							"attachment; filename=\"" + URLEncoder.encode(name, UTF8) + "\"");
					return;
				}
			}
			send(ex, 404, "text/plain", new byte[0], null);
		} else {
			send(ex, 404, "text/plain", new byte[0], null);
		}
	}

	/** 按 JSONUtils 的格式组织返回内容 **/
	private static String answer(String state, String message, JSONArray data, int total) {
		JSONObject object = new JSONObject(true);
		object.put("state", state);
		object.put("message", message);
		object.put("data", data);
		object.put("total", total);
		return object.toJSONString();
	}

	private void sendList(HttpExchange ex, JSONArray list) throws IOException {
		sendJson(ex, answer("1", "", list, list.size()));
	}

	private void sendJson(HttpExchange ex, String json) throws IOException {
		send(ex, 200, "application/json; charset=UTF-8", json.getBytes(UTF8), null);
	}

	private static void send(HttpExchange ex, int code, String type, byte[] body, String disposition)
			throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		if (disposition != null) {
			ex.getResponseHeaders().set("Content-Disposition", disposition);
		}
		ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		if (body.length > 0) {
			OutputStream out = ex.getResponseBody();
			out.write(body);
			out.close();
		}
	}

	private JSONArray readArray(String name) throws IOException {
		return JSON.parseArray(new String(Files.readAllBytes(new File(mDataDir, name).toPath()), UTF8));
	}

	/** 按比例缩小到 THUMB_WIDTH 宽的 PNG，已够小时原样返回 **/
	private static byte[] thumbnail(File img) throws IOException {
		BufferedImage src = ImageIO.read(img);
		if (src.getWidth() <= THUMB_WIDTH) {
			return Files.readAllBytes(img.toPath());
		}
		int height = Math.max(1, src.getHeight() * THUMB_WIDTH / src.getWidth());
		BufferedImage thumb = new BufferedImage(THUMB_WIDTH, height, BufferedImage.TYPE_INT_RGB);
		thumb.getGraphics().drawImage(src.getScaledInstance(THUMB_WIDTH, height, Image.SCALE_SMOOTH), 0, 0, null);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(thumb, "png", out);
		return out.toByteArray();
	}

	/** 合并查询串与表单参数（UTF-8） **/
	private static Map<String, String> readParams(HttpExchange ex) throws IOException {
		Map<String, String> params = new HashMap<String, String>();
		parse(ex.getRequestURI().getRawQuery(), params);
		InputStream in = ex.getRequestBody();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int len;
		while ((len = in.read(buffer)) != -1) {
			body.write(buffer, 0, len);
		}
		parse(new String(body.toByteArray(), UTF8), params);
		return params;
	}

	private static void parse(String text, Map<String, String> params) throws IOException {
		if (text == null || text.length() == 0) {
			return;
		}
		for (String pair : text.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				params.put(URLDecoder.decode(pair.substring(0, eq), UTF8), URLDecoder.decode(pair.substring(eq + 1), UTF8));
			}
		}
	}
}
