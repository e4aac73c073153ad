package com.lz.activity.nanjing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots, one per page, centred in the view. The current page's dot is dark grey, the others
 * take the colour set by setColorNoselector.
 */
public class DotView extends View {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int countSize = 0;
	private int currentPosition = 0;
	private int noSelectColor = Color.GRAY;
	private int selectColor = Color.DKGRAY;

	public DotView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Colour resource of the dots that are not current. */
	public void setColorNoselector(int colorRes) {
		noSelectColor = getResources().getColor(colorRes);
		invalidate();
	}

	public void setCountSize(int countSize) {
		this.countSize = countSize;
		requestLayout();
		invalidate();
	}

	public void setCurrentPosition(int currentPosition) {
		this.currentPosition = currentPosition;
		invalidate();
	}

	/** Dot radius in pixels: 3dp. */
	private float radius() {
		return 3 * getResources().getDisplayMetrics().density;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// wrap_content asks for the width of the row and a height of two diameters.
		int width = (int) (radius() * 4 * countSize);
		int height = (int) (radius() * 4);
		setMeasuredDimension(resolveSize(width, widthMeasureSpec),
				resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (countSize <= 0) {
			return;
		}
		float radius = radius();
		float step = radius * 4;
		float x = (getWidth() - step * (countSize - 1)) / 2f;
		float y = getHeight() / 2f;
		for (int i = 0; i < countSize; i++) {
			paint.setColor(i == currentPosition ? selectColor : noSelectColor);
			canvas.drawCircle(x + step * i, y, radius, paint);
		}
	}
}
