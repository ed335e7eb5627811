/*
 * Shows a web page in a WebView. onCreate reads the "url" and "titleName" extras, and initViews
 * sets the title, configures the WebView, attaches WebChromeCallback and WebViewCallback, and
 * loads the URL. The back key walks back through the page history before the activity handles it.
 */
package com.solnotor.gslicai;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class WebActivity extends BaseActivity {
	WebView webView;
	private String url;
	private String title;
	ProgressBar progressBar;
	
	@SuppressLint("SetJavaScriptEnabled")
	private void initViews(){
		TextView titleText = (TextView) findViewById(R.id.tv_titlebar);
		progressBar = (ProgressBar) findViewById(R.id.web_wait);
		titleText.setText(title);
		webView = (WebView) findViewById(R.id.view_web);
		WebSettings setting = webView.getSettings();
        setting.setBuiltInZoomControls(true);//内置缩放
        // Wide viewport with overview mode lays the page out at its own width and zooms out so it
        // fits the screen.
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);
        // JavaScript, DOM storage and file access are all on, so pages run scripts and
        // keep local storage.
        setting.setJavaScriptEnabled(true);
        setting.setDomStorageEnabled(true);
        setting.setAllowFileAccess(true);
        // Lets scripts open new windows without a user tap.
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebChromeClient(new WebChromeCallback(WebActivity.this));
        webView.setWebViewClient(new WebViewCallback(WebActivity.this));
        // Loads only after both callbacks are attached, so events from the first page reach them.
        webView.loadUrl(url);
        ImageView backView = (ImageView) findViewById(R.id.web_back);
		backView.setOnClickListener(new WebBackClickListener(WebActivity.this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web);
		Intent intent = getIntent();
		// Both extras are read before initViews, which uses them for the title and the load.
		url = intent.getStringExtra("url");
		title = intent.getStringExtra("titleName");
		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
    
    /**
     * Back moves one page back while the WebView has history. Only with no history left does it
     * fall to the activity's default key handling.
     */
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		}else{
			return super.onKeyDown(keyCode, event);
		}
	}
}
