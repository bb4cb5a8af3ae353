/*
 * ViewPager base that owns three views made by the subclass and starts on the middle one, so a
 * page exists on each side. The constructor fills the list before attaching the adapter and page
 * change listener, both given this pager, then selects the centre item without animation.
 * Navigation and the view getters work at fixed indices around getCenterIndex().
 */
package fr.pcsoft.wdjava.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class ViewPagerBase<T extends View> extends ViewPager {

	private static final int PRELOAD_COUNT = 3;
	
	public abstract T createView(Context context);
	
	public abstract void onPageSelected();
	
	public abstract void onPageReleased();
	
	public abstract void onPageScrolled();
	
	List<T> views = new ArrayList<T>(PRELOAD_COUNT);

	public ViewPagerBase(Context context) {
		super(context);

		for (int i = 0; i < PRELOAD_COUNT; i++) {
			views.add(createView(context));
		}
		
		setAdapter(new ViewPagerAdapter(this));
		setOnPageChangeListener(new PageChangeListener(this));
		setCurrentItem(getCenterIndex(),false);
	}

	final int getCenterIndex() {
		// With three views the centre is 1, so the previous view is 0 and the next is 2.
		return PRELOAD_COUNT / 2;
	}

	public final void moveToPrevious(boolean animate) {
		setCurrentItem(getCenterIndex() - 1, animate);
	}

	public final void moveToNext(boolean animate) {
		setCurrentItem(getCenterIndex() + 1, animate);
	}
	
	/**
	 * Once cleared, views is null, so the view getters must not be called again.
	 */
	public void clear() {
		if(views!=null){
		    views.clear();
		    views=null;
		}
	}

	public final T getCurrentView() {
		final int index = getCenterIndex();
		// The bounds check returns null instead of throwing when the index falls outside the list.
		return (index < 0 || index >= views.size()) ? null : views.get(index);
	}

	public final T getPreviousView() {
		final int index = getCenterIndex() - 1;
		return (index < 0 || index >= views.size()) ? null : views.get(index);
	}

	public final T getNextView() {
		final int index = getCenterIndex() + 1;
		return (index < 0 || index >= views.size()) ? null : views.get(index);
	}

}
