/*
 * Parses server replies made of a "state" flag, a "message", a "data" array and a "total" count,
 * using fastjson. A state of the string "1" means success; any other value gives false, null or an
 * unsuccessful bean. Every method catches all exceptions and logs them, so callers get false or
 * null instead of an exception and must check for that.
 */
package com.zensalio.app.utils;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * JSONUtil操作类
 */
public class JSONUtils {

	private static final String TAG = "JSONUtils";

	private static final String STATE = "state";
	private static final String STATE_SUCCESS = "1";

	private static final String MESSAGE = "message";
	private static final String DATA = "data";

	private static final String TOTAL = "total";

	public static boolean parseBoolean(String result) {

		boolean back = false;

		Log.i(TAG, "JSON返回:" + result);

		try {
			// A malformed reply throws inside the try, and back stays false.
			JSONObject object = JSON.parseObject(result);
			String state = object.getString(STATE);
			if (STATE_SUCCESS.equals(state)) {
				back = true;
			}
		} catch (Exception e) {
			Log.i(TAG, "JSON解析异常:" + e.getMessage());
			e.printStackTrace();
		}

		return back;
	}

	/**
	 * json封装bean的解析
	 * 
	 * @param result
	 * @return
	 */
	public static JsonBean parseJsonBean(String result) {
		Log.i(TAG, "JSON返回:" + result);
		JsonBean jsonBean = null;
		try {
			// The bean is built before parsing, so a malformed reply still returns a bean, just
			// with none of its setters called, not null.
			jsonBean = new JsonBean();
			JSONObject object = JSON.parseObject(result);

			// 解析message字段
			String message = object.getString(MESSAGE);
			jsonBean.setMessage(message);

			// 解析state字段
			String state = object.getString(STATE);
			if (STATE_SUCCESS.equals(state)) {
				jsonBean.setSuccess(true);
			} else {
				jsonBean.setSuccess(false);
			}
		} catch (Exception e) {
			Log.i(TAG, "JSON解析异常:" + e.getMessage());
			e.printStackTrace();
		}

		return jsonBean;
	}

	/**
	 * 获取单个Object
	 * 
	 * @param result
	 * @param clazz
	 * @return
	 */
	public static <T> T parseObject(String result, Class<T> clazz) {
		Log.i(TAG, "JSON返回:" + result);
		T back = null;
		try {
			JSONObject object = JSON.parseObject(result);
			String state = object.getString(STATE);
			if (STATE_SUCCESS.equals(state)) {
				// Only the first element of "data" is used, and "data" must be a JSON array. If it
				// is missing or of another type, the resulting exception is caught and null is
				// returned.
				JSONArray dataArray = object.getJSONArray(DATA);
				// 获取单个Json对象,防止报错
				if (dataArray.size() > 0) {
					if (!dataArray.isEmpty()) {
						// 获取第一个
						JSONObject dataObject = dataArray.getJSONObject(0);
						// The element is turned back into a string and parsed again, so fastjson
						// maps its fields onto clazz.
						back = JSON.parseObject(dataObject.toJSONString(),
								clazz);
					}
				}
			}
		} catch (Exception e) {
			Log.i(TAG, "JSON解析异常:" + e.getMessage());
			e.printStackTrace();
		}

		return back;
	}

	/**
	 * 解析Array
	 * 
	 * @param result
	 * @param clazz
	 * @return
	 */
	public static <T> List<T> parseArray(String result, Class<T> clazz) {

		List<T> back = null;

		Log.i(TAG, "JSON返回:" + result);

		try {
			JSONObject object = JSON.parseObject(result);
			String state = object.getString(STATE);
			if (STATE_SUCCESS.equals(state)) {
				JSONArray dataArray = object.getJSONArray(DATA);
				// Returns null when state is not "1"; an empty "data" array gives an empty list.
				back = JSON
						.parseArray(dataArray.toJSONString(), clazz);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.i(TAG, "JSON解析异常:" + e.getMessage());
		}
		return back;
	}

	/**
	 * 解析Array
	 * 
	 * @param result
	 * @param clazz
	 * @param pageUtils
	 * @return
	 */
	public static <T> List<T> parseArray(String result, Class<T> clazz,
			PageUtils pageUtils) {

		List<T> back = null;

		Log.i(TAG, "JSON返回:" + result);

		try {
			JSONObject object = JSON.parseObject(result);
			String state = object.getString(STATE);
			if (STATE_SUCCESS.equals(state)) {

				// 解析分页数据
				pageUtils.setTotalItem(object.getIntValue(TOTAL));

				JSONArray dataArray = object.getJSONArray(DATA);
				back = JSON
						.parseArray(dataArray.toJSONString(), clazz);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.i(TAG, "JSON解析异常:" + e.getMessage());
		}
		return back;
	}

	/**
	 * list转JSONString类型
	 * 
	 * @param list
	 * @return
	 */
	public static <T> String toJSONString(List<T> list) {
		return JSON.toJSONString(list);
	}
}
