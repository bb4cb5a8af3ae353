/*
 * Builds animation drawables that replay another AnimationDrawable's frames, optionally reversed,
 * and optionally mirrored so they play forward and then back. Each instance remembers its
 * direction and whether it was mirrored, so a later rebuild from it can recover the single forward
 * half before applying a new direction.
 */
package fr.pcsoft.wdjava.ui.drawable;

import android.graphics.drawable.AnimationDrawable;

public class PingPongAnimationDrawable extends AnimationDrawable {
	private boolean mReverse = false;
	private boolean mMirror = false;
	
    /**
     * Example: four frames, mirrored and repeating, give 0,1,2,3,2,1; with donotRepeat the
     * sequence ends on 0 as 0,1,2,3,2,1,0. A mirrored source of 6 or 7 frames yields 6/2+1 or
     * 7/2+1, both 4, the original forward half.
     */
    public static final PingPongAnimationDrawable createMirrored(AnimationDrawable drawable,boolean pReverse,int frameDuration,boolean donotRepeat,boolean pMirror) {
    	PingPongAnimationDrawable smooth = new PingPongAnimationDrawable();
    	int nbFrame = drawable.getNumberOfFrames();
    	smooth.mReverse = pReverse;
    	boolean reverse=pReverse;
    	if (drawable instanceof PingPongAnimationDrawable) {
	    	// Direction is relative to the source's own direction, so asking for the direction it
	    	// already has copies it unchanged.
	    	reverse = ((PingPongAnimationDrawable)drawable).mReverse != pReverse;
    		if (((PingPongAnimationDrawable)drawable).mMirror) {
    			smooth.mMirror = pMirror;
    			if (pMirror) {
    				if (reverse) {
    					nbFrame = nbFrame / 2 + 1;
    				} else {
    					// A mirrored source kept in the same direction is already mirrored, so all
    					// its frames are copied and no second mirror pass is added.
    					pMirror = false;
    				}
    			} else {
    				nbFrame = nbFrame / 2 + 1;
    			}
    		}
    	}
    	for (int i = 0; i < nbFrame; i++) {
    		int index;
    		if (reverse) {
    			index = nbFrame - i - 1;
    		} else {
    			index = i;
    		}
    		int duration = frameDuration;
    		// a negative duration takes the source frame's duration
    		if (frameDuration < 0) {
    			duration = drawable.getDuration(index);
    		}
    		smooth.addFrame(drawable.getFrame(index), duration);
    	}
    	if (pMirror) {
	    	for (int i = nbFrame-2; i >= (donotRepeat?0:1); i--) {
	    		smooth.addFrame(smooth.getFrame(i), smooth.getDuration(i));
	    	}
	    	smooth.mMirror = true;
    	}
    	smooth.setOneShot(donotRepeat);
    	smooth.selectDrawable(0);
    	return smooth;
    }

	@Override
	public boolean setVisible(boolean visible, boolean restart) {
		// Visibility changes never restart the animation, whatever the caller asks.
		return super.setVisible(visible, false);
	}

	@Override
	public void start() {
		if (isRunning()) {
			stop();			
		}
		// Stopping first and selecting frame 0 makes every start replay from the first frame, even
		// while the animation is running.
		selectDrawable(0);
		super.start();
	}
}
