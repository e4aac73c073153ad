/*
 * Drives DownloadListActivity and DownloadService together. A button tap in the activity starts a
 * service intent, which tap hands to the service controller and then waits on. add sends a type 6
 * intent straight to the service, with a DownloadBean of the url and folder d. The service test
 * uses a raw ServerSocket to control each response byte by byte, covering partial progress, pause,
 * resume, delete and failure. DownloadStore and the files on external storage show what was kept.
 */
package com.renbevel.downloadlib.activities;

import static com.renbevel.downloadlib.ViewIds.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.widget.*;

import com.lz.activity.nanjing.AppTestBase;
import com.renbevel.downloadlib.services.*;
import com.renbevel.downloadlib.storage.DownloadStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.net.*;
import java.nio.file.Files;

public class DownloadTest extends AppTestBase {

	/**
	 * Built per test instance, so each test starts with its own activity, service and list.
	 */
	DownloadListActivity a = Robolectric.buildActivity(DownloadListActivity.class).setup().get();
	ServiceController<DownloadService> s = Robolectric.buildService(DownloadService.class).create();
	ListView l = a.findViewById(download_list);

	void tap(int row, int id) {
		(row < 0 ? a.findViewById(id) : l.getChildAt(row).findViewById(id)).performClick();
		// The service does not run started intents by itself here, so the one the activity started
		// is delivered through the controller.
		s.withIntent(shadowOf(a).getNextStartedService()).startCommand(0, 0);
		settle(() -> true);
	}

	void add(String url) {
		s.withIntent(new Intent().putExtra("type", 6).putExtra("url", new DownloadBean(url, "d"))).startCommand(0, 0);
	}

	@Test // add sends the urls in turn; traffic sends nothing
	public void add() {
		shadowOf(a).clearStartedServices();
		a.findViewById(btn_traffic).performClick();
		assertNull(shadowOf(a).getNextStartedService());
		for (int i = 0; i < 4; i++) {
			a.findViewById(btn_add).performClick();
			// The add button cycles through 1.zip, 2.zip and 3.zip, so the fourth tap gives 1.zip
			// again.
			assertEquals(server.url() + "/download/" + (i % 3 + 1) + ".zip",
					((DownloadBean) shadowOf(a).getNextStartedService().getSerializableExtra("url")).getUrl());
		}
	}

	@Test // download, store; row pause, continue (Range), delete; failure not retried; delete all
	public void service() throws Exception {
		shadowOf(a).clearStartedServices();
		tap(-1, btn_add);
		assertTrue(settle(() -> texts(l).startsWith("1.zip\n已完成\n")));
		File e = Environment.getExternalStorageDirectory(), f = new File(e, a.getPackageName() + "/1.zip");
		assertEquals(256 * 1024, f.length());
		String k = server.url() + "/download/1.zip";
		DownloadStore store = DownloadStore.getInstance(a);
		assertNotNull(store.findByUrlKey(k));
		ServerSocket ss = new ServerSocket(0);
		ss.setSoTimeout(10000);
		String u = "http://localhost:" + ss.getLocalPort() + "/x";
		add(u);
		Socket c = ss.accept();
		// Content-Length 10 with only 5 bytes sent leaves the download at 50 percent.
		c.getOutputStream().write("HTTP/1.0 200 OK\r\nContent-Length: 10\r\n\r\n12345".getBytes());
		assertTrue(settle(() -> DownloadService.getEntries().get(1).getProgress() == 50));
		tap(1, btn_pause);
		assertTrue(texts(l).contains("x\n已暂停"));
		assertEquals(50, ((ProgressBar) l.getChildAt(1).findViewById(progress_bar)).getProgress());
		// Closing the socket ends the first connection; continue opens a new one and receives the
		// remaining 5 bytes with status 206.
		c.close();
		tap(1, btn_continue);
		ss.accept().getOutputStream().write("HTTP/1.0 206 P\r\nContent-Length: 5\r\n\r\n67890".getBytes());
		assertTrue(settle(() -> texts(l).contains("x\n已完成")));
		// Both halves land in d/x in order, so the resumed download appends.
		assertEquals("1234567890", new String(Files.readAllBytes(new File(e, "d/x").toPath())));
		tap(0, btn_delete);
		// Deleting row 0 removes 1.zip's file, its row and its store entry, leaving x first.
		assertTrue(settle(() -> !f.exists()) && texts(l).startsWith("x\n") && store.findByUrlKey(k) == null);
		add(u + "2");
		ss.accept().getOutputStream().write("HTTP/1.0 500 E\r\n\r\n".getBytes());
		assertTrue(settle(() -> texts(l).contains("x2\n下载失败")));
		ss.setSoTimeout(1000);
		// The failed download makes no new connection within a second.
		assertThrows(SocketTimeoutException.class, ss::accept);
		tap(-1, btn_delete_all);
		assertEquals(0, l.getCount());
	}
}
