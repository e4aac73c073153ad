/*
 * Hosts MyAnswerListFragment in more_fragment_layout and keeps the action bar title in step with
 * it. Fragments report titles through onTitleUpdated. The title field holds the my_question string
 * so onBackPressed can restore it after clearing the back stack. The fragment is looked up by tag
 * first, so an instance the manager already holds is shown instead of being added a second time.
 */
package com.lz.activity.nanjing.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.lz.activity.nanjing.R;
import com.lz.activity.nanjing.callback.ResultListener;
import com.lz.activity.nanjing.tabpage.MyAnswerListFragment;

public class Answer_LoginActivity extends BackActionBarActivity implements ResultListener {
	private FragmentManager fragmentManager = null;
	private String title;

	@Override
	public void onTitleUpdated(final Object result) {
		// result must be non-null, since toString is called on it.
		setActionBarTitle(result.toString());
	}

	@Override
	public void onBackPressed() {
		// Pops every fragment up to and including the first back stack entry, then lets the
		// activity handle back. After that the title is restored, since fragments may change it
		// through onTitleUpdated.
		if (fragmentManager.getBackStackEntryCount() != 0) {
			fragmentManager.popBackStack(fragmentManager.getBackStackEntryAt(0).getId(),
					FragmentManager.POP_BACK_STACK_INCLUSIVE);
		}
		super.onBackPressed();
		setActionBarTitle(title);

	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.more_fragment_parent);
		title = this.context.getResources().getString(
				R.string.my_question);
		fragmentManager = this.getSupportFragmentManager();
		FragmentTransaction ft = fragmentManager.beginTransaction();
		MyAnswerListFragment answerListFragment = (MyAnswerListFragment) fragmentManager
				.findFragmentByTag("MyAnswerListFragment");
		if (answerListFragment == null) {
			answerListFragment = new MyAnswerListFragment(fragmentManager);
			ft.add(R.id.more_fragment_layout, answerListFragment, "MyAnswerListFragment");
		} else
			ft.show(answerListFragment);
		// commitAllowingStateLoss commits even after state has been saved, at the cost that the
		// transaction may be missing when state is restored.
		ft.commitAllowingStateLoss();
		setActionBarTitle(title);
	}

}
