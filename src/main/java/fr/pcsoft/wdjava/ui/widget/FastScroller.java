/*
 * Draws a section index strip along the right edge of a ListView, with a centred bubble showing
 * the section under the finger, and scrolls the list to that section as the user presses or drags
 * on the strip. layout() sizes the track, draw() paints it and the labels taken from the
 * SectionIndexer, and onTouchEvent() turns touch positions into section indices through
 * sectionAt(). A byte state shared with the ScrollHandler controls visibility: setState() cancels
 * any pending fade message and, for fading in or visible, resets alpha and posts a new one. draw()
 * and isInTrack() act only while the state is above idle, and without an indexer the scroller
 * starts hidden, which show() leaves unchanged.
 */
package fr.pcsoft.wdjava.ui.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.SectionIndexer;

import fr.pcsoft.wdjava.core.debug.DebugLog;

class FastScroller {

	// Message handled by the fade handler
	private static final int MSG_FADE = 1;
	
	/**
	 * Milliseconds between entering the visible state and the fade message that setState posts for
	 * it.
	 */
	private static final int FADE_DELAY_MS = 2000;
	
	private ListView listView;

	private static final String LOG_TAG = decode(toChars(""));

	private static final int BAR_WIDTH = UiDimensions.EIGHT_DP;
	private static final int EDGE_MARGIN = UiDimensions.FIVE_DP;
	/**
	 * The order of these values matters: draw() and isInTrack() test state > STATE_IDLE, so only
	 * fading in, dragging and visible are drawn and touchable, and setState() rejects anything
	 * outside -1..3.
	 */
	private static final byte STATE_HIDDEN = -1;
	private static final byte STATE_IDLE = 0;
	private static final byte STATE_FADING_IN = 1;
	private static final byte STATE_DRAGGING = 2;
	private static final byte STATE_VISIBLE = 3;
	private static final int CORNER_RADIUS = UiDimensions.FOUR_DP;

	private SectionIndexer sectionIndexer = null;

	private Handler handler;

	private Paint paint;
	private RectF trackRect;
	private RectF bubbleRect;

	private byte state = STATE_IDLE;
	private float alpha = 1;

	/**
	 * Index into getSections() of the section under the finger, or -1 when no drag is active;
	 * draw() shows the bubble and ACTION_MOVE tracks the finger only while it is 0 or more.
	 */
	private int selectedSection = -1;

	public FastScroller(ListView listView, SectionIndexer sectionIndexer) {
		this.listView = listView;

		paint = new Paint();
		trackRect = new RectF();
		bubbleRect = new RectF();

		handler = new ScrollHandler(this);

		if (sectionIndexer != null) {
			this.sectionIndexer = sectionIndexer;
		}
		else {
			// Hidden is a state that show() does not leave, so draw() and touch handling stay
			// inactive and never reach the null indexer through those paths.
			state = STATE_HIDDEN;
		}
	}
	
	/**
	 * A fade-in starts only from idle; when already visible, re-entering visible cancels the
	 * pending fade message and schedules a fresh one. Hidden, fading in and dragging are left as
	 * they are.
	 */
	public void show() {
		if (state == STATE_IDLE) {
			setState(STATE_FADING_IN);
		}
		else if (state == STATE_VISIBLE) {
			setState(STATE_VISIBLE);
		}
	}

	
	/**
	 * Drops every reference and removes the queued fade message so the handler does not act after
	 * release; the other methods dereference these fields, so none may be called afterwards.
	 */
	public final void release(){
		listView=null;		
		sectionIndexer=null;
		paint=null;
		trackRect=null;
		bubbleRect=null;
		if(handler!=null){
			handler.removeMessages(MSG_FADE);
			handler=null;
		}
		
	}


	public void layout(int width, int height, int oldWidth, int oldHeight) {
		// The track is a BAR_WIDTH-wide strip inset by EDGE_MARGIN from the right, top and bottom
		// edges; the old sizes are not used.
		trackRect = new RectF(width - EDGE_MARGIN	- BAR_WIDTH, EDGE_MARGIN, width - EDGE_MARGIN, height	- EDGE_MARGIN);
	}

	public void draw(Canvas canvas) {
		if (state > STATE_IDLE) {
			int alphaInt;

			paint.reset();
			paint.setAntiAlias(true);

			final float radius = UiDimensions.FOUR_DP;

			paint.setColor(Color.GRAY);
			// The gray outline uses the full alpha and the black fill a quarter of it (64 instead
			// of 255), so both fade together as alpha changes.
			paint.setAlpha((int) (255 * alpha));
			paint.setStyle(Paint.Style.STROKE);
			canvas.drawRoundRect(trackRect, radius, radius, paint);

			paint.setStyle(Paint.Style.FILL_AND_STROKE);
			paint.setColor(Color.BLACK);
			paint.setAlpha((int) (64 * alpha));
			canvas.drawRoundRect(trackRect, radius, radius, paint);

			final Object[] sections = sectionIndexer.getSections();
			if (sections != null && sections.length > 0) {
				if (selectedSection >= 0) {
					paint.reset();

					paint.setAntiAlias(true);
					paint.setTextSize(UiDimensions.convertToPixels(50, 2));

					final float textWidth = paint.measureText(sections[selectedSection].toString());

					// The bubble is a square whose side is one text line height plus CORNER_RADIUS
					// of padding above and below; it is centred in the list view, with alphaInt
					// holding the list width.
					final float bubbleSize = paint.descent() - paint.ascent() + CORNER_RADIUS * 2;

					alphaInt = listView.getWidth();
					final int topLeft = listView.getHeight();
					
					bubbleRect = new RectF((alphaInt-bubbleSize)/2, (topLeft-bubbleSize)/2, (alphaInt-bubbleSize)/2+bubbleSize,(topLeft-bubbleSize)/2+bubbleSize);

					paint.setColor(Color.GRAY);
					paint.setAlpha(96);
					paint.setShadowLayer(3, 0, 0, Color.argb(64, 0, 0, 0));
					canvas.drawRoundRect(bubbleRect, radius, radius, paint);

					paint.setColor(Color.WHITE);
					paint.setAlpha(255);
					paint.clearShadowLayer();
					// Text is centred horizontally in the square, and its baseline sits
					// CORNER_RADIUS plus the ascent below the bubble top, shifted one pixel left
					// and one down.
					canvas.drawText(sections[selectedSection].toString(), bubbleRect.left+(bubbleSize-textWidth)/2-1, bubbleRect.top+CORNER_RADIUS-paint.ascent()+1, paint);
				}

				paint.reset();
				paint.setColor(Color.WHITE);
				paint.setAlpha((int) (255 * alpha));
				paint.setAntiAlias(true);
				paint.setTextSize(UiDimensions.convertToPixels(12, 2));

				// The track height minus a margin at each end is split evenly: with 400 px usable
				// and 4 sections each slot is 100 px, and centrageHauteur centres one text line in
				// its slot, so label i's baseline is at top + EDGE_MARGIN + 100*i +
				// centrageHauteur - ascent.
				final float sectionHeight = (trackRect.height() - EDGE_MARGIN * 2) / sections.length;
				final float centrageHauteur=(sectionHeight - (paint.descent() - paint.ascent()))/2;
				for(int i=0,size=sections.length;i<size;i++){
					final String hauteur = sections[i].toString();
					canvas.drawText(hauteur, trackRect.left+(BAR_WIDTH-paint.measureText(hauteur))/2, trackRect.top+EDGE_MARGIN+sectionHeight*i+centrageHauteur-paint.ascent(), paint);
				}
			}
		}
	}

	public boolean onTouchEvent(MotionEvent event) {
		// Masking removes the pointer index bits, so multi-touch variants of an action match the
		// plain action codes.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				// A press on the track starts dragging, selects the section under it and jumps the
				// list to that section's position, consuming the event.
				if (isInTrack(event)) {
					setState(STATE_DRAGGING);
					selectedSection = sectionAt(event.getX(), event.getY());
					listView.setSelection(sectionIndexer.getPositionForSection(selectedSection));
					return true;
				}
				break;

			case MotionEvent.ACTION_MOVE:
				// Moves are followed only after a press on the track has set selectedSection, and
				// only while the finger stays over the track.
				if (selectedSection >= 0 && isInTrack(event)) {
					selectedSection = sectionAt(event.getX(), event.getY());
					listView.setSelection(sectionIndexer.getPositionForSection(selectedSection));
					return true;
				}
				break;

			// Release ends the drag: the bubble disappears and dragging becomes visible, which
			// schedules the fade; the event is not consumed.
			case MotionEvent.ACTION_UP:
				if (selectedSection >= 0) {
					selectedSection = -1;
				}
				if (state == STATE_DRAGGING) {
					setState(STATE_VISIBLE);
				}
				break;
		}

		return false;
	}

	private final boolean isInTrack(MotionEvent event) {
		// Horizontally only the left edge is checked, so any x at or right of the track's left
		// counts; the vertical bounds are inclusive.
		return state > STATE_IDLE && event.getX() >= trackRect.left && event.getY() >= trackRect.top && event.getY() <= trackRect.top + trackRect.height();
	}

	/**
	 * Maps y to a slot of the usable track, clamping anything above it to 0 and anything at or
	 * below its bottom to the last index. Example: with 4 sections over 400 px, a y 250 px below
	 * the usable top gives 250/100 = 2. Null or empty sections give 0.
	 */
	private int sectionAt(float x, float y) {
		final Object[] sections = sectionIndexer.getSections();
		if (sections == null || sections.length == 0 || y < trackRect.top + EDGE_MARGIN) {
			return 0;
		}
		else if (y >= trackRect.top + trackRect.height() - EDGE_MARGIN) {
			return sections.length - 1;
		}
		else {
			return (int) ((y -	trackRect.top - EDGE_MARGIN) / ((trackRect.height() - EDGE_MARGIN * 2) / sections.length));
		}
	}

	/**
	 * Out-of-range values are logged and ignored. The pending fade message is removed first, so at
	 * most one is queued: fading in sets alpha to 0 and posts at once, visible sets alpha to 1 and
	 * posts after FADE_DELAY_MS, and the other states post nothing.
	 */
	private void setState(byte newState) {
		if (newState < STATE_HIDDEN || newState > STATE_VISIBLE) {
			DebugLog.reportError(LOG_TAG);
			return;
		}

		state = newState;
		handler.removeMessages(MSG_FADE);

		switch (state) {
			case STATE_FADING_IN:
				alpha = 0;
				handler.sendEmptyMessage(MSG_FADE);
				break;

			case STATE_VISIBLE:
				alpha = 1;
				handler.sendEmptyMessageAtTime(MSG_FADE,SystemClock.uptimeMillis() + FADE_DELAY_MS);
				break;
		}
	}
	
	final byte getState(){
		return state;
	}

	final float getAlpha() {
		return alpha;
	}

	final void setAlpha(float alpha) {
		this.alpha = alpha;
	}

	final ListView getListView() {
		return listView;
	}

	/** Sets the state as the fade handler moves it on (visible once faded in, idle once faded out). */
	final void changeState(byte newState) {
		setState(newState);
	}
	
	private static String decode(char[] array) {
		for (int i = 0, size = array.length; i < size; i++) {
			array[i] = (char) (array[i] ^ (i%5==0?23:(i%5==1?26:(i%5==2?12:(i%5==3?41:42)))));
		}

		return new String(array).intern();
	}

	private static char[] toChars(String s) {
		final char[] array = s.toCharArray();
		
		if(array.length == 1){
			array[0]^=42;
		}
		return array;
	}

}
