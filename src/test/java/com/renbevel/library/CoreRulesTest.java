/*
 * Checks rules of the shared library: TaskRunner threading, the nanjing.server override in
 * ServerConfig, '#' filling in UrlBuilder, and how HttpClient.post reports status and failure.
 */
package com.renbevel.library;

import static org.junit.Assert.*;

import android.os.Looper;
import com.lz.activity.nanjing.AppTestBase;
import com.renbevel.library.core.config.ServerConfig;
import com.renbevel.library.core.net.http.*;
import com.renbevel.library.core.util.UrlBuilder;
import com.renbevel.library.service.*;
import java.util.*;
import org.junit.Test;

public class CoreRulesTest extends AppTestBase {

	String seen;

	@Test // work off main, then onPostExecute on main with getResult
	public void taskRunner() {
		// Creating the runner is enough to start it; seen is set only from onPostExecute, and
		// should read "false true".
		new TaskRunner(new TaskCallback() {
			public Object doInBackground() {
				return Looper.getMainLooper().isCurrentThread();
			}

			public void onPostExecute(TaskRunner t) {
				seen = t.getResult() + " " + Looper.getMainLooper().isCurrentThread();
			}
		});
		assertTrue(settle(() -> "false true".equals(seen)));
	}

	@Test // server override; '#' filled in order; post: status or HttpException
	public void net() throws Exception {
		System.setProperty("nanjing.server", "http://h:1/");
		String s = ServerConfig.getInstance().getUrl("FILE_SERVER", true);
		System.setProperty("nanjing.server", server.url());
		// The override replaces the base, and the FILE_SERVER path is appended without a doubled
		// slash.
		assertEquals("http://h:1/files/", s);
		// Each '#' takes the next value, and a '#' left over stays as it is.
		assertEquals("1-2#", UrlBuilder.build("#-##", Arrays.asList(1, 2)));
		HttpClient c = HttpManager.getInstance().getClient();
		assertEquals(404, (int) c.post(server.url() + "/x", new HashMap()));
		// Nothing listens on port 1; the failed connection surfaces as HttpException.
		assertThrows(HttpException.class, () -> c.post("http://127.0.0.1:1", null));
	}
}
