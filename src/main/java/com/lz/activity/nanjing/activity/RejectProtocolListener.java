package com.lz.activity.nanjing.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * The user rejected the protocol: the launcher closes.
 */
class RejectProtocolListener implements OnClickListener {

	final LoadingActivity activity;

	RejectProtocolListener(LoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
