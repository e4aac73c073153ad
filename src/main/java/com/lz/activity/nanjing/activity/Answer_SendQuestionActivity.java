/*
 * Hosts AskQuestionFragment under the tag "Answer_SendQuestionFragment" and reuses an instance
 * found by that tag instead of adding another. Titles set by fragments arrive through
 * onTitleUpdated. On back, the fragment back stack is cleared and the title is reset to the
 * have_a_question string.
 */
package com.lz.activity.nanjing.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.lz.activity.nanjing.R;
import com.lz.activity.nanjing.callback.ResultListener;
import com.lz.activity.nanjing.tabpage.AskQuestionFragment;

public class Answer_SendQuestionActivity extends BackActionBarActivity
		implements ResultListener {
	private FragmentManager fragmentManager = null;
	private AskQuestionFragment sendQuestionFragment;

	@Override
	public void onTitleUpdated(final Object result) {
		// result must be non-null, since toString is called on it.
		setActionBarTitle(result.toString());
	}

	@Override
	public void onBackPressed() {
		// Clears the whole fragment back stack before the activity handles back, then restores the
		// title the fragments may have changed through onTitleUpdated.
		if (fragmentManager.getBackStackEntryCount() != 0) {
			fragmentManager.popBackStack(fragmentManager
					.getBackStackEntryAt(0).getId(),
					FragmentManager.POP_BACK_STACK_INCLUSIVE);
		}
		super.onBackPressed();
		setActionBarTitle(context.getResources().getString(
				R.string.have_a_question));

	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.more_fragment_parent);
		fragmentManager = this.getSupportFragmentManager();
		FragmentTransaction ft = fragmentManager.beginTransaction();
		sendQuestionFragment = (AskQuestionFragment) fragmentManager
				.findFragmentByTag("Answer_SendQuestionFragment");
		if (sendQuestionFragment == null) {
			sendQuestionFragment = new AskQuestionFragment(fragmentManager);
			ft.add(R.id.more_fragment_layout, sendQuestionFragment,
					"Answer_SendQuestionFragment");
		} else
			ft.show(sendQuestionFragment);
		ft.commitAllowingStateLoss();
		// Passing null skips setText, so the title button keeps the text from its layout.
		setActionBarTitle(null);

	}
}
