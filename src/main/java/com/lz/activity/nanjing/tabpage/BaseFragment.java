/*
 * Base for the tab fragments. In onCreate it stores the host activity as activityContext and turns
 * on options menus. It also holds the canLoad flag that data loaders clear and set around a load.
 */
package com.lz.activity.nanjing.tabpage;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.lz.activity.nanjing.callback.ContentCallback;

public class BaseFragment extends Fragment implements ContentCallback {

	public BaseFragment() {
		super();
	}

	// false while a data load is running
	protected boolean canLoad = true;
	protected Context activityContext = null;
	protected View contentView;
	private ProgressDialog progressDialog = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activityContext = getActivity();
		setHasOptionsMenu(true);
	}
	
}
