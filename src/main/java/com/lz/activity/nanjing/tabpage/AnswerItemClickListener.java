package com.lz.activity.nanjing.tabpage;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lz.activity.nanjing.activity.Answer_DetailActivity;
import com.lz.activity.nanjing.db.bean.AnswerQuestion;

/**
 * Opens Answer_DetailActivity for a tapped question, with the question as "detail".
 */
class AnswerItemClickListener implements AdapterView.OnItemClickListener {
	final AnswerFragment owner;

	AnswerItemClickListener(AnswerFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position counts the header rows; the parent's adapter gives them a null item.
		Object item = parent.getAdapter().getItem(position);
		if (item instanceof AnswerQuestion) {
			Intent intent = new Intent(owner.activityContext, Answer_DetailActivity.class);
			intent.putExtra("detail", (AnswerQuestion) item);
			owner.activityContext.startActivity(intent);
		}
	}
}
