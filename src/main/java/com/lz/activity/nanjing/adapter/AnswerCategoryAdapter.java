/*
 * Backs a list of answer categories, with one AnswerCategoryView per position showing the category
 * name. The row views are kept in views in position order so highlightItem can recolour them: the
 * chosen row gets white text on menuactivite and every other row black on white. highlightItem
 * then calls notifyDataSetInvalidated.
 */
package com.lz.activity.nanjing.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lz.activity.nanjing.R;
import com.lz.activity.nanjing.db.bean.AnswerCategory;
import com.lz.activity.nanjing.view.AnswerCategoryView;

import java.util.ArrayList;
import java.util.List;

/** 提问分类的 幕布 */
public class AnswerCategoryAdapter extends BaseAdapter {
	List categories;
	private ArrayList views;
	Context context;

	public AnswerCategoryAdapter(List list, Context context) {
		super();
		this.context = context;
		views = new ArrayList();
		this.categories = list;
	}

	public void highlightItem(int position) {
		// Only rows already built are recoloured; a position not yet built is ignored.
		int count = views.size();
		for (int i = 0; i < count; i++) {
			AnswerCategoryView atv = (AnswerCategoryView) views.get(i);
			if (i == position) {
				atv.setTextColor(Color.WHITE);
				atv.setBackgroundColor(context.getResources().getColor(
						R.color.menuactivite));
			} else {
				atv.setBackgroundColor(Color.WHITE);
				atv.setTextColor(Color.BLACK);
			}
		}
		this.notifyDataSetInvalidated();
	}

	@Override
	public int getCount() {
		// categories must be non-null.
		return categories.size();
	}

	@Override
	public Object getItem(int position) {
		return categories.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AnswerCategoryView atv = null;
		// Each position gets one row view, built (with any before it) on first request and kept in
		// views at its position. convertView is not used, which lets highlightItem reach every row
		// built so far.
		while (views.size() <= position) {
			AnswerCategoryView ui = new AnswerCategoryView(context);
			// The rows are neither focusable nor clickable, so taps reach the ListView's own item
			// handling.
			ui.setFocusable(false);
			ui.setClickable(false);
			ui.setBackgroundColor(Color.WHITE);
			ui.setTextColor(Color.BLACK);
			views.add(ui);
			atv = ui;
		}
		// After the loop, atv is the last row built, which sits at position: a first request for
		// position 2 on an empty list builds rows 0, 1 and 2 and returns row 2. When no row was
		// built, the stored one is reused.
		if (atv == null) {
			atv = (AnswerCategoryView) views.get(position);
		}
		// The text is set on every call, so a reused row follows changes in categories.
		atv.setText(((AnswerCategory) categories.get(position)).getName());
		return atv;
	}
}
