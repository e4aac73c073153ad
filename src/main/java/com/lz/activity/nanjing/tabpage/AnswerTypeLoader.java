package com.lz.activity.nanjing.tabpage;

import com.renbevel.library.core.config.ServerConfig;
import com.renbevel.library.service.TaskCallback;
import com.renbevel.library.service.TaskRunner;
import com.renbevel.library.service.request.RequestManager;
import com.lz.activity.nanjing.adapter.AnswerCategoryAdapter;
import com.lz.activity.nanjing.db.AnswerCategoryDbManager;
import com.lz.activity.nanjing.db.bean.AnswerCategory;
import com.lz.activity.nanjing.protocol.CategoryProtocol;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the tag popup's grid with the question categories, after an entry for all questions.
 * Fetched categories are stored; without the server the stored ones are shown.
 */
class AnswerTypeLoader implements TaskCallback {
	final AnswerFragment owner;

	AnswerTypeLoader(AnswerFragment owner) {
		this.owner = owner;
	}

	@Override
	public Object doInBackground() {
		String url = ServerConfig.getInstance().getServerUrl()
				+ "/client/category/queryCategoryAction.action";
		List categories = (List) RequestManager.getInstance().request(owner.activityContext, url,
				CategoryProtocol.getInstance(), null);
		AnswerCategoryDbManager manager = AnswerCategoryDbManager.getInstance(owner.activityContext);
		if (categories == null) {
			categories = manager.loadAll();
		} else {
			for (Object category : categories) {
				manager.save((AnswerCategory) category);
			}
		}
		// A null categoryId lists every category.
		AnswerCategory all = new AnswerCategory();
		all.setName("全部");
		List list = new ArrayList();
		list.add(all);
		list.addAll(categories);
		return list;
	}

	@Override
	public void onPostExecute(TaskRunner task) {
		owner.popupGrid.setAdapter(new AnswerCategoryAdapter((List) task.getResult(),
				owner.activityContext));
	}
}
