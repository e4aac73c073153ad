package com.lz.activity.nanjing.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * The user accepted the protocol: opens the main screen and closes the launcher.
 */
class AcceptProtocolListener implements OnClickListener {

	final LoadingActivity activity;

	AcceptProtocolListener(LoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, WelcomeActivity.class));
		activity.finish();
	}
}
