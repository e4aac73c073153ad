/*
 * BaseAdapter over AnswerQuestion items, showing each in an answer_list_item row. It holds the
 * caller's list itself, not a copy, and setData swaps in a new one and redraws.
 */
package com.lz.activity.nanjing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lz.activity.nanjing.R;
import com.lz.activity.nanjing.db.bean.AnswerQuestion;

import java.util.List;

/** 问答列表: one row per question, its title and time. A null list shows no rows. */
public class AnswerQuestionAdapter extends BaseAdapter {
	List questions;
	Context context;

	public AnswerQuestionAdapter(List list, Context context) {
		// Only a reference is kept, so later changes the caller makes to this list show after the
		// next notifyDataSetChanged.
		this.questions = list;
		this.context = context;
	}

	/** Shows list in place of the rows shown. */
	public void setData(List list) {
		// The new list may be null, in which case getCount reports no rows.
		questions = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return questions == null ? 0 : questions.size();
	}

	@Override
	public Object getItem(int position) {
		return questions.get(position);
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
		// Each element is cast to AnswerQuestion, and both texts are set again because a recycled
		// row still holds another question's values.
		AnswerQuestion question = (AnswerQuestion) questions.get(position);
		((TextView) convertView.findViewById(R.id.answer_main_list_item_label))
				.setText(question.getTitle());
		((TextView) convertView.findViewById(R.id.answer_main_list_item_time))
				.setText(question.getTime());
		return convertView;
	}
}
