/*
 * Shows one AutoResponseItem: its site as a source line and its content as HTML in a WebView, with
 * a back button that pops the fragment back stack. The item arrives through setAutoResponse,
 * travels in the fragment arguments, and is read back in onCreate. onCreateView configures the
 * WebView, opens a progress dialog that DetailChromeClient closes at full progress, and then calls
 * loadContent. DetailWebViewClient sends link navigation back to loadContent, so the view never
 * leaves the wrapped content.
 */
package com.lz.activity.nanjing.tabpage;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.lz.activity.nanjing.R;
import com.lz.activity.nanjing.tabpage.model.AutoResponseItem;

public class AutoRespDetailFragment extends Fragment implements View.OnClickListener {
    private Context context = null;
    private WebView webView = null;
    private Button backButton = null;
    private TextView sourceView;

    private AutoResponseItem autoResponse = null;

    FragmentManager fragmentManager = null;

    private String htmlContent = "";
    ProgressDialog loadingDialog;

    /**
     * Pops only when the back stack has entries, so with nothing stacked a tap does nothing. The
     * manager is fetched here on first use because the field starts null.
     */
    private void goBack() {//返回上一个界面
        if (getActivity() != null) {
            if (fragmentManager == null) {
                fragmentManager = getFragmentManager();
            }
            if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
                fragmentManager.popBackStack();
            }
        }
    }

    /**
     * Wraps the raw content in a minimal UTF-8 page with a 3em body font and loads it with a null
     * base URL. With no item set it does nothing, and htmlContent keeps its last value.
     */
    void loadContent(WebView view) {
        if (autoResponse != null) {
            htmlContent = "<!DOCTYPE html>" +
                    "<html>\n" +
                    "    <head>\n" +
                    "        <meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\">\n" +
                    "        <style type=\"text/css\">" +
                    "           body {font-size: 3em;}" +
                    "        </style>" +
                    "    </head>\n" +
                    "    <body>" +
                    autoResponse.content +
                    "  </body>\n" +
                    "</html>";
            view.loadDataWithBaseURL(null, htmlContent, "text/html", "utf-8", null);
        }
    }

    /**
     * Must be called before the fragment is added, because onCreateView reads
     * autoResponse.getSite() without a null check. The item is kept in the arguments, so a
     * recreated fragment gets it back in onCreate.
     */
    public void setAutoResponse(AutoResponseItem autoResponse) {
        this.autoResponse = autoResponse;
        Bundle args = new Bundle();
        args.putSerializable("autoResponse", autoResponse);
        setArguments(args);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onClick(View v) {

        if (v == this.backButton) {
            goBack();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Depends on setAutoResponse having run, since that is the only place the arguments are
        // set.
        autoResponse = (AutoResponseItem) getArguments().getSerializable("autoResponse");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_autorespdetail, container, false);
        this.sourceView = (TextView) view.findViewById(R.id.articleSite);
        this.sourceView.setText("来源: " + this.autoResponse.getSite().toString());
        this.webView = (WebView) view.findViewById(R.id.webView_autoRespDetail);
        this.backButton = (Button) view.findViewById(R.id.goBack);
        this.backButton.setOnClickListener(this);

        this.webView.getSettings().setDefaultTextEncodingName("UTF-8");
        this.webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        this.webView.setHorizontalScrollBarEnabled(false);
        // Overview mode plus a wide viewport zoom the page out to fit its width, and the zoom
        // settings below let the reader enlarge it again.
        this.webView.getSettings().setLoadWithOverviewMode(true);
        this.webView.getSettings().setUseWideViewPort(true);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setSupportZoom(true);
        this.webView.getSettings().setBuiltInZoomControls(true);
        this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically (true);

        // DetailChromeClient replaces this client two lines below, and only DetailChromeClient
        // receives the progress updates.
        this.webView.setWebChromeClient(new WebChromeClient());
        this.webView.setWebViewClient(new DetailWebViewClient(this));
        this.webView.setWebChromeClient(new DetailChromeClient(this));
        // The dialog is indeterminate and cancelable, and it is shown before loading starts so
        // that the progress callback at 100 has a dialog to dismiss.
        loadingDialog = ProgressDialog.show(   this.getActivity(), "加载中",
                "请稍等...", true, true);

        loadContent(webView);

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

}
