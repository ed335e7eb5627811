/*
 * Shows a privacy agreement dialog whose title, HTML body and accept-button text come from the
 * given protocol, and records the user's choice. onCreate fills the views and loads the body into
 * a WebView; onClick reports the choice to analytics, then either stores acceptance with the
 * protocol version and closes, or closes and ends the process. version is set in onCreate and read
 * by both reporting and storing, so it keeps its initial value when no protocol was given.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.fenmero.rice.android.api.entity.UserPrivacyProtocol;
import com.solnotor.gslicai.R;

import java.util.HashMap;
import java.util.Map;

public class PrivacyDialog extends BaseDialog implements View.OnClickListener {
    public PrivacyDialog(Context context, UserPrivacyProtocol userPrivacyProtocol) {
        super(context, R.style.GZDialog);
        this.protocol = userPrivacyProtocol;
    }


    public final UserPrivacyProtocol protocol;
    public String version = "";

    public final void reportConsent(boolean agree) {
        Map<String, String> extra = new HashMap<>();
        // Acceptance sends a fixed label; refusal sends a label joined by semicolons from the
        // refusal text, the current time formatted to seconds and the protocol version.
        String value = agree ? "同意" :
                "拒绝隐私协议; " + DateFormatter.format(System.currentTimeMillis(),
                        "yyyy-MM-dd HH:mm:ss") + "; " + version;
        extra.put("component", value);
        AnalyticsEvent event =
                AnalyticsEvent.newPlatformEventNoLabel("page_popout",
                        "click",
                        extra);
        Analytics.track(event);
    }

    @Override
    public void onClick(View v) {
        // Only the two buttons are wired to this listener, and only when a protocol exists, so any
        // other id falls through without effect.
        switch (v.getId()) {
            case R.id.btn:  //同意
                reportConsent(true);
                AppPreferences.setGreeUserPrivacy(true);
                // The accepted version is stored alongside the flag, after reporting and before
                // dismissing.
                AppPreferences.setGreeUserPrivacyVersion(version);
                dismiss();
                break;
            case R.id.btn_refuse://拒绝
                reportConsent(false);
                dismiss();
                // Refusing ends the whole process right after the refusal event is handed to
                // analytics.
                System.exit(0);
                break;
        }
    }


    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_user_privacy_protocol);
        // Without a protocol the dialog can be dismissed by touching outside and shows only the
        // bare layout, with no text or listeners set.
        setCancelable(protocol == null);// 有协议时点击其他不消失
        if (protocol == null) return;
        TextView tittle = findViewById(R.id.tittle);
        TextView confirm = findViewById(R.id.btn);
        TextView refuse = findViewById(R.id.btn_refuse);
        refuse.setOnClickListener(this);
        webView = findViewById(R.id.tv_content);
        webView.addJavascriptInterface(new JsBridge(), "android");
        // Set before any button listener is attached, since both click paths read version.
        this.version = protocol.getVersion();
        UserPrivacyProtocol.PrivateProducInfo.ContentProducInfo content = protocol.getPrivateX().getContent();
        String bottom = content.getFooter();
        String title = content.getTitle();
        String body = content.getBody();
        tittle.setText(title);
        confirm.setText(bottom);
        confirm.setOnClickListener(this);
        WebSettings settings = webView.getSettings();

        settings.setJavaScriptEnabled(true);
        // Mixed-content mode exists only from API 21, hence the version check; here mixed content
        // is always refused.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        settings.setSupportZoom(false); // 不支持缩放
        settings.setUseWideViewPort(false);
        settings.setLoadWithOverviewMode(false);

        // Text zoom is fixed at 100 percent and the default encoding at UTF-8, matching the
        // encoding passed when the body is loaded.
        settings.setTextZoom(100);
        settings.setDefaultTextEncodingName("utf-8");

        settings.setDomStorageEnabled(true);//打开dom存储器功能
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setBlockNetworkImage(false);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        webView.loadDataWithBaseURL("", body, "text/html", "utf-8", null);
    }


}
