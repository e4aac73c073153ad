package com.lz.activity.nanjing.tabpage;

import android.support.v4.app.FragmentManager;

import com.renbevel.library.auth.qq.LoginListener;

/**
 * On a completed login, clears every entry from the host's back stack.
 */
class BackStackCallback implements LoginListener {

	final QqLoginClickListener activity;

	BackStackCallback(QqLoginClickListener activity) {
		this.activity = activity;

	}

	@Override
	public void onCancel() {

	}

	@Override
	public void onComplete(Object d) {
		// Popping inclusively from the id of entry 0 removes that entry and all above it. The
		// count check comes first because getBackStackEntryAt(0) fails on an empty stack.
		if (activity.host.fragmentManager.getBackStackEntryCount() > 0) {
			activity.host.fragmentManager.popBackStack(activity.host.fragmentManager
					.getBackStackEntryAt(0).getId(),
					FragmentManager.POP_BACK_STACK_INCLUSIVE);
		}
	}

	@Override
	public void onError(Object d) {
	}
}
