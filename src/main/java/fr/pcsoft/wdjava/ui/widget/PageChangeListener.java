/*
 * Watches a ViewPagerBase for swipes: each selected position is remembered, and when scrolling
 * settles the pager is told which way the page moved, then snapped back to its centre item without
 * animation and released.
 */
package fr.pcsoft.wdjava.ui.widget;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener
{
	final ViewPagerBase viewPager;

	private int	lastPage;

	PageChangeListener(ViewPagerBase pager)
	{
		viewPager = pager;
		lastPage = 0;
	}

	@Override
	public void onPageScrollStateChanged(int state)
	{
		if (state == ViewPager.SCROLL_STATE_IDLE)
		{
			final int i = viewPager.getCenterIndex();
			// lastPage holds the last position reported by onPageSelected; equal indexes mean no
			// move, so nothing is reset.
			if (lastPage < i)
			{
				viewPager.onPageSelected();
			}
			else if (lastPage > i)
			{
				viewPager.onPageScrolled();
			}
			else
			{
				return;
			}

			// On réinitialise la position de la vue au centre sans effet d'animation
			viewPager.setCurrentItem(i, false);

			viewPager.onPageReleased();
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{
		// Aucun traitement nécessaire
	}

	@Override
	public void onPageSelected(int position)
	{
		lastPage = position;
	}

}
