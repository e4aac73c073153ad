package com.lz.activity.nanjing.tabpage;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lz.activity.nanjing.R;
import com.lz.activity.nanjing.callback.ResultListener;

/**
 * 关于我们: one page of text, built in code.
 */
public class AboutUsFragment extends BaseFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		TextView text = new TextView(getActivity());
		int padding = (int) (16 * getResources().getDisplayMetrics().density);
		text.setPadding(padding, padding, padding, padding);
		// Laid over the menu list, so it needs its own background and must take the taps.
		text.setBackgroundColor(Color.WHITE);
		text.setClickable(true);
		text.setTextColor(Color.DKGRAY);
		text.setText(getString(R.string.app_name) + "\n\n汇集热点、百科、期刊、社区、问答和读书等栏目，"
				+ "让您随时了解身边的资讯。\n\n如有意见或建议，欢迎通过互动问答与我们联系。");
		contentView = text;
		if (getActivity() instanceof ResultListener) {
			((ResultListener) getActivity()).onTitleUpdated(getString(R.string.aboutus));
		}
		return contentView;
	}
}
