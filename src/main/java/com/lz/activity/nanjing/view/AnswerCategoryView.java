package com.lz.activity.nanjing.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/** One cell of the category grid: centred text with 10dp padding. */
public class AnswerCategoryView extends TextView {

	public AnswerCategoryView(Context context) {
		super(context);
		int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
		setPadding(padding, padding, padding, padding);
		setGravity(Gravity.CENTER);
	}
}
