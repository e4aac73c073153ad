/*
 * Main screen with a bottom bar of tabs whose indices 0 to 6 each map to one fragment in the
 * fragmentmain container. showTab drives everything. It hides every fragment found by tag, swaps
 * the action bar's custom title button and highlights the tapped tab. It then records the index
 * and adds the tab's fragment the first time, or shows it afterwards. The chosen index lives in
 * the static currentPosition and in the saved instance state, so a recreated screen returns to the
 * same tab. Back needs a double press to exit, and the overflow item opens More_setActivity.
 */
package com.lz.activity.nanjing.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;

import com.renbevel.library.GlobalCore;
import com.renbevel.library.core.util.BackPressUtil;
import com.renbevel.library.core.util.PreferenceUtil;
import com.renbevel.library.core.util.SystemInfo;
import com.renbevel.library.core.util.ToastUtil;
import com.lz.activity.nanjing.ParentActivity;
import com.lz.activity.nanjing.R;
import com.lz.activity.nanjing.callback.ContentCallback;
import com.lz.activity.nanjing.callback.ResultListener;
import com.lz.activity.nanjing.tabpage.AnswerFragment;
import com.lz.activity.nanjing.tabpage.AutoResponseFragment;
import com.lz.activity.nanjing.tabpage.BannerFragment;
import com.lz.activity.nanjing.tabpage.BeautyFragment;
import com.lz.activity.nanjing.tabpage.ChannelListFragment;
import com.lz.activity.nanjing.tabpage.NanjingBookFragment;
import com.lz.activity.nanjing.tabpage.cms.TabPageFragment;
import com.lz.activity.nanjing.view.BottomMenuView;

/**
 * 程序的主界面
 *
 */
public class WelcomeActivity extends ParentActivity implements ResultListener {

	/**
	 * 主Tab的下标，从0开始
	 */
	private static int currentPosition = -1;

	/**
	 * Fragment管理器，所有fragment都需要通过该对象与Activity进行绑定。
	 */
	private FragmentManager fragmentManager;

	/**
	 * "第一页"界面对应的Fragment
	 */
	private ChannelListFragment dynamicFragment;

	/**
	 * "信息中心"界面对应的Fragment
	 */
	private TabPageFragment newsFragment;
	/**
	 * "图片集"界面对应的Fragment
	 */
	private BannerFragment galleryFragment;
	/**
	 * "互动问答"界面对应的Fragment
	 */
	private AnswerFragment answerFragment;
	
	/**
	 * "妹纸欣赏"界面对应的Fragment
	 */
	private BeautyFragment beautyFragment;
	
	/**
	 * "自动回复"界面对应的Fragment
	 */
	private AutoResponseFragment autoRespFragment;
	
	/**
	 * "南京读书"界面对应的Fragment
	 */
	private NanjingBookFragment bookFragment;

	/**
	 * 用于定义底部标签布局。
	 */
	private LinearLayout bottomGroup;

	/**
	 * Number of children in bottomGroup; set in initTabs, it bounds the loop in
	 * updateTabSelection.
	 */
	private int tabCount = 0;

	@Override
	public void onTitleUpdated(Object msg) {}

	/**
	 * 初始化底部标签布局
	 */
	private void initTabs() {
		bottomGroup = (LinearLayout) findViewById(R.id.bottomGroup);

		tabCount = bottomGroup.getChildCount();

		// The first tab is shown before any click listener is attached; -1 means no tab was chosen
		// yet, so tab 0 opens.
		if (currentPosition != -1) {
			showTab(currentPosition);
		}else{
			showTab(0);
		}
		for (int i = 0; i < tabCount; i++) {
			View tabView = bottomGroup.getChildAt(i);
			// The child index stored as tag is the index onClick passes to showTab, so the order
			// of children in the layout fixes which fragment each tab opens.
			tabView.setTag(Integer.valueOf(i));

			if (tabView != null) {
				tabView.setOnClickListener(tabClickListener);
			}
		}
	}

	/**
	 * 将所有的Fragment都置为隐藏状态。
	 * 
	 * @param transaction
	 *            用于对Fragment执行操作的事务
	 */
	private void hideAllFragments(FragmentTransaction transaction) {
		// These tags must match the ones showTab adds with; otherwise the lookup below finds
		// nothing and that fragment is neither hidden nor reused.
		String scienceDynamic = "scienceDynamicFragment";
		String newsMain = "newsMainFragment";
		String scienceAnswer = "scienceAnswerFragment";
		String scienceGallery = "scienceGalleryFragment";
		String beauty = "qingHaiBeautyFragment";
		String autoResp = "autoRespFragment";
		String nkbook = "nanjingBookFragment";
		// The fields are refreshed from the manager on each call, so fragments restored after
		// recreation are reused, and a null field in showTab means that tab's fragment was never
		// added.
		newsFragment = (TabPageFragment) fragmentManager.findFragmentByTag(newsMain);
		beautyFragment = (BeautyFragment) fragmentManager.findFragmentByTag(beauty);
		galleryFragment = (BannerFragment) fragmentManager
				.findFragmentByTag(scienceGallery);
		answerFragment = (AnswerFragment) fragmentManager
				.findFragmentByTag(scienceAnswer);
		dynamicFragment = (ChannelListFragment) fragmentManager
		.findFragmentByTag(scienceDynamic);
		autoRespFragment =  (AutoResponseFragment) fragmentManager
		.findFragmentByTag(autoResp);
		
		bookFragment =  (NanjingBookFragment) fragmentManager
				.findFragmentByTag(nkbook);
		
		if (newsFragment != null) {
			transaction.hide(newsFragment);
		}
		if (galleryFragment != null) {
			transaction.hide(galleryFragment);
		}

		if (answerFragment != null) {
			transaction.hide(answerFragment);

		}
		if (dynamicFragment != null) {
			transaction.hide(dynamicFragment);
		}
		
		if (beautyFragment != null) {
			transaction.hide(beautyFragment);
		}
		
		if (autoRespFragment != null) {
			transaction.hide(autoRespFragment);
		}
		
		if (bookFragment != null) {
			transaction.hide(bookFragment);
		}
	}
	

	/**
	 * A fresh custom button is inflated on each call; positions 0 to 6 show it, while any other
	 * position leaves the display options at 0 so it is not shown.
	 */
	private void updateActionBarTitle(int position) {
		int displayOptions = 0;
		ActionBar actionBar = getSupportActionBar();
		Button btn = (Button) getLayoutInflater().inflate(R.layout.action_bar_display_options_custom, null);
		ActionBar.LayoutParams params = new ActionBar.LayoutParams(
			    ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.WRAP_CONTENT
                );
		actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.info_noicon));
		params.gravity = Gravity.CENTER;
		switch (position) {
		case 0:
			// Only the first tab turns the logo off explicitly.
			actionBar.setDisplayUseLogoEnabled(false);
			btn.setText(getResources().getString(
							R.string.cms_hot_spot));
			displayOptions = ActionBar.DISPLAY_SHOW_CUSTOM;
			break;
		case 1:
			btn.setText(getResources()
					.getString(R.string.cms_encyclopedia));
			displayOptions = ActionBar.DISPLAY_SHOW_CUSTOM;
			break;
		case 2:
			btn.setText(getResources().getString(
					R.string.cms_periodical));
			displayOptions = ActionBar.DISPLAY_SHOW_CUSTOM;
			break;
		case 3:
			btn.setText(getResources().getString(
					R.string.cms_community));
			displayOptions = ActionBar.DISPLAY_SHOW_CUSTOM;
			break;
		case 4:
			btn.setText(getResources().getString(
					R.string.cms_questions_answers));
			displayOptions = ActionBar.DISPLAY_SHOW_CUSTOM;
			break;
		case 5:
			btn.setText(getResources().getString(R.string.cms_questions_autoResp));
			displayOptions = ActionBar.DISPLAY_SHOW_CUSTOM;
			break;
		case 6:
			btn.setText(getResources().getString(R.string.cms_questions_nkbook));
			displayOptions = ActionBar.DISPLAY_SHOW_CUSTOM;
			break;
		}
		actionBar.setDisplayOptions(displayOptions);
		actionBar.setCustomView(btn, params);
	}

	/**
	 * 更新tab选中效果。
	 * 
	 * @param position
	 *            tab下标
	 */
	private void updateTabSelection(int position) {
		// Each child is cast to BottomMenuView and exactly the child at position is made active,
		// e.g. position 2 activates the third child and deactivates all the others.
		for (int i = 0; i < tabCount; i++) {
			BottomMenuView tabView = (BottomMenuView) bottomGroup.getChildAt(i);
			if (tabView != null) {
				if (i == position) {
					tabView.setActive(true);
				} else {
					tabView.setActive(false);
				}
			}
		}
	}

	/**
	 * 显示指定下标对应的tab
	 * 
	 * @param index
	 *            tab下标
	 */
	public void showTab(int index) {
		// Hiding runs first so only the selected fragment stays visible, and it also fills the
		// fields the switch below tests for null.
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		hideAllFragments(transaction);

		updateActionBarTitle(index);
		updateTabSelection(index);

		// Stored before commit, so onSaveInstanceState and a later initTabs reopen this tab.
		currentPosition = index;

		switch (index) {
		case 0:
			// The first tap on tab 0 creates a ChannelListFragment and adds it under its tag;
			// later taps find it by that tag and only show it.
			if (dynamicFragment == null) {
				dynamicFragment =  new ChannelListFragment();
				transaction.add(R.id.fragmentmain,
						dynamicFragment, "scienceDynamicFragment");

			} else {
				transaction.show(dynamicFragment);
			}
			break;
		case 1:
			if (newsFragment == null) {
				newsFragment = new TabPageFragment();
				transaction
						.add(R.id.fragmentmain, newsFragment, "newsMainFragment");
			} else {
				transaction.show(newsFragment);
			}
			break;
		case 2:
			if (galleryFragment == null) {
				galleryFragment = new BannerFragment();
				transaction
						.add(R.id.fragmentmain, galleryFragment, "scienceGalleryFragment");
			} else {
				transaction.show(galleryFragment);
			}
			break;
		case 3:
			if (beautyFragment == null) {
				beautyFragment = new BeautyFragment();
				transaction
						.add(R.id.fragmentmain, beautyFragment, "qingHaiBeautyFragment");
			} else {
				transaction.show(beautyFragment);
			}
			break;
		case 4:
			if (answerFragment == null) {
				answerFragment = new AnswerFragment();
				transaction
						.add(R.id.fragmentmain, answerFragment, "scienceAnswerFragment");

			} else {
				transaction.show(answerFragment);
			}
			break;
		case 5:
			if (autoRespFragment == null) {
				autoRespFragment = new AutoResponseFragment();
				transaction
						.add(R.id.fragmentmain, autoRespFragment, "autoRespFragment");

			} else {
				transaction.show(autoRespFragment);
			}
			break;
		case 6:
			if (bookFragment == null) {
				bookFragment = new NanjingBookFragment();
				transaction
						.add(R.id.fragmentmain, bookFragment, "nanjingBookFragment");

			} else {
				transaction.show(bookFragment);
			}
			break;

		default:
			break;
		}
		// The commit is asynchronous; the hides and the add or show apply when the manager runs
		// the transaction.
		transaction.commit();
	}

	/**
	 * 主Tab项的点击事件
	 */
	private OnClickListener tabClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// The tag holds the Integer index set in initTabs.
			showTab((Integer) v.getTag());
		}

	};

	/**
	 * Holds the most recently attached fragment that implements ContentCallback.
	 */
	private ContentCallback fragmentCallback = null;

	@Override
	public void onAttachFragment(Fragment fragment) {
		// A fragment that is not a ContentCallback fails the cast; the exception is printed and
		// the field keeps its previous value.
		try {
			fragmentCallback = (ContentCallback) fragment;
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onAttachFragment(fragment);
	}

	@Override
	public void onBackPressed() {
		// The app exits only when isDoublePress reports true; otherwise a toast asks for a second
		// press.
		if (BackPressUtil.isDoublePress()) {
			ToastUtil.show(context, R.string.exit_app);
			// Clears the running flag stored under the app name plus RUNNING_KEY and broadcasts
			// the package-prefixed application_clear action before calling the superclass back
			// handling.
			PreferenceUtil.putBoolean("app_preference", context,
					getString(R.string.app_name) + SystemInfo.RUNNING_KEY, false);
			Intent intent = new Intent(GlobalCore.packageName+"application_clear");
			context.sendBroadcast(intent);
			super.onBackPressed();
			
		} else {
			ToastUtil.show(context, R.string.press_agin_exit_app);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Restored before initTabs so the first showTab uses the saved index.
		if (savedInstanceState != null) {
			currentPosition = savedInstanceState.getInt("currentPosition");
		}
		setContentView(R.layout.welcome_main);
		fragmentManager = getSupportFragmentManager();

		initTabs();

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);

		// Item id 100 with order 20 is the one onOptionsItemSelected maps to More_setActivity.
		MenuItem moreitem = menu.add(Menu.NONE, 100, 20, this.getString(R.string.more));
		moreitem.setIcon(R.drawable.abc_ic_menu_moreoverflow_normal_holo_dark);
		MenuItemCompat.setShowAsAction(moreitem,
				MenuItem.SHOW_AS_ACTION_IF_ROOM);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// The exit item only clears the running flag and sends the clear broadcast; unlike a
		// double back press it does not call onBackPressed.
		case R.id.action_exit:
			PreferenceUtil.putBoolean("app_preference", context,
					getString(R.string.app_name) + SystemInfo.RUNNING_KEY, false);

			Intent intent = new Intent(GlobalCore.packageName+"application_clear");
			context.sendBroadcast(intent);
			break;
		
		case 100:
			Intent morepageintent = new Intent(context,More_setActivity.class);
			startActivity(morepageintent);
			break;

		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves the index read back in onCreate.
		outState.putInt("currentPosition", currentPosition);
	}

}
