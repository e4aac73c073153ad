/*
 * Hosts the MoreListFragment in the more_fragment_parent layout and keeps the action bar title in
 * step with it: fragments report titles through onTitleUpdated, and each way back resets the title
 * to the "more" string.
 */
package com.lz.activity.nanjing.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.lz.activity.nanjing.R;
import com.lz.activity.nanjing.callback.ResultListener;
import com.lz.activity.nanjing.tabpage.MoreListFragment;

public class More_setActivity extends BackActionBarActivity implements ResultListener{
	
	private FragmentManager fragmentManager = null;
	
	@Override
	public void onTitleUpdated(Object msg) {
		this.setActionBarTitle(msg.toString());
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		setActionBarTitle(this.getString(R.string.more));
	}

	@Override
	public boolean shouldSkipFinish() {
		// With any back stack entries, this pops back to and including the first one, so three
		// stacked pages close in one step, and returns true to report the back press as handled.
		if (fragmentManager.getBackStackEntryCount() != 0){
			setActionBarTitle(this.getString(R.string.more));
			int id = fragmentManager.getBackStackEntryAt(0).getId();
			fragmentManager.popBackStack(id,FragmentManager.POP_BACK_STACK_INCLUSIVE);
			return true;
		}
		return false;
	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_fragment_parent);
		
		fragmentManager = this.getSupportFragmentManager();
		FragmentTransaction ft = fragmentManager.beginTransaction();
		
		ft.add(R.id.more_fragment_layout, new MoreListFragment(fragmentManager));
		ft.commit();
		
		setActionBarTitle(this.getString(R.string.more));
	}

}
