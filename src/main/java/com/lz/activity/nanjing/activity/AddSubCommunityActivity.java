/*
 * Shows a screen where a button opens a drop-down popup of two lists, with community data loaded
 * into lists by background tasks. onCreate binds the button and the two on-screen lists, then
 * posts LoadCommunityListTask to the UI thread. A click on the choose button shows the popup and
 * starts CommunityClickTask with the clicked view. loadCommunities runs LoadCommunitiesTask for a
 * given list and parent id, and same-package classes reach it through startLoadCommunities. onStop
 * drops the popup, so the next click builds a new one.
 */
package com.lz.activity.nanjing.activity;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.renbevel.library.service.TaskRunner;
import com.lz.activity.nanjing.R;

import java.util.List;

public class AddSubCommunityActivity extends BackActionBarActivity implements
		OnClickListener {

	Button chooseButton;
	ListView communityAreaList;
	ListView userAddList;
	PopupWindow popupWindow;
	ListView countryListView,// 国家列表
			areaListView;// 行政区域列表
	List items;

	private void showPopup(final View anchor) {
		// The popup and its two lists are inflated only while popupWindow is null; later calls
		// just show the existing popup again. areaListView allows a single checked row.
		if (popupWindow == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
			View popview = inflater.inflate(
					R.layout.addsubcommunityactivity_popup, null);
			popupWindow = new PopupWindow(popview, LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			areaListView = (ListView) popview
					.findViewById(R.id.community_list_area);
			countryListView = (ListView) popview
					.findViewById(R.id.community_list_counrty);
			countryListView.setTextFilterEnabled(true);
			areaListView.setTextFilterEnabled(true);
			areaListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
			popupWindow.setFocusable(true);
			popupWindow.setOutsideTouchable(true);
			// The popup background is a new BitmapDrawable wrapping the bitmap of the popupbg
			// drawable.
			BitmapDrawable sourceDrawable = (BitmapDrawable) context.getResources()
					.getDrawable(R.drawable.popupbg);
			BitmapDrawable popupBackground = new BitmapDrawable(sourceDrawable.getBitmap());
			popupWindow.setBackgroundDrawable(popupBackground);
		}
		// The popup drops down directly below the anchor, with zero x and y offset.
		popupWindow.showAsDropDown(anchor, 0, 0);
		popupWindow.update();

	}

	private void loadCommunities(final ListView listView, int parentCommunityCmsId) {
		// Constructing the TaskRunner is the only call made here; the runner is not stored.
		new TaskRunner(new LoadCommunitiesTask(this,
				listView, parentCommunityCmsId));
	}

	/** 供同包的类调用 loadCommunities */
	static void startLoadCommunities(AddSubCommunityActivity activity,
			ListView listView, int parentCommunityCmsId) {
		activity.loadCommunities(listView, parentCommunityCmsId);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.choosecommunity:
			showPopup(v);
			// The popup is shown before the task starts, so countryListView and areaListView are
			// already assigned when the task is created.
			new TaskRunner(new CommunityClickTask(this, v));
			break;
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.addsubcommunityactivity);
		setActionBarTitleColor(getResources().getString(R.string.add_sub_community),
				Color.BLUE);
		chooseButton = (Button) findViewById(R.id.choosecommunity);
		communityAreaList = (ListView) findViewById(R.id.community_list_communityarea);
		userAddList = (ListView) findViewById(R.id.useraddList);
		chooseButton.setOnClickListener(this);
		this.runOnUiThread(new LoadCommunityListTask(
				this));
	}

	@Override
	protected void onStop() {
		super.onStop();
		// With the reference cleared, the next showPopup inflates a fresh popup and rebinds both
		// popup lists.
		popupWindow=null;
	}
}
