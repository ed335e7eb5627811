/*
 * A WebView that keeps at most one JavaScript bridge object registered, under the name its
 * provider supplies. It also wraps every WebViewClient it is given so that the provider can
 * intercept navigations. The provider field is shared state: the bridge setter changes it, and the
 * wrapper reads it on each navigation.
 */
package com.solnotor.gezi.sys.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import unnamed.JsInterfaceProvider;
import unnamed.WebViewClientWrapper;

public class GZWebView extends WebView {
   private JsInterfaceProvider javascriptInterfaceProvider;

   public GZWebView(Context context) {
      super(context);
   }

   public GZWebView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public GZWebView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
   }

   @SuppressLint("JavascriptInterface")
   public void setJavascriptInterfaceProvider(JsInterfaceProvider provider) {
      // Unregister the old provider's name first, so swapping providers or passing null never
      // leaves a stale bridge registered.
      if (this.javascriptInterfaceProvider != null) {
         this.removeJavascriptInterface(this.javascriptInterfaceProvider.getInterfaceName());
      }

      this.javascriptInterfaceProvider = provider;
      if (this.javascriptInterfaceProvider != null) {
         this.addJavascriptInterface(this.javascriptInterfaceProvider.getInterfaceObject(), this.javascriptInterfaceProvider.getInterfaceName());
      }

   }

   public void setWebViewClient(WebViewClient client) {
      WebViewClientWrapper webViewClient = new WebViewClientWrapper(client) {
         public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Short-circuits: if the provider claims the URL, the wrapper's own handling is
            // skipped. The provider is read at call time, so one set after this client still
            // applies.
            return GZWebView.this.javascriptInterfaceProvider != null && GZWebView.this.javascriptInterfaceProvider.overrideUrlLoading(url) || super.shouldOverrideUrlLoading(view, url);
         }
      };
      super.setWebViewClient(webViewClient);
   }
}
