package com.lz.activity.nanjing.activity;

import android.widget.ListView;

import com.renbevel.library.service.TaskCallback;
import com.renbevel.library.service.TaskRunner;
import com.lz.activity.nanjing.db.CommunityareaTreeDbManager;

import java.util.List;

/**
 * Fills the popup's second list with the stored children of one area (rows whose pid is the
 * area's code).
 */
class LoadCommunitiesTask implements TaskCallback {
	final AddSubCommunityActivity activity;
	private ListView listView;
	private int parentId;

	LoadCommunitiesTask(AddSubCommunityActivity activity, ListView listView, int parentId) {
		this.activity = activity;
		this.listView = listView;
		this.parentId = parentId;
	}

	@Override
	public Object doInBackground() {
		return CommunityareaTreeDbManager.getInstance(activity).loadByParent(
				String.valueOf(parentId), null);
	}

	@Override
	public void onPostExecute(TaskRunner task) {
		listView.setAdapter(new CommunityListAdapter(activity, (List) task.getResult(),
				CommunityListType.areaList));
	}
}
