/*
 * Shows a mobile library site in an embedded WebView, with refresh, forward and back buttons.
 * onCreateView inflates the layout and configures the WebView for JavaScript, zoom, DOM storage,
 * cache-first loading and a wide viewport. It attaches a ProgressChromeClient that drives the
 * progress bar, then loads the home page. The fragment is the click listener for all three
 * buttons, so onClick tells them apart by reference.
 */
package com.lz.activity.nanjing.tabpage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;

import com.lz.activity.nanjing.R;

public class NanjingBookFragment extends BaseFragment implements OnClickListener{

	WebView webView = null;
	private Button refreshButton = null;
	private Button forwardButton = null;
	private Button backButton = null;
	/**
	 * When true, the next refresh press loads the home page instead of reloading the current page.
	 * It then clears itself, so later presses reload again.
	 */
	Boolean loadingHome = false;


	@Override
	public void onClick(View v) {
		// Buttons are compared by identity against the fields set in onCreateView, so clicks are
		// only recognised after that method has run.
		if(v == refreshButton){

			if(loadingHome){
				webView.loadUrl("http://m.library.example/");
				loadingHome = false;
			}
			else
			{
				webView.reload();
			}

		}else if(v == forwardButton){
			webView.goForward();
		}else if(v == backButton){
			webView.goBack();
		}
	}

	@Override 
	public View onCreateView(LayoutInflater inflater,ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.nanjingbookfragment, container, false);

		webView = (WebView) view.findViewById(R.id.nanjingBook);

		refreshButton = (Button)view.findViewById(R.id.refresh);
		forwardButton = (Button)view.findViewById(R.id.forward);
		backButton = (Button)view.findViewById(R.id.backward);
		final ProgressBar progressBar = (ProgressBar)view.findViewById(R.id.myProgressBar);

		WebSettings webSettings = webView.getSettings();  
		webSettings.setJavaScriptEnabled(true);  

		webSettings.setSupportZoom(true);  
		webSettings.setBuiltInZoomControls(true);  
		webSettings.setLoadsImagesAutomatically(true);  
		webSettings.setDisplayZoomControls(true);    

		// Uses a cached copy whenever one exists, even an expired one, and goes to the network
		// only when nothing is cached.
		webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); //设置缓存

		webSettings.setDomStorageEnabled(true);  

		webSettings.setUseWideViewPort(true);

		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

		webSettings.setLoadWithOverviewMode(true);

		webSettings.setAllowFileAccess(true); 


		// A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
		// an external browser.
		webView.setWebViewClient(new WebViewClient());
		webView.setWebChromeClient(new ProgressChromeClient(this,progressBar));
		webView.loadUrl("http://m.library.example/");

		refreshButton.setOnClickListener(this);
		forwardButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		
		return view;
	}

}
