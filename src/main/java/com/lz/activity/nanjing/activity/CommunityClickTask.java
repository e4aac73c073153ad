/*
 * Background callback run by a TaskRunner. doInBackground reads top-level areas from the local
 * area tree store, and onPostExecute, on the main thread, shows them in the activity's
 * countryListView with a countryList adapter, so a tap there loads that area's children.
 */
package com.lz.activity.nanjing.activity;

import android.view.View;

import com.renbevel.library.service.TaskCallback;
import com.renbevel.library.service.TaskRunner;
import com.lz.activity.nanjing.db.CommunityareaTreeDbManager;

import java.util.List;

/**
 * Fills the popup's first list with the stored top-level areas (pid 1).
 */
class CommunityClickTask implements TaskCallback {
	final AddSubCommunityActivity activity;
	final View view;

	CommunityClickTask(AddSubCommunityActivity activity, View view) {
		this.activity = activity;
		this.view = view;
	}

	@Override
	public Object doInBackground() {
		return CommunityareaTreeDbManager.getInstance(activity).loadByParent(null, null);
	}

	@Override
	public void onPostExecute(TaskRunner task) {
		// The result is cast to List. A null result still gives an adapter, one that shows no
		// rows, because CommunityListAdapter counts a null list as empty.
		activity.countryListView.setAdapter(new CommunityListAdapter(activity,
				(List) task.getResult(), CommunityListType.countryList));
	}
}
