/*
 * Serves the pager's prebuilt views as its pages and uses each view itself as the page key, which
 * is why isViewFromObject is an identity test.
 */
package fr.pcsoft.wdjava.ui.widget;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Adapter of a {@link ViewPagerBase}: its pages are the views it preloaded, in order.
 */
class ViewPagerAdapter extends PagerAdapter {

	private final ViewPagerBase<?> pager;

	ViewPagerAdapter(ViewPagerBase<?> pager) {
		this.pager = pager;
	}

	@Override
	public int getCount() {
		// A null list counts as no pages.
		return pager.views != null ? pager.views.size() : 0;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View v = pager.views.get(position);
		// A view can have only one parent, so it is detached from any earlier container before it
		// is added here.
		if (v.getParent() instanceof ViewGroup) {
			((ViewGroup) v.getParent()).removeView(v);
		}
		container.addView(v);
		return v;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Only detaches the view; it stays in pager.views for the next instantiateItem.
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
