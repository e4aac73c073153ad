/*
 * Builds a ColorDrawable that fills its bounds with the given colour and then draws the text,
 * white and 14sp, centred over it.
 */
package com.lz.activity.nanjing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/**
 * Makes a plain drawable of colour color with text drawn white in its middle.
 */
public final class TextDrawableFactory {

	private TextDrawableFactory() {
	}

	public static Drawable create(Context context, final String text, int color) {
		final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.WHITE);
		paint.setTextAlign(Paint.Align.CENTER);
		// scaledDensity makes the size follow the user's font scale, as sp units do.
		paint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
		return new ColorDrawable(color) {
			@Override
			public void draw(Canvas canvas) {
				super.draw(canvas);
				Rect bounds = getBounds();
				// ascent is negative and descent is positive, so subtracting half their sum moves
				// the text's vertical middle to the centre of the bounds. For example, an ascent
				// of -13 and a descent of 4 put the baseline 4.5px below the centre.
				canvas.drawText(text, bounds.exactCenterX(), bounds.exactCenterY()
						- (paint.ascent() + paint.descent()) / 2, paint);
			}
		};
	}
}
