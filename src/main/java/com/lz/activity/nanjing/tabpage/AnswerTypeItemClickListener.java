package com.lz.activity.nanjing.tabpage;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.renbevel.library.service.TaskRunner;
import com.lz.activity.nanjing.db.bean.AnswerCategory;
import com.lz.activity.nanjing.tabpage.cms.ChannelLoadType;

/**
 * Picks a category in the tag popup: its name goes on the button, the list shows its questions,
 * and the popup closes.
 */
class AnswerTypeItemClickListener implements AdapterView.OnItemClickListener {
	final AnswerFragment owner;
	private final Button button;

	AnswerTypeItemClickListener(AnswerFragment owner, Button button) {
		this.owner = owner;
		this.button = button;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		AnswerCategory category = (AnswerCategory) parent.getAdapter().getItem(position);
		button.setText(category.getName());
		owner.loadingBar.setVisibility(View.VISIBLE);
		new TaskRunner(new AnswerDataLoader(owner, category.getCategoryId(),
				ChannelLoadType.channel_List, 20, null));
		owner.popupWindow.dismiss();
	}
}
