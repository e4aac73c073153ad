/*
 * Question-and-answer tab page with a pull-to-refresh list headed by an auto-scrolling gallery, a
 * tag button that opens a popup grid of answer types, and action-bar items for asking and for the
 * user's questions. onCreateView wires the list gestures to AnswerLoadMoreListener,
 * AnswerRefreshListener and AnswerItemClickListener. It then starts the first load of 20 items
 * through AnswerDataLoader on a TaskRunner. The tag button posts a PopupOpenRunnable, which calls
 * showTypePopup with tagButton as anchor. activityContext, set in BaseFragment.onCreate, is used
 * for inflation, resources and intents, so it must be set before the view and menu are built.
 */
package com.lz.activity.nanjing.tabpage;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renbevel.library.core.view.AutoGalleryWithViewPager;
import com.renbevel.library.service.TaskRunner;
import com.lz.activity.nanjing.R;
import com.lz.activity.nanjing.activity.Answer_LoginActivity;
import com.lz.activity.nanjing.activity.Answer_SendQuestionActivity;
import com.lz.activity.nanjing.tabpage.cms.ChannelLoadType;

public class AnswerFragment extends BaseFragment {
	/**
	 * The list inside pullToRefreshList; it is read by the listener and loader classes in this
	 * package.
	 */
	ListView listView = null;
	private View rootView = null;
	PullToRefreshListView pullToRefreshList = null;
	View loadingBar = null;
	Button tagButton;
	GridView popupGrid = null;
	PopupWindow popupWindow;
	private AutoGalleryWithViewPager gallery;
	
	/**
	 * The popup and grid are built once and reused. Type loading and the item listener are set
	 * only on the first call, so later calls keep the first anchor.
	 */
	void showTypePopup(Button anchor) {
		if (popupWindow == null) {
			LayoutInflater layoutInflater = (LayoutInflater) activityContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			popupGrid = (GridView) layoutInflater.inflate(
					R.layout.answer_type_popup, null);
			popupWindow = new PopupWindow(popupGrid,
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			new TaskRunner(new AnswerTypeLoader(this));

			popupGrid.setOnItemClickListener(new AnswerTypeItemClickListener(this, anchor));
		}
		// Focusable and outside-touchable, together with the background set below, let a touch
		// outside the popup or the back key dismiss it.
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		// The cast requires R.drawable.popupbg to be a bitmap resource, or it throws
		// ClassCastException.
		BitmapDrawable bitmapDrawable = (BitmapDrawable) activityContext
				.getResources().getDrawable(R.drawable.popupbg);
		popupWindow
				.setBackgroundDrawable(new BitmapDrawable(
						bitmapDrawable.getBitmap()));
		// Shown below the anchor, offset 17 px right and 20 px down.
		popupWindow.showAsDropDown(anchor, 17, 20);
		popupWindow.update();
	}
	
	/**
	 * Starts an AnswerDataLoader for the first 20 items; no anchor id is passed because this is a
	 * first load, not a refresh or load-more.
	 */
	private void loadChannel(String keyword) {
		new TaskRunner(
				new AnswerDataLoader(this, keyword,
						ChannelLoadType.channel_List, 20, null));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Add this line in order for this fragment to handle menu events.
		setHasOptionsMenu(true);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// Clearing drops items added by the activity or other fragments, so only the three items
		// below remain.
		menu.clear();
		
		// Ids 1 and 2 are matched in onOptionsItemSelected; order 1 puts the ask item ahead of
		// my-questions at order 2.
		MenuItem myQuestionItem = menu.add(Menu.NONE,1,2,activityContext.getResources().getString(R.string.my_question));
		MenuItem askItem = menu.add(Menu.NONE,2,1,activityContext.getResources().getString(R.string.have_a_question));
		
		askItem.setIcon(R.drawable.top_ask);
		myQuestionItem.setIcon(R.drawable.top_pe);
		MenuItemCompat.setShowAsAction(askItem, MenuItem.SHOW_AS_ACTION_IF_ROOM);
		MenuItemCompat.setShowAsAction(myQuestionItem, MenuItem.SHOW_AS_ACTION_NEVER); 
		
		// Id 100 has no case below and goes straight to the superclass; order 20 places it last.
		MenuItem moreMenuItem = menu.add(Menu.NONE, 100, 20,getString(R.string.more));
		moreMenuItem.setIcon(R.drawable.abc_ic_menu_moreoverflow_normal_holo_dark);
		MenuItemCompat.setShowAsAction(moreMenuItem, MenuItem.SHOW_AS_ACTION_NEVER);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = LayoutInflater.from(getActivity()).inflate(
				R.layout.answer_main_layout, container, false);
		loadingBar = rootView.findViewById(R.id.loading_barlist);
		
		tagButton = (Button) rootView.findViewById(R.id.button_biaoqian);

		tagButton.setOnClickListener(new TagClickListener(this));
		
		pullToRefreshList = (PullToRefreshListView) rootView
				.findViewById(R.id.newschannel_list);
		listView = pullToRefreshList.getRefreshableView();
		gallery = new AutoGalleryWithViewPager(activityContext);
		// The gallery gets a pager only when the container holds a view with id pager.
		if(container != null && container.findViewById(R.id.pager) != null){
			gallery.setmPager((ViewPager)container.findViewById(R.id.pager));
		}
		// Adding a header makes the list wrap its adapter in a HeaderViewListAdapter.
		listView.addHeaderView(gallery);
		
		pullToRefreshList
				.setOnLastItemVisibleListener(new AnswerLoadMoreListener(this));

		pullToRefreshList.setOnRefreshListener(new AnswerRefreshListener(this));
		listView.setOnItemClickListener(new AnswerItemClickListener(this));

		
		loadChannel(null);
		return rootView;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Id 1, the my-questions item, opens Answer_LoginActivity; id 2, the ask item, opens
		// Answer_SendQuestionActivity; the superclass result is returned in each case.
		switch (item.getItemId()) {
		case 1:
			startActivity(new Intent(activityContext, Answer_LoginActivity.class));
			break;
		case 2:
			startActivity(new Intent(activityContext, Answer_SendQuestionActivity.class));
			break;
		}
		return super.onOptionsItemSelected(item);
	}
	
}
