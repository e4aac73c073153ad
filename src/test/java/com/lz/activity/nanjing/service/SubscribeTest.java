/*
 * Checks that the PostSubscribe service schedules a repeating alarm and that firing it posts the
 * checked community ids to the collect path. The community tree is first filled by requesting
 * tree_v1.json through RequestManager with the community parser, which stores the rows that
 * loadByParent reads later. Posts are counted before and after each alarm, so only posts caused by
 * that alarm are compared.
 */
package com.lz.activity.nanjing.service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;

import com.lz.activity.nanjing.AppTestBase;
import com.lz.activity.nanjing.db.CommunityareaTreeDbManager;
import com.lz.activity.nanjing.db.bean.CommunityareaTree;
import com.lz.activity.nanjing.protocol.ProtocolConfig;
import com.renbevel.library.service.request.RequestManager;

import org.junit.Test;
import org.robolectric.*;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.List;

public class SubscribeTest extends AppTestBase {

	@Test // the 12-hour alarm posts the checked ids, none posts nothing; a bad body parses to null
	public void post() throws Exception {
		assertTrue(server.startCollector());
		Context c = RuntimeEnvironment.getApplication();
		RequestManager r = RequestManager.getInstance();
		assertNull(r.request(c, server.url() + "/appNJ/queryTegionalismOfNJVersionAction.action", ProtocolConfig.getCommunityParser(), null));
		// Loads the tree into the database; the children of 320102 read below come from this file.
		r.request(c, server.url() + "/files/tree_v1.json", ProtocolConfig.getCommunityParser(), null);
		Robolectric.buildService(PostSubscribe.class).create();
		ScheduledAlarm alarm = shadowOf((AlarmManager) c.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
		assertEquals(12 * 3600 * 1000L, alarm.interval);
		String p = "/appNJ/dataCollectApi.action";
		int n = server.posted(p).size();
		alarm.operation.send();
		settle(() -> true);
		// Waits for any post threads the first alarm started, so a late post cannot slip past the
		// count check.
		for (Thread t : Thread.getAllStackTraces().keySet())
			if (t instanceof SubscribePostThread) t.join(10000);
		assertEquals(n, server.posted(p).size());
		CommunityareaTreeDbManager m = CommunityareaTreeDbManager.getInstance(c);
		List<CommunityareaTree> t = m.loadByParent("320102", null);
		// Checks the third child and then the first; the body still lists them ascending,
		// 320102001 then 320102003.
		m.toggleChecked(t.get(2));
		m.toggleChecked(t.get(0));
		alarm.operation.send();
		assertTrue(settle(() -> server.posted(p).size() == n + 1));
		assertEquals("{\"uid\":\"02:00:00:00:00:00\",\"groups\":[\"320102001\",\"320102003\"]}", server.posted(p).get(n));
	}
}
