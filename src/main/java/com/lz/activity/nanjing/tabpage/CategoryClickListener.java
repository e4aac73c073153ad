/*
 * Stores the tapped category on AskQuestionFragment, where submitQuestion later requires it. It
 * sets the label to the answer_laber text followed by the category name, then asks the adapter to
 * highlight the tapped cell.
 */
package com.lz.activity.nanjing.tabpage;

import android.view.View;
import android.widget.AdapterView;

import com.lz.activity.nanjing.R;
import com.lz.activity.nanjing.adapter.AnswerCategoryAdapter;
import com.lz.activity.nanjing.db.bean.AnswerCategory;

class CategoryClickListener implements AdapterView.OnItemClickListener {

	final AskQuestionFragment fragment;

	CategoryClickListener(AskQuestionFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		AnswerCategoryAdapter adapter = (AnswerCategoryAdapter) parent
				.getAdapter();
		fragment.selectedCategory = (AnswerCategory) adapter.getItem(position);
		fragment.categoryLabel.setText(fragment.getString(R.string.answer_laber)
				+ fragment.selectedCategory.getName());
		adapter.highlightItem(position);
	}
}
