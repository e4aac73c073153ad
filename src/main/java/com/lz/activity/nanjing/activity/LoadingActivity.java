/*
 * Splash screen that starts LoadingTask and, as its TaskCallback, fetches the community tree for
 * the app. doInBackground asks the server for the current tree version. When that version differs
 * from the one cached in preferences it reloads the tree from the file server, and otherwise it
 * reads the tree from the local database. doInBackground works through the context field set in
 * onCreate, which is set before the task is started. A protocol page with accept and reject
 * listeners can replace the splash layout.
 */
package com.lz.activity.nanjing.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.renbevel.library.core.config.ServerConfig;
import com.renbevel.library.core.net.http.HttpManager;
import com.renbevel.library.core.util.LogUtil;
import com.renbevel.library.core.util.PreferenceUtil;
import com.renbevel.library.service.TaskRunner;
import com.renbevel.library.service.TaskCallback;
import com.renbevel.library.service.request.RequestManager;
import com.lz.activity.nanjing.R;
import com.lz.activity.nanjing.db.CommunityareaTreeDbManager;
import com.lz.activity.nanjing.protocol.ProtocolConfig;

import java.io.IOException;
import java.io.InputStream;

public class LoadingActivity extends Activity implements TaskCallback {
	
	
	Context context;
	
	ImageView splashImage = null;
	
	@Override
	public Object doInBackground() {
		InputStream is = null;
		String versionUrl = null;
		try {
			String versionPath = "/appNJ/queryTegionalismOfNJVersionAction.action";
			String versionQueryUrl = ServerConfig.getInstance().getServerUrl() + versionPath;
			Log.i("test_shequ:", versionQueryUrl);
			is = HttpManager.getInstance().getClient().openStream(versionQueryUrl);
			byte[] buffer = new byte[1024];
			// A single read into a 1 KB buffer; unfilled bytes stay zero and the trim below strips
			// them, so a 30-byte reply becomes a 30-character path.
			is.read(buffer);
			if (is != null) {
				is.close();
			}
			versionUrl = new String(buffer, "utf-8").trim();
			LogUtil.log("versionUrl:"+ versionUrl);
		} catch (Exception e) {
			e.printStackTrace();
			try {
				if (is != null) {
					is.close();
				}
			} catch (IOException ignored) {
			}
			// Any network or read failure returns null and leaves the cached version untouched.
			return null;
		}
		Object result = null;
		// a changed version reloads the community tree from the file server, otherwise the cached
		// tree is used; the version is kept only once its tree has loaded
		if (!versionUrl.equals(PreferenceUtil.getString("cache_manager", context,
				"version_community"))) {
			CommunityareaTreeDbManager.getInstance(context).init();

			String filePath = ServerConfig.getInstance().getUrl("FILE_SERVER", true)
					+ versionUrl;
			Object parse = null;
			// The file server URL has the version path appended directly, and the request uses the
			// community parser with a null extra argument.
			result = RequestManager.getInstance().request(context, filePath,
					ProtocolConfig.getCommunityParser(), parse);
			if (result != null) {
				PreferenceUtil.putString("cache_manager", context,
						"version_community", versionUrl);
			}
		} else {
			result = CommunityareaTreeDbManager.getInstance(context)
					.loadByParent(null, "2");
		}
		return result;
	}

	@Override
	public void onPostExecute(TaskRunner task) {}
	
	private void showLaunchScreen(){

        setContentView(R.layout.launcher_entry);
    	splashImage = (ImageView) this.findViewById(R.id.image);
    	
        new LoadingTask(this).execute();
	}
	
	
	final void showProtocolPage(){
		setContentView(R.layout.app_protocols);
		Button acceptButton = (Button) findViewById(R.id.receiver);
		TextView protocol = (TextView)findViewById(R.id.protocol_text);
		Button rejectButton = (Button) findViewById(R.id.reject);
		rejectButton.setOnClickListener(new RejectProtocolListener(this));
		acceptButton.setOnClickListener(new AcceptProtocolListener(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		// Set before showLaunchScreen, since the task started there works through this context.
		context = this;
		
		showLaunchScreen();

	}

}
