package com.renbevel.library.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.renbevel.library.core.config.ServerConfig;
import com.renbevel.library.core.net.http.HttpManager;
import com.renbevel.library.service.request.RequestManager;

/**
 * Jobs the app starts by the extra "reqCode". Code 1 asks the server for the newest version and
 * tells the user whether it is newer than the installed one. The service stops itself after.
 */
public class LzCommonService extends Service {

	public static final int REQ_CHECK_VERSION = 1;

	private static final String VERSION_PATH = "/appNJ/queryNewestVersionAction.action";

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null && intent.getIntExtra("reqCode", 0) == REQ_CHECK_VERSION) {
			new Thread(new VersionCheck(this, startId)).start();
		} else {
			stopSelf(startId);
		}
		return START_NOT_STICKY;
	}

	/**
	 * The installed version name; "1.0" when it cannot be read.
	 */
	String installedVersion() {
		try {
			String name = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
			if (name != null && name.length() > 0) {
				return name;
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return "1.0";
	}

	/**
	 * Compares dotted version names number by number ("1.10" is newer than "1.9"); characters
	 * other than digits are ignored within a part.
	 */
	static int compareVersions(String a, String b) {
		String[] left = a.split("\\.");
		String[] right = b.split("\\.");
		for (int i = 0; i < Math.max(left.length, right.length); i++) {
			long l = i < left.length ? number(left[i]) : 0;
			long r = i < right.length ? number(right[i]) : 0;
			if (l != r) {
				return l < r ? -1 : 1;
			}
		}
		return 0;
	}

	private static long number(String part) {
		String digits = part.replaceAll("[^0-9]", "");
		if (digits.length() == 0) {
			return 0;
		}
		return Long.parseLong(digits);
	}

	/**
	 * Fetches the newest version off the main thread, then reports on the main thread.
	 */
	private static class VersionCheck implements Runnable {
		private final LzCommonService service;
		private final int startId;

		VersionCheck(LzCommonService service, int startId) {
			this.service = service;
			this.startId = startId;
		}

		@Override
		public void run() {
			String message;
			try {
				String url = ServerConfig.getInstance().getServerUrl() + VERSION_PATH;
				String newest = RequestManager.readText(
						HttpManager.getInstance().getClient().openStream(url)).trim();
				if (newest.length() == 0) {
					message = "检查更新失败";
				} else if (compareVersions(newest, service.installedVersion()) > 0) {
					message = "发现新版本 " + newest;
				} else {
					message = "已是最新版本";
				}
			} catch (Exception e) {
				Log.w("LzCommonService", "version check failed", e);
				message = "检查更新失败";
			}
			new Handler(Looper.getMainLooper()).post(
					new Report(service, startId, message));
		}
	}

	/**
	 * Shows the message and stops the service.
	 */
	private static class Report implements Runnable {
		private final LzCommonService service;
		private final int startId;
		private final String message;

		Report(LzCommonService service, int startId, String message) {
			this.service = service;
			this.startId = startId;
			this.message = message;
		}

		@Override
		public void run() {
			Context app = service.getApplicationContext();
			Toast.makeText(app, message, Toast.LENGTH_LONG).show();
			service.stopSelf(startId);
		}
	}
}
