/*
 * Builds a non-cancelable agreement dialog. Its fluent setters only store values, and onCreate
 * reads them once, so every setter must run before the dialog is first shown. onCreate fills in
 * the title, the content and up to two buttons, then branches on mode. Checkup mode adds a consent
 * toggle tied to the email line and the right button. The two link modes turn urlMap entries into
 * clickable titles that pass a title and URL to linkCallback. A button tap runs its callback, then
 * cancels the dialog when the matching cancel flag is set.
 */
package unnamed;

import com.fenmero.rice.android.api.API;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.solnotor.gslicai.R;
import com.fenmero.baselibrary.view.CheckedImageView;
import androidx.core.content.res.ResourcesCompat;

import java.util.Iterator;
import java.util.Map;

public class AgreementDialog2 extends Dialog {
    /**
     * Mode values compared in onCreate; the default 0 matches no branch, so the dialog then just
     * shows contentSpannable or content.
     */
    public static final int MODE_CONTENT_CHECKUP = 1;
    public static final int MODE_SPANNABLE_CONTENT = 3;
    public static final int MODE_CONTENT_SERVER = 4;
    /**
     * When non-null at the end of onCreate this wins over content; the link modes overwrite
     * whatever setContentSpannable stored here.
     */
    private SpannableStringBuilder contentSpannable;
    private int mode;
    private String title;
    private String content;
    private boolean centerContent;
    /**
     * Both start true and decide whether a button tap also cancels the dialog after its callback
     * has run.
     */
    private boolean cancelOnLeft = true;
    private boolean cancelOnRight = true;
    private String leftText;
    private String rightText;
    private Callback leftCallback;
    private Callback rightCallback;
    /**
     * Defaults for the service and privacy links; in the link modes, matching urlMap entries
     * overwrite these title and URL pairs.
     */
    private String serviceTitle = "用户服务协议";
    private String privacyTitle = "";
    private String thirdTitle = "";
    private String serviceUrl = API.hosted("https://cdn.example/static/licai/static/html/server_permissions/index.htm");
    private String privacyUrl = API.hosted("https://cdn.example/static/licai/static/html/privacy_permissions/index.htm");
    private String thirdUrl = "";
    private Map<String, String> urlMap;
    /**
     * When non-empty, this text is shown as a toast instead of acting on a right-button tap, until
     * agreed becomes true.
     */
    private String clickUrl;
    private String tipsText;
    private ItemCallback<String, String> linkCallback;
    private boolean showClose;
    /**
     * Starts false and is flipped only by the consent row in checkup mode; buildCheckSpan uses it
     * to pick the checked or unchecked icon.
     */
    private boolean agreed;
    private String email;

    private String emailText;

    private LinearLayout emailLayout;

    private boolean emphasizeButtons;

    public AgreementDialog2(Context context) {
        super(context, R.style.GZDialog);
    }


    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Hands the privacy title and URL to linkCallback; like the service and third handlers, it
     * does nothing when no callback is set.
     */
    private void onPrivacyClick() {
        if (linkCallback == null) {
            return;
        }
        linkCallback.callback(privacyTitle, privacyUrl);
    }

    private void onServiceClick() {
        if (linkCallback == null) {
            return;
        }
        linkCallback.callback(serviceTitle, serviceUrl);
    }

    private void onThirdClick() {
        if (linkCallback == null) {
            return;
        }
        linkCallback.callback(thirdTitle, thirdUrl);
    }


    /**
     * Only stored; onCreate decides whether it is shown, because a non-null contentSpannable takes
     * precedence over it.
     */
    public AgreementDialog2 setContent(String content,boolean center) {
        this.centerContent=center;
        this.content = content;
        return this;
    }

    public AgreementDialog2 setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
        return this;
    }

    public AgreementDialog2 setLeftButton(String text, Callback callback) {
        this.leftText = text;
        this.leftCallback = callback;
        return this;
    }

    public AgreementDialog2 setUrlMap(Map<String,String> urlMap) {
        this.urlMap = urlMap;
        return this;
    }

    public AgreementDialog2 setRightButton(String text, Callback callback) {
        this.rightText = text;
        this.rightCallback = callback;
        return this;
    }

    public AgreementDialog2 setMode(int mode) {
        this.mode = mode;
        return this;
    }

    public AgreementDialog2 setTitle(String title) {
        this.title = title;
        return this;
    }

    private SpannableString buildCheckSpan(String span,String key,boolean isChecked) {
        String text=  "  "+key;
        SpannableString emailSpan = new SpannableString(text);
        Drawable iconDrawable= ResourcesCompat.getDrawable(getContext().getResources(),isChecked?  R.drawable.icon_checkbox_checked : R.drawable.icon_checkbox_uncheck_shadow, null);
        if (iconDrawable != null) {
            // Image spans draw the drawable inside its bounds, so the minimum size is set here; a
            // null drawable is still passed to the span as is.
            iconDrawable.setBounds(0, 0, iconDrawable.getMinimumWidth(), iconDrawable.getMinimumHeight());
        }
        CenteredImageSpan imageSpan=new CenteredImageSpan(iconDrawable);
        // The span flag depends on API level: 2 from Android 10 (Q) upward, 1 below.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            emailSpan.setSpan(imageSpan, 0, 1, 2);
        } else {
            emailSpan.setSpan(imageSpan, 0, 1, 1);
        }
        // Coloring is skipped when span is empty or not found in the text, which leaves only the
        // icon span.
        if (!TextUtils.isEmpty(span)&&text.contains(span)) {
            int spanIndex=text.indexOf(span);
            emailSpan.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.gold_A97335)), spanIndex, spanIndex + span.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return emailSpan;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tips_new);
        ImageView ivClose = findViewById(R.id.iv_close);
        emailLayout=findViewById(R.id.ll_email_confirm);
        TextView tvTitle = findViewById(R.id.tv_tips_title);
        TextView tvContent = findViewById(R.id.tv_tips_content);
        TextView tvLeft = findViewById(R.id.tv_left);
        TextView tvRight = findViewById(R.id.tv_right);
        final ScrollView scrollView = (ScrollView) findViewById(R.id.sv_confirm_msg);
        // Posted so the check runs after layout, when getHeight returns the measured height;
        // taller content is clamped to 858 pixels and scrolls inside.
        scrollView.post(() -> {
            // 获取ScrollView的高度
            // 设置ScrollView的最大高度
            if (scrollView.getHeight() > 858) {
                ViewGroup.LayoutParams params = scrollView.getLayoutParams();
                params.height = 858;
                scrollView.setLayoutParams(params);
            }
        });
        // A null title hides the title view, while an empty title keeps the view visible with no
        // text set.
        tvTitle.setVisibility(this.title == null ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(this.title)) {
            tvTitle.setText(this.title);
        }
        // Without a title, the close icon is hidden and the content gets a 28 dp top margin;
        // setShowClose(true) still brings the icon back below.
        if (this.title == null) {
            ivClose.setVisibility(View.GONE);
            ViewGroup.LayoutParams params = tvContent.getLayoutParams();
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) params;
                marginLayoutParams.topMargin = DensityUtils.dpToPx(28.0F);
            }
        }
        if (showClose) {
            ivClose.setOnClickListener(v -> onCloseClick(v));
            ivClose.setVisibility(View.VISIBLE);
        }
        if (centerContent) {
            tvContent.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        // Back presses and outside taps are ignored, so only the buttons or the close icon can end
        // the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // An empty label hides the button entirely and attaches no listener.
        if (TextUtils.isEmpty(leftText)) {
            tvLeft.setVisibility(View.GONE);
        } else {
            tvLeft.setText(leftText);
            tvLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback runs while the dialog is still showing; cancel follows only
                    // when cancelOnLeft is set.
                    if (leftCallback != null) {
                        leftCallback.callback();
                    }
                    if (cancelOnLeft) {
                        cancel();
                    }
                }
            });
        }
        if (TextUtils.isEmpty(rightText)) {
            tvRight.setVisibility(View.GONE);
        } else {
            tvRight.setText(rightText);
            tvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Gate for the consent flow: with a non-empty clickUrl and no agreement yet, a
                    // tap only shows the toast, and there is no callback and no close.
                    if (!TextUtils.isEmpty(clickUrl)&&!agreed){
                        ToastUtils.show(clickUrl);
                        return;
                    }
                    if (rightCallback != null) {
                        rightCallback.callback();
                    }
                    if (cancelOnRight) {
                        cancel();
                    }
                }
            });
        }
        // In checkup mode, an empty email shows the add-email prompt with emailText; otherwise the
        // content, the email line and the consent toggle are wired up.
        if (mode == MODE_CONTENT_CHECKUP) {
            if (TextUtils.isEmpty(email)){
                TextView tvAddEmail=findViewById(R.id.tv_add_email);
                tvAddEmail.setText(emailText);
                tvAddEmail.setVisibility(View.VISIBLE);
            }else{
                TextView tvEmail=findViewById(R.id.tv_email);
                tvContent.setText(TextUtils.isEmpty(this.content) ? "" : this.content);
                tvEmail.setText(buildCheckSpan(email,emailText,agreed));
                emailLayout.setVisibility(TextUtils.isEmpty(email)?View.GONE:View.VISIBLE);
                LinearLayout confirmLayout = (LinearLayout) findViewById(R.id.ll_confirm);
                CheckedImageView checkBox = (CheckedImageView) findViewById(R.id.cb_confirm);
                // The box starts unchecked to match agreed, which stays false until the row is
                // tapped.
                checkBox.setChecked(false);
                confirmLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each tap flips agreed and keeps the checkbox, the right button's enabled
                        // state and the email line's icon in step with it.
                        agreed=!agreed;
                        checkBox.setChecked(agreed);
                        tvRight.setEnabled(agreed);
                        tvEmail.setText(buildCheckSpan(email,emailText,agreed));
                    }
                });
            }
        } else if (mode == MODE_CONTENT_SERVER || mode == MODE_SPANNABLE_CONTENT) {
            // In the link modes, LinkMovementMethod is what lets the clickable spans in tvContent
            // receive taps.
            emailLayout.setVisibility(View.GONE);
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            // Entries with empty keys are skipped; an entry that passes a check overwrites that
            // link's title and URL, so among several matches the last one in the map's iteration
            // order wins.
            if (urlMap!=null){
                Iterator<Map.Entry<String,String>> iterator=urlMap.entrySet().iterator();
                while(iterator.hasNext()){
                    Map.Entry<String,String> entry=iterator.next();
                    String key=entry.getKey();
                    String value=entry.getValue();
                    if (!TextUtils.isEmpty(key)&&key.contains("")&&!key.contains("")){
                        serviceTitle=key;
                        serviceUrl=value;
                    }
                    if (!TextUtils.isEmpty(key)&&key.contains("")&&!key.contains("")){
                        privacyTitle=key;
                        privacyUrl=value;
                    }
                    if (!TextUtils.isEmpty(key)&&key.contains("")){
                        thirdTitle=key;
                        thirdUrl=value;
                    }
                }
            }
            // Each span colors its text and calls the matching handler, which forwards the title
            // and URL to linkCallback.
            ClickableSpan serviceSpan = SpanFactory.createClickableSpan(R.color.gold_A78346, this::onServiceClick);
            ClickableSpan privacySpan = SpanFactory.createClickableSpan(R.color.gold_A78346, this::onPrivacyClick);
            SpannableStringBuilder builder = new SpannableStringBuilder("请先阅读并同意");
            builder.append("").append(serviceTitle).append("");
            // The span is placed by counting back the title's length from the builder's current
            // end; the privacy and third links use the same rule.
            builder.setSpan(serviceSpan, builder.length() - serviceTitle.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append("").append(privacyTitle).append("");
            builder.setSpan(privacySpan, builder.length() - privacyTitle.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The third link is added only in server mode, and only when thirdTitle is non-empty.
            if (mode == MODE_CONTENT_SERVER && !TextUtils.isEmpty(thirdTitle)) {
                ClickableSpan thirdSpan = SpanFactory.createClickableSpan(R.color.gold_A78346, this::onThirdClick);
                builder.append(""+thirdTitle+"");
                builder.setSpan(thirdSpan, builder.length() - thirdTitle.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Stored in contentSpannable so the shared display step below shows it, replacing
            // anything set through setContentSpannable.
            this.contentSpannable = builder;
            // A transparent highlight hides the background that LinkMovementMethod paints behind a
            // tapped span.
            tvContent.setHighlightColor(getContext().getResources().getColor(R.color.transparent));
        }
        // contentSpannable wins over content; a null or empty content is shown as empty text.
        if (contentSpannable == null) {
            tvContent.setText(TextUtils.isEmpty(this.content) ? "" : this.content);
        } else {
            tvContent.setText(contentSpannable);
        }

        // The divider is kept only when both buttons are visible.
        if (TextUtils.isEmpty(leftText)||TextUtils.isEmpty(rightText)){
            findViewById(R.id.view_split).setVisibility(View.GONE);
        }

        if (emphasizeButtons){
            tvLeft.setTextColor(getContext().getResources().getColor(R.color.gold_B4A078));
            tvRight.setTextColor(getContext().getResources().getColor(R.color.gray_83));
        }

        // A null tipsText leaves tv_tips untouched; any other value, even an empty one, replaces
        // its text.
        if (tipsText!=null){
            TextView tvTips=findViewById(R.id.tv_tips);
            tvTips.setText(tipsText);
        }
    }

    public AgreementDialog2 setTipsText(String tips) {
        this.tipsText=tips;
        return this;
    }

    /**
     * Receives the title and URL of a tapped link in the link modes; without it, link taps do
     * nothing.
     */
    public AgreementDialog2 setLinkCallback(ItemCallback<String, String> callback) {
        this.linkCallback = callback;
        return this;
    }

    public AgreementDialog2 setShowClose(boolean showClose) {
        this.showClose = showClose;
        return this;
    }

    /**
     * In checkup mode, an empty email selects the add-email prompt and a non-empty one selects the
     * consent line; emailText is the text shown in both cases.
     */
    public AgreementDialog2 setEmailAndText(String email,String emailText) {
        this.email = email;
        this.emailText = emailText;
        return this;
    }

    /**
     * In the link modes this value is replaced during onCreate, so it is only shown in the other
     * modes.
     */
    public AgreementDialog2 setContentSpannable(SpannableStringBuilder content,boolean centerHorizontal) {
        this.centerContent=centerHorizontal;
        this.contentSpannable = content;
        return this;
    }

    /**
     * Same as setTitle plus the content part of setContent, but it leaves centerContent unchanged.
     */
    @Deprecated
    public AgreementDialog2 setTitleAndContent(String title, String content) {
        this.title = title;
        this.content = content;
        return this;
    }
}
