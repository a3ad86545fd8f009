/*
 * Tests how JSONUtils reads server replies and how PageUtils does paging arithmetic. OK has state
 * "1", total 25 and two data items, and REFUSED has state "0". Object and array parsing return
 * null unless the state is "1" and data has an element, and the paged parse writes total into the
 * PageUtils only on success.
 */
package com.zensalio.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** 服务端返回的解析规则（state "1" 成功）与分页计算. */
@RunWith(RobolectricTestRunner.class)
public class JSONUtilsTest {
	private static final String OK = "{\"state\":\"1\",\"message\":\"好\",\"total\":25,\"data\":[{\"n\":\"a\"},{\"n\":\"b\"}]}";
	private static final String REFUSED = "{\"state\":\"0\",\"message\":\"拒绝\",\"total\":9,\"data\":[{\"n\":\"a\"}]}";

	@Test
	public void stateDecidesAndBadJsonFails() {
		assertEquals(true, JSONUtils.parseBoolean(OK));
		assertEquals(false, JSONUtils.parseBoolean(REFUSED));
		// A missing state, non-JSON text and null all read as failure rather than throwing.
		assertEquals(false, JSONUtils.parseBoolean("{\"message\":\"无state\"}"));
		assertEquals(false, JSONUtils.parseBoolean("不是JSON"));
		assertEquals(false, JSONUtils.parseBoolean(null));

		JsonBean refused = JSONUtils.parseJsonBean(REFUSED);
		assertEquals("拒绝 false", refused.getMessage() + " " + refused.isSuccess());
		assertEquals(true, JSONUtils.parseJsonBean(OK).isSuccess());
		// 解析失败时仍返回对象（调用方直接读取message）
		assertEquals(false, JSONUtils.parseJsonBean("{").isSuccess());

		// parseObject takes the first element of data, here "a"; empty data gives null.
		assertEquals("a", JSONUtils.parseObject(OK, JSONObject.class).getString("n"));
		assertNull(JSONUtils.parseObject("{\"state\":\"1\",\"data\":[]}", JSONObject.class));
		assertNull(JSONUtils.parseObject(REFUSED, JSONObject.class));
		assertEquals(2, JSONUtils.parseArray(OK, JSONObject.class).size());
		assertNull(JSONUtils.parseArray(REFUSED, JSONObject.class));
		assertNull(JSONUtils.parseArray("{", JSONObject.class));
	}

	@Test
	public void pagedArrayPassesTotalOnlyOnSuccess() {
		PageUtils page = new PageUtils();
		List<JSONObject> list = JSONUtils.parseArray(OK, JSONObject.class, page);
		assertEquals("b", list.get(1).getString("n"));
		assertEquals(25, page.getTotalItem());
		// REFUSED and null leave the page untouched, so the total of 25 from the earlier success
		// stays.
		assertNull(JSONUtils.parseArray(REFUSED, JSONObject.class, page));
		assertNull(JSONUtils.parseArray(null, JSONObject.class, page));
		assertEquals(25, page.getTotalItem());
	}

	@Test
	public void pageArithmetic() {
		PageUtils page = new PageUtils();
		// Defaults are page 1 and size 10; with no items there is still one page, which is both
		// first and last.
		assertEquals(true, page.isFirstPage());
		assertEquals(10, page.getPageSize());
		assertEquals(1, page.getTotalPage());
		assertEquals(true, page.isLastPage());
		page.setTotalItem(25);
		// 25 items at 10 per page round up to 3 pages; two moves reach page 3, where start is 20,
		// end 30, and the next page reads 4 while previous reads 2.
		assertEquals(3, page.getTotalPage());
		assertEquals(false, page.isLastPage());
		page.moveToNextPage();
		page.moveToNextPage();
		assertEquals(true, page.isLastPage());
		assertEquals("20-30 next 4 prev 2", page.getStart() + "-" + page.getEnd() + " next "
				+ page.getNextPage() + " prev " + page.getPreviousPage());
		page.setTotalItem(20);
		// 20 items divide evenly into 2 pages.
		assertEquals(2, page.getTotalPage());

		PageUtils zero = new PageUtils(0, 0);
		// Built with (0, 0), the page still gives previous page 1, to-page 1, start 0 and end 10,
		// the same window as page 1 at size 10.
		assertEquals(1, zero.getPreviousPage());
		assertEquals(0, (int) zero.getStart());
		assertEquals(1, zero.getToPage());
		assertEquals(10, zero.getEnd().intValue());
	}
}
