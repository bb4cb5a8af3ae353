/*
 * Freezes a rectangle of an activity by drawing the decor view into a bitmap, shifted so that the
 * rectangle's top-left corner lands at (0,0). It then adds itself over the decor view at that
 * place and size, so the frozen picture hides the live content. playCloseAnimation animates the
 * overlay away with the exit variant of a transition resource and can detach it at the end.
 * removeFromParent detaches it and frees the bitmap. Until one of these is called, the overlay
 * stays on top.
 */
package fr.pcsoft.wdjava.ui.anim;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

/**
 * Overlay de transition : une image figée d'une zone de l'activité, posée par-dessus elle jusqu'à
 * ce qu'on la ferme avec une animation.
 */
class TransitionOverlay extends View {

	/**
	 * Copied in the constructor, so later changes to the caller's Rect do not affect this overlay.
	 */
	private final Rect zone;
	/**
	 * Null when the zone was empty (no bitmap was made) or after removeFromParent recycled it.
	 * onDraw then draws nothing.
	 */
	private Bitmap image;

	TransitionOverlay(Activity activite, Rect zone) {
		super(activite);
		this.zone = new Rect(zone);
		View racine = activite.getWindow().getDecorView();
		// Bitmap.createBitmap rejects a zero or negative size, so an empty zone leaves image null
		// instead of failing.
		if (zone.width() > 0 && zone.height() > 0) {
			image = Bitmap.createBitmap(zone.width(), zone.height(), Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(image);
			// Example: a zone from (100,200) to (300,400) gives a 200x200 bitmap. Translating by
			// (-100,-200) puts the decor pixel at (100,200) on the bitmap's (0,0).
			c.translate(-zone.left, -zone.top);
			racine.draw(c);
		}
		if (racine instanceof ViewGroup) {
			// The layout size equals the zone, and the margins place the overlay's top-left corner
			// at the zone's top-left inside the decor view.
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(zone.width(), zone.height());
			lp.leftMargin = zone.left;
			lp.topMargin = zone.top;
			((ViewGroup) racine).addView(this, lp);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (image != null) {
			canvas.drawBitmap(image, 0, 0, null);
		}
	}

	/**
	 * Joue l'animation de fermeture (durée en millisecondes, 0 : celle de l'animation) ; l'overlay
	 * disparaît à la fin, ou tout de suite sans animation.
	 * @param retirerALaFin true pour retirer l'overlay de son parent à la fin de l'animation
	 */
	void playCloseAnimation(int resAnimId, int dureeMs, final boolean retirerALaFin) {
		// Only the exit (false) animation id is used. An id of 0 means there is nothing to play,
		// so the overlay is removed at once (when asked) and no listener is set.
		int id = TransitionUtils.getTransitionAnimId(getResources(), resAnimId, false);
		if (id == 0) {
			if (retirerALaFin) {
				removeFromParent();
			}
			return;
		}
		Animation a = AnimationUtils.loadAnimation(getContext(), id);
		// A duration of 0 or less keeps the duration defined in the animation resource itself.
		if (dureeMs > 0) {
			a.setDuration(dureeMs);
		}
		a.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Removal waits for the end callback, so the frozen image stays on screen for the
				// whole animation.
				if (retirerALaFin) {
					removeFromParent();
				}
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});
		startAnimation(a);
	}

	void removeFromParent() {
		// The parent check makes a second call, or a call when the decor view was not a ViewGroup,
		// leave the view hierarchy alone.
		if (getParent() instanceof ViewGroup) {
			((ViewGroup) getParent()).removeView(this);
		}
		if (image != null) {
			// Recycling frees the pixel memory. Setting the field to null stops onDraw from
			// drawing it and keeps a second call from recycling it again.
			image.recycle();
			image = null;
		}
	}
}
