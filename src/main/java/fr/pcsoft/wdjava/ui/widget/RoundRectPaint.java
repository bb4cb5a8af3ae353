/*
 * Paint preset to a translucent gray fill that draws a rounded rectangle at a given position and
 * size, reusing one RectF so no rectangle is allocated per call.
 */
package fr.pcsoft.wdjava.ui.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

public class RoundRectPaint extends Paint {
	private RectF bounds=new RectF();
	
	public RoundRectPaint(){
		super();
		setColor(Color.GRAY);
		setAlpha(80);
		setStyle(Style.FILL);
	}
	
	public final void drawBubble(Canvas canvas,int left,int top,int width,int height){
		// Nothing is drawn when the box would go past the canvas's right or bottom edge: left 300
		// plus width 200 on a 480 px wide canvas draws nothing.
		if((left+width<=canvas.getWidth())&&(top+height<=canvas.getHeight())){
			bounds.set(left,top,left+width, top+height);
			final float radius = UiDimensions.FOUR_DP;
			canvas.drawRoundRect(bounds, radius, radius, this);
		}
	}
}
