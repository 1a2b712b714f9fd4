/*
 * One page of gifts: data holds the gifts, and pageInfo holds the page index and total page count
 * a caller can use to decide whether more pages exist.
 */
package librarys.http.response;

import java.util.ArrayList;

import librarys.entity.person.Gift;

public class GiftResponse extends BaseResponse {
	private ArrayList<Gift> data;
	private PageInfo pageInfo;

	public ArrayList<Gift> getData() {
		return data;
	}

	public PageInfo getPageInfo() {
		return pageInfo;
	}

	public static class PageInfo {
		// the page asked for
		private int pageIndex;
		/**
		 * The number of pages; like pageIndex it is 0 when never set.
		 */
		private int totalPage;

		public int getPageIndex() {
			return pageIndex;
		}

		public int getTotalPage() {
			return totalPage;
		}
	}
}
