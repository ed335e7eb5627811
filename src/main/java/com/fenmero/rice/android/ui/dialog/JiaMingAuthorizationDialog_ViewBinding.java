/*
 * Implements the butterknife Unbinder for JiaMingAuthorizationDialog; the constructor looks up the
 * required WebView with id web_view in the source view.
 */
package com.fenmero.rice.android.ui.dialog;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnotor.gslicai.R;

public class JiaMingAuthorizationDialog_ViewBinding implements Unbinder {
    public JiaMingAuthorizationDialog target;

    public JiaMingAuthorizationDialog_ViewBinding(JiaMingAuthorizationDialog target, View source) {
        WebView webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
        throw null;
    }

    @Override
    public void unbind() {
        // A null target is reported as IllegalStateException, meaning the bindings were already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        throw null;
    }
}
