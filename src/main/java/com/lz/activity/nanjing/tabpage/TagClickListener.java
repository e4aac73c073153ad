/*
 * Handles tag button clicks by posting a PopupOpenRunnable to the clicked view, so the popup opens
 * on a later UI-thread pass.
 */
package com.lz.activity.nanjing.tabpage;

import android.view.View;

class TagClickListener implements View.OnClickListener {

	final AnswerFragment owner;

	TagClickListener(AnswerFragment answerFragment) {
		owner = answerFragment;
	}

	@Override
	public void onClick(View v) {
		v.post(new PopupOpenRunnable(this));
	}
}
