/*
 * Checks the rules the selection screens rely on in the department, area and user DAOs, using
 * beans made by small factories with fixed parent, code and department values. saveAll replaces
 * the whole table; given null, it returns false and keeps the old rows. Rows are ordered by
 * REMARK2: departments and users compare it as a number, areas as text. User queries take an
 * offset and a count.
 */
package com.zensalio.judicialzjm.dao;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.zensalio.judicialzjm.bean.AreaBean;
import com.zensalio.judicialzjm.bean.DepartMentBean;
import com.zensalio.judicialzjm.bean.UserBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** 选择界面依赖的DAO规则：saveAll替换整表；按REMARK2排序（部门、用户按数值，地域按文本）. */
@RunWith(RobolectricTestRunner.class)
public class SysDaoTest {
	private final Context context = RuntimeEnvironment.getApplication();

	private static DepartMentBean dept(String uuid, String order) {
		DepartMentBean bean = new DepartMentBean();
		bean.setUuid(uuid);
		bean.setPid("P");
		bean.setRemark1("C");
		bean.setRemark2(order);
		return bean;
	}

	private static AreaBean area(String id, String order) {
		AreaBean bean = new AreaBean();
		bean.setAreaId(id);
		bean.setPid("P");
		bean.setRemark2(order);
		return bean;
	}

	private static UserBean user(String uuid, String order) {
		UserBean bean = new UserBean();
		bean.setUserUuid(uuid);
		bean.setUserCName("张" + uuid);
		bean.setDepartmentId("D");
		bean.setRemark2(order);
		return bean;
	}

	@Test
	public void saveAllReplacesTheTable() {
		SysDepartMentDao dao = new SysDepartMentDao(context);
		dao.save(dept("old", "1"));
		dao.saveAll(Arrays.asList(dept("a", "1"), dept("b", "2")));
		// The row saved before saveAll is gone, leaving only the two new ones.
		assertEquals(2, dao.queryAll().size());
		assertEquals(null, dao.queryDepartMentById("old"));
		SysAreaDao areaDao = new SysAreaDao(context);
		areaDao.saveAll(Arrays.asList(area("x", "1")));
		assertEquals(true, areaDao.saveAll(Arrays.asList(area("y", "1"))));
		assertEquals("y", areaDao.queryAll().get(0).getAreaId());
		// saveAll(null) 回滚，原数据保留
		assertEquals(false, areaDao.saveAll(null));
		assertEquals(1, areaDao.queryAll().size());
	}

	@Test
	public void orderingByRemark2() {
		new SysDepartMentDao(context).saveAll(Arrays.asList(dept("d10", "10"), dept("d9", "9"), dept("d2", "2")));
		List<DepartMentBean> depts = new SysDepartMentDao(context).queryDepartMentListByPid("P");
		// Numeric order gives 2, 9, 10; text order would have put 10 before 2.
		assertEquals("d2 d9 d10", depts.get(0).getUuid() + " " + depts.get(1).getUuid() + " " + depts.get(2).getUuid());
		// All three beans carry code C in remark1, so the code query returns every one of them.
		assertEquals(3, new SysDepartMentDao(context).queryDepartMentList("C").size());

		new SysAreaDao(context).saveAll(Arrays.asList(area("a9", "9"), area("a10", "10")));
		// Areas compare as text, so "10" sorts before "9" and a10 comes first.
		assertEquals("a10", new SysAreaDao(context).queryAreaListByPid("P").get(0).getAreaId());

		SysUserDao users = new SysUserDao(context);
		users.saveAll(Arrays.asList(user("u10", "10"), user("u9", "9"), user("u1", "1")));
		List<UserBean> page = users.queryUserByDepartmentId("D", 1, 2);
		// Users sort as u1, u9, u10, so offset 1 with count 2 gives u9 and u10.
		assertEquals("u9 u10", page.get(0).getUserUuid() + " " + page.get(1).getUserUuid());
		// Every factory name is 张 plus the uuid, so each user matches, and offset 0 with count 1
		// returns the first in order, u1.
		assertEquals("u1", users.queryUserByUserCName("张u", 0, 1).get(0).getUserUuid());
	}
}
