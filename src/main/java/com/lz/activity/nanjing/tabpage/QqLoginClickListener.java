package com.lz.activity.nanjing.tabpage;

import android.support.v4.app.Fragment;
import android.view.View;

import com.renbevel.library.auth.qq.QQAuthHelper;

/**
 * The QQ button of the login page: signs in, and BackStackCallback then pops the login page.
 */
class QqLoginClickListener implements View.OnClickListener {
	final MyAnswerListFragment host;

	QqLoginClickListener(MyAnswerListFragment host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		QQAuthHelper.login(host.getActivity(), new BackStackCallback(this));
		// Sign-in completes without leaving the screen, so the ask page under the login page (if
		// any) is attached again: its onResume then finds the session and shows the signed-in page.
		Fragment ask = host.fragmentManager.findFragmentByTag("Answer_SendQuestionFragment");
		if (ask != null) {
			host.fragmentManager.beginTransaction().detach(ask).attach(ask).commit();
		}
	}
}
