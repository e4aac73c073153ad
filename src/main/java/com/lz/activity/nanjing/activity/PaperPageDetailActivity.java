/*
 * Shows the answer list for one paper passed as the "paper" extra. It hosts MyAnswerListFragment3
 * under a fixed tag and keeps the paper's title in the action bar.
 */
package com.lz.activity.nanjing.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.renbevel.library.core.db.dbbean.Paper;
import com.lz.activity.nanjing.R;
import com.lz.activity.nanjing.callback.ResultListener;
import com.lz.activity.nanjing.tabpage.MyAnswerListFragment3;

public class PaperPageDetailActivity extends BackActionBarActivity implements ResultListener{
	
private FragmentManager fragmentManager = null;
	
	private String paperTitle = "";
	
	@Override
	public void onTitleUpdated(Object msg) {
		this.setActionBarTitle(msg.toString());
	}
	
	@Override
	public void onBackPressed() {
		
		// A non-empty back stack is unwound to and including its first entry, so three stacked
		// pages close in one press; the activity finishes only when the stack is empty.
		if (fragmentManager.getBackStackEntryCount() != 0){
			int id = fragmentManager.getBackStackEntryAt(0).getId();
			fragmentManager.popBackStack(id,FragmentManager.POP_BACK_STACK_INCLUSIVE);
		}else{
			super.onBackPressed();
		}
		setActionBarTitle(paperTitle);
	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_fragment_parent);
		
		fragmentManager = this.getSupportFragmentManager();
		FragmentTransaction ft = fragmentManager.beginTransaction();
		Paper paper = getIntent().getParcelableExtra("paper");
		paperTitle = paper.getTitle();
		MyAnswerListFragment3 answerfragment = (MyAnswerListFragment3) fragmentManager.findFragmentByTag("MyAnswerListFragment");
		// After recreation the manager already holds the tagged fragment, so it is shown instead
		// of adding a second copy.
		if(answerfragment == null){
			answerfragment = new MyAnswerListFragment3(fragmentManager,
						Long.toString(paper.getId()));
			ft.add(R.id.more_fragment_layout,answerfragment,"MyAnswerListFragment");
		}else{
			ft.show(answerfragment);
		}
		
		
		// Unlike commit, this does not throw if the activity's state has already been saved.
		ft.commitAllowingStateLoss();
		
		setActionBarTitle(paperTitle);
	}

}
