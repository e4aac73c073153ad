/*
 * Login listener that, on completion, pops every entry of the host's fragment back stack, down to
 * and including the first one. When the stack is already empty it does nothing, and cancel and
 * error are ignored.
 */
package com.lz.activity.nanjing.tabpage;

import android.support.v4.app.FragmentManager;

import com.renbevel.library.auth.qq.LoginListener;

class BackStackCallback implements LoginListener {

	final QqLoginClickListener clickListener;

	BackStackCallback(QqLoginClickListener clickListener) {
		this.clickListener = clickListener;

	}

	@Override
	public void onCancel() {

	}

	@Override
	public void onComplete(Object response) {
		if (clickListener.host.fragmentManager.getBackStackEntryCount() > 0) {
			clickListener.host.fragmentManager.popBackStack(clickListener.host.fragmentManager
					.getBackStackEntryAt(0).getId(),
					FragmentManager.POP_BACK_STACK_INCLUSIVE);
		}
	}

	@Override
	public void onError(Object error) {
	}
}
