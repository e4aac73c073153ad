package com.lz.activity.nanjing.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.lz.activity.nanjing.R;

/**
 * One tab of the main screen's bottom bar. The active tab has the menu colour on a light
 * background, the others grey text on none.
 */
public class BottomMenuView extends TextView {

	public BottomMenuView(Context context) {
		this(context, null);
	}

	public BottomMenuView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER);
		setActive(false);
	}

	public void setActive(boolean active) {
		if (active) {
			setTextColor(getResources().getColor(R.color.menuactivite));
			setBackgroundColor(0xFFEEEEEE);
		} else {
			setTextColor(Color.GRAY);
			setBackgroundColor(Color.TRANSPARENT);
		}
	}
}
