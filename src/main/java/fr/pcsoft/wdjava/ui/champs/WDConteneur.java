/*
 * Lays out a window's controls at fixed positions: before each measure pass it copies every
 * child's WDLayoutParams x and y into its margins, so changing those fields moves a control at the
 * next layout.
 */
package fr.pcsoft.wdjava.ui.champs;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The view that holds the controls of a window (or of a looper row) at their absolute places:
 * each child carries {@link WDLayoutParams}.
 */
public class WDConteneur extends FrameLayout {

	public WDConteneur(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		for (int i = 0; i < getChildCount(); i++) {
			View enfant = getChildAt(i);
			if (enfant.getLayoutParams() instanceof WDLayoutParams) {
				((WDLayoutParams) enfant.getLayoutParams()).synchroniser();
			}
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
