package com.lz.activity.nanjing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

import com.renbevel.library.GlobalCore;

/**
 * Base of the app's activities. Each one finishes when the app sends
 * GlobalCore.packageName + "application_clear" (on exit).
 */
public class ParentActivity extends ActionBarActivity {

	/** This activity; public because package helpers such as LoadCommunityListTask read it. */
	public Context context;

	private BroadcastReceiver clearReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context ctx, Intent intent) {
			finish();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		IntentFilter filter = new IntentFilter(GlobalCore.packageName + "application_clear");
		// Newer systems want to be told the broadcast only comes from the app itself.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(clearReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(clearReceiver, filter);
		}
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(clearReceiver);
		super.onDestroy();
	}
}
