package com.fenmero.rice.android.ui.fragments;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import unnamed.Router;

/**
 * A web page inside the app: the address comes from the arguments, or from the hosting screen's
 * intent.
 */
public class WebViewFragment extends Fragment {
    public WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(inflater.getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        String url = getArguments() != null ? getArguments().getString(Router.KEY_URL)
                : requireActivity().getIntent().getStringExtra(Router.KEY_URL);
        if (url != null) {
            webView.loadUrl(url);
        }
        return webView;
    }

    /**
     * Back steps through the page's own history before it leaves the page.
     */
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public void handlePermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
