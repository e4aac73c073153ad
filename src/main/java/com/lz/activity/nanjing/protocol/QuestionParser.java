/*
 * Turns each object of a JSON array body into an AnswerQuestion whose answers come from its nested
 * answers array; JsonListParser loops over the outer array and keeps the server's order.
 */
package com.lz.activity.nanjing.protocol;

import android.content.Context;

import com.lz.activity.nanjing.db.bean.AnswerBean;
import com.lz.activity.nanjing.db.bean.AnswerQuestion;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Questions with their "answers" (not saved here: the loader saves them). The server's ids are the
 * row keys, so saving a question again updates its rows.
 */
class QuestionParser extends JsonListParser {

	@Override
	Object read(Context context, JSONObject obj) throws JSONException {
		AnswerQuestion question = new AnswerQuestion();
		question.setId(obj.optLong("id"));
		question.setQuestionId(obj.optString("questionId"));
		question.setCategoryId(obj.optString("categoryId"));
		question.setType(obj.optString("type"));
		question.setTitle(obj.optString("title"));
		question.setContent(obj.optString("content"));
		question.setTime(obj.optString("time"));
		question.setUserId(obj.optString("userId"));
		List<AnswerBean> answers = new ArrayList<AnswerBean>();
		JSONArray array = obj.optJSONArray("answers");
		// The null check in the loop condition means a missing answers array still gives the
		// question an empty list, never null.
		for (int i = 0; array != null && i < array.length(); i++) {
			// Unlike the opt reads, getJSONObject throws JSONException when an entry is not an
			// object, which aborts the parse of the whole body instead of skipping that entry.
			JSONObject answerJson = array.getJSONObject(i);
			AnswerBean answer = new AnswerBean();
			answer.setId(answerJson.optLong("id"));
			// The answer's key is lowercase questionid, unlike the question's questionId.
			answer.setQuestionid(answerJson.optString("questionid"));
			answer.setState(answerJson.optInt("state"));
			answer.setContent(answerJson.optString("content"));
			answer.setTime(answerJson.optString("time"));
			answer.setUserName(answerJson.optString("userName"));
			answers.add(answer);
		}
		question.setAnswers(answers);
		return question;
	}
}
