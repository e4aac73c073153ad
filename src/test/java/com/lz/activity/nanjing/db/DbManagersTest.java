/*
 * Checks the ordering, filtering and replace-on-save rules of the database managers. Each test
 * drives a manager through save calls and reads the results back as one string of titles or names
 * built by s. Every manager comes from getInstance on the Robolectric application context, and
 * each test seeds its own rows before asserting. The expected strings encode order, so a change to
 * a sort or a filter shows up as a different letter sequence.
 */
package com.lz.activity.nanjing.db;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.content.Context;

import com.lz.activity.nanjing.ApplicationQinghai;
import com.lz.activity.nanjing.AppTestBase;
import com.lz.activity.nanjing.db.bean.*;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.List;

public class DbManagersTest extends AppTestBase {
	Context c = RuntimeEnvironment.getApplication();

	/**
	 * Builds a question in category cat whose single answer carries the given state; the id, as
	 * text, also fills the second field of both objects.
	 */
	static AnswerQuestion q(long id, String cat, String title, int state) {
		AnswerQuestion q = new AnswerQuestion(id, "" + id, cat, "1", title, "", "", null);
		q.setAnswers(asList(new AnswerBean(id, "" + id, state, "a", "", "")));
		return q;
	}

	static String s(List<?> l) throws Exception {
		String r = "";
		// Uses getName for community rows and getTitle for everything else, so a whole list
		// compares as one string such as "bde".
		for (Object o : l) r += o.getClass().getMethod(o instanceof CommunityareaTree ? "getName" : "getTitle").invoke(o);
		return r;
	}

	@Test
	public void questions() throws Exception {
		AnswerQuestionDbManager m = AnswerQuestionDbManager.getInstance(c);
		for (AnswerQuestion q : asList(q(1, "A", "d", 2), q(2, "A", "b", 2), q(3, "A", "c", 1), q(4, "B", "a", 2), q(5, "A", "e", 2))) m.save(q);
		// Question 3's answer has state 1 and is left out; the rest of category A come back sorted
		// by title, so d, b, e gives "bde".
		assertEquals("bde", s(m.loadByCategory(10, "A")));
		assertEquals("bd", s(m.loadByCategory(2, "A")));
		// A null category returns every category, here in id order: 1 d, 2 b, 4 a, 5 e.
		assertEquals("dbae", s(m.loadByCategory(10, null)));
		AnswerQuestion u = q(2, "A", "z", 2);
		u.getAnswers().get(0).setContent("new");
		// Saving an id that already exists returns 0 and overwrites the stored row, as the later
		// title z shows.
		assertEquals(0, m.save(u));
		// Detaching drops u from the greenDAO session cache, so the next load reads the row back
		// from the database; the "new" answer content then proves the answers were stored too.
		ApplicationQinghai.getDaoSession(c).getAnswerQuestionDao().detach(u);
		List<AnswerQuestion> l = m.loadByCategory(10, "A");
		assertEquals("dez", s(l));
		assertEquals("new", l.get(2).getAnswers().get(0).getContent());
	}

	@Test
	public void consensusAndFavourites() throws Exception {
		HotConsensusDbManager h = HotConsensusDbManager.getInstance(c);
		// W1 is saved with the same second field as X5, so it replaces X5; the fifth field is the
		// digit in each title.
		for (String t : asList("X5", "Y3", "Z9", "W1")) h.save(new HotConsensus(null, t.equals("W1") ? "X5" : t, t, "", t.charAt(1) - '0', "", "", ""));
		// loadTop returns the rows with the smallest digits, W1 (1) and Y3 (3), in ascending
		// order.
		assertEquals("W1Y3", s(h.loadTop(2)));
		assertEquals(3, h.loadAll().size());
		QingHaiFavouriteDbManager f = QingHaiFavouriteDbManager.getInstance(c);
		f.save(new QingHaiFavourite(null, "r1", 11, 0, 0, "F1", "", "", "", "", "", "", 0, new Date(2000)));
		f.save(new QingHaiFavourite(null, "r2", 22, 0, 0, "F2", "", "", "", "", "", "", 0, new Date(1000)));
		assertEquals("F2F1", s(f.loadAll()));
		QingHaiFavourite k = new QingHaiFavourite();
		k.setConcreteId(11);
		// findByConcreteId matches on the concrete id alone, here 11, which picks F1.
		f.deleteById(f.findByConcreteId(k).getId());
		assertNull(f.findByConcreteId(k));
		assertEquals("F2", s(f.loadAll()));
		// F3 has the same second and third values as F2 and replaces it rather than adding a row.
		f.save(new QingHaiFavourite(null, "r2", 22, 0, 0, "F3", "", "", "", "", "", "", 0, new Date(1000)));
		assertEquals("F3", s(f.loadAll()));
	}

	@Test
	public void communityTree() throws Exception {
		CommunityareaTreeDbManager t = CommunityareaTreeDbManager.getInstance(c);
		assertNull(t.loadCheckedIds());
		for (String r : asList("20 1 B", "10 1 A", "12 10 b", "11 10 a", "11 10 x")) {
			String[] v = r.split(" ");
			// The fields are id, parent id and name; the second row with id 11 replaces the first,
			// so name a is gone.
			t.save(new CommunityareaTree(null, v[0], v[1], v[2], false, ""));
		}
		assertEquals("BAbx", s(t.loadAll()));
		// An empty parent returns the top rows B and A, whose parent here is 1.
		assertEquals("BA", s(t.loadByParent("", null)));
		List<CommunityareaTree> ch = t.loadByParent("10", null);
		// The children of 10 come back in id order, x (11) before b (12).
		assertEquals("xb", s(ch));
		t.toggleChecked(ch.get(1));
		t.toggleChecked(ch.get(0));
		// Checked ids come back sorted, whatever order they were toggled in.
		assertArrayEquals(new String[] { "11", "12" }, t.loadCheckedIds());
		t.toggleChecked(ch.get(1));
		assertArrayEquals(new String[] { "11" }, t.loadCheckedIds());
		t.save(new CommunityareaTree(null, "11", "10", "y", false, ""));
		// Saving over id 11 with checked false still leaves the row checked.
		assertArrayEquals(new String[] { "11" }, t.loadCheckedIds());
		CommunityNoticeDbManager n = CommunityNoticeDbManager.getInstance(c);
		n.save(new CommunityNotice(null, "1", "1", "A", "", null));
		n.save(new CommunityNotice(null, "2", "2", "B", "", null));
		// Both calls return the two notices in save order.
		assertEquals("ABAB", s(n.loadPageByFilter("C", 10, "")) + s(n.loadPageBySearch("0", 10, null)));
	}
}
