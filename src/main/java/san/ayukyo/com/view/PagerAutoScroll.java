/*
 * Moves the pager on by one step when it is attached and has at least two pages. Past the last
 * page it jumps to page 0 without animation; for example, with 3 pages and current page 2, next is
 * 3 > 2, so it shows page 0.
 */
package san.ayukyo.com.view;

final class PagerAutoScroll implements Runnable {

	final MyViewPager pager;

	PagerAutoScroll(MyViewPager pager) {
		this.pager = pager;
	}

	@Override
	public final void run() {
		if (pager.attached && pager.pageCount != 0 && pager.pageCount != 1) {
			int next = pager.getCurrentItem() + 1;
			if (next > pager.pageCount - 1) {
				pager.setCurrentItem(0, false);
			} else {
				pager.setCurrentItem(next, true);
			}

		}
	}

}
