/*
 * Holds paging state for list requests: a 1-based page number (toPage), a page size and the total
 * item count filled in by JSONUtils.parseArray. From these it works out the item offsets for the
 * current page and the total page count. getToPage and getPageSize fix bad values in place, but
 * several methods read the raw fields.
 */
package com.zensalio.app.utils;

import java.io.Serializable;

/**
 * 分页对象
 */
public class PageUtils implements Serializable {

	private static final long serialVersionUID = -4802803493016958280L;

	public static final int DEFAULT_PAGE_SIZE = 10;
	
	private int toPage;
	private int pageSize;
	private int totalItem;

	public PageUtils() {
		this.toPage = 1;
		// Reading through getPageSize turns the still-zero field into DEFAULT_PAGE_SIZE, 10.
		this.pageSize = getPageSize();
	}

	public PageUtils(int toPage, int perPageSize) {
		this.toPage = toPage;
		this.pageSize = perPageSize;
		// Sizes of zero or less fall back to 10.
		if (pageSize <= 0)
			pageSize = DEFAULT_PAGE_SIZE;
	}

	/**
	 * 判断是否为第一页
	 * 
	 * @return true or false
	 */
	public boolean isFirstPage() {
		return this.toPage == 1;
	}

	public int getToPage() {
		// Writes the clamped value back, so later reads of the field see 1 as well.
		if (toPage <= 0) {
			toPage = 1;
		}
		return toPage;
	}

	/**
	 * 获取总记录数
	 * 
	 * @return
	 */
	public int getTotalItem() {
		return totalItem;
	}

	/**
	 * 设置总记录数
	 * 
	 * @param totalItem
	 */
	public void setTotalItem(int totalItem) {
		this.totalItem = totalItem;
	}

	/**
	 * 获取上一页
	 * 
	 * @return
	 */
	public int getPreviousPage() {
		int back = this.toPage - 1;
		if (back <= 0) {
			back = 1;
		}
		return back;
	}

	/**
	 * 判断是否为最后一页
	 * 
	 * @return
	 */
	public boolean isLastPage() {
		// Compares with the raw field. With totalItem 0 the total is 1 page, so page 1 counts as
		// last.
		return getTotalPage() == this.toPage;
	}

	/**
	 * 获取下一页
	 * 
	 * @return
	 */
	public int getNextPage() {
		return this.toPage + 1;
	}

	/**
	 * 总页数
	 * 
	 * @return
	 */
	public int getTotalPage() {
		// Rounds up, so 25 items at size 10 give 2 pages plus 1 for the remainder, 3 in all.
		int result = totalItem / pageSize;
		if (totalItem % pageSize != 0) {
			result += 1;
		}
		if (result <= 0) {
			result = 1;
		}
		return result;
	}

	/**
	 * 下标
	 * 
	 * @return
	 */
	public Integer getStart() {
		// Page 3 at size 10 gives start 20 and end 30; end is one past the last item.
		return (getToPage() - 1) * this.pageSize;
	}

	/**
	 * 上标
	 * 
	 * @return
	 */
	public Integer getEnd() {
		return getToPage() * this.pageSize;
	}

	public void setToPage(int toPage) {
		this.toPage = toPage;
	}

	public int getPageSize() {
		if (pageSize == 0) {
			pageSize = DEFAULT_PAGE_SIZE;
		}
		return pageSize;
	}
	
	/**
     * @param perPageSize the perPageSize to set
     */
    public void setPageSize(int perPageSize) {
        pageSize = perPageSize;
    }

	/**
	 * 移动到下一页
	 */
	public void moveToNextPage() {
		// No upper bound is checked, so this can move past getTotalPage().
		setToPage(this.toPage + 1);
	}

}
