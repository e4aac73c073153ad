/*
 * Sends one question for AskQuestionFragment in the background. doInBackground posts the content,
 * the selected category id, the stored login_style as userType, the QQAuthHelper account and
 * sendType 1 to the save endpoint. It returns the Integer the HTTP client gives, or null.
 * onPostExecute reports success or failure in a dialog.
 */
package com.lz.activity.nanjing.tabpage;

import com.renbevel.library.auth.qq.QQAuthHelper;
import com.renbevel.library.core.config.ServerConfig;
import com.renbevel.library.core.net.http.HttpException;
import com.renbevel.library.core.net.http.HttpManager;
import com.renbevel.library.core.util.DialogUtil;
import com.renbevel.library.core.util.PreferenceUtil;
import com.renbevel.library.core.util.StringUtils;
import com.renbevel.library.core.util.ToastUtil;
import com.renbevel.library.service.TaskCallback;
import com.renbevel.library.service.TaskRunner;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

/**
 * 发送问题
 */
class SubmitQuestionTask implements TaskCallback {

	final String content;
	private final AskQuestionFragment fragment;

	SubmitQuestionTask(AskQuestionFragment fragment, String content) {
		this.fragment = fragment;
		this.content = content;
	}

	@Override
	public Object doInBackground() {
		// Stays null when the account is empty or an HttpException is caught, and onPostExecute
		// reports both cases as failure.
		Integer result = null;
		try {
			String url = ServerConfig.getInstance().getServerUrl()
					+ "/client/question/saveClientQuestionAction.action?";
			Map params = new HashMap();
			params.put("content", content);
			// Numbers become strings by concatenating them with "", so category id 5 is sent as
			// "5".
			params.put("categoryId",
					fragment.selectedCategory.getId() + "");
			params.put("userType",
					PreferenceUtil.getInt ( "cache_preference", fragment.activityContext,
							"login_style") + "");

			String account = QQAuthHelper.getAccount(fragment.activityContext);

			// Without an account nothing is posted, and the result stays null.
			if (StringUtils.isEmpty(account)) {
				ToastUtil.show(fragment.activityContext, "tip:" + account);
				return null;
			} else {
				params.put("account", account);
				params.put("sendType", "" + 1);
			}

			result = HttpManager.getInstance().getClient()
					.post(url, params);
		} catch (HttpException e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public void onPostExecute(TaskRunner task) {
		Object code = task.getResult();

		// equals(HTTP_OK) compares with a boxed Integer, so only an Integer result of 200 counts as
		// success. Only then is the input cleared and questionSent set, so onPause also blanks the
		// saved draft; a failed send keeps the question.
		if (null != code && code.equals(HttpURLConnection.HTTP_OK)) {
			fragment.questionSent = true;
			fragment.questionInput.setText("");
			DialogUtil.showMessageDialog (fragment.activityContext, "提问成功！",
					"提示");
		} else {
			DialogUtil.showMessageDialog(fragment.activityContext, "提问失败！",
					"提示");
		}
	}
}
