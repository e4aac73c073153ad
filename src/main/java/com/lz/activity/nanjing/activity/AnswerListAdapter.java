/*
 * Adapts a list of AnswerBean objects for a ListView, inflating answer_list_item rows and
 * rebinding recycled ones. It keeps the caller's list itself, and each element is cast to
 * AnswerBean when shown, so the list must hold only that type.
 */
package com.lz.activity.nanjing.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lz.activity.nanjing.R;
import com.lz.activity.nanjing.db.bean.AnswerBean;

import java.util.List;

/** The answers of a question: one row per answer, its content and time. A null list shows none. */
class AnswerListAdapter extends BaseAdapter {
	final Answer_DetailActivity activity;
	private final List answers;
	private final Context context;

	AnswerListAdapter(Answer_DetailActivity activity, List answers, Context context) {
		this.activity = activity;
		this.answers = answers;
		this.context = context;
	}

	@Override
	public int getCount() {
		// Counting a null list as zero rows means the ListView never calls getItem or getView, so
		// those two need no null check of their own.
		return answers == null ? 0 : answers.size();
	}

	@Override
	public Object getItem(int position) {
		return answers.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.answer_list_item,
					parent, false);
		}
		// A recycled row still holds the previous position's texts, so both fields are set again
		// on every call.
		AnswerBean answer = (AnswerBean) answers.get(position);
		((TextView) convertView.findViewById(R.id.answer_main_list_item_label))
				.setText(answer.getContent());
		((TextView) convertView.findViewById(R.id.answer_main_list_item_time))
				.setText(answer.getTime());
		return convertView;
	}
}
