/*
 * Shows the user's private-placement securities holdings. It builds the views, asks an
 * AssetPresenter for the user's assets and, through the AssetView callbacks, fills either the
 * holdings list or an empty-state message. The total asset, total earnings and earnings-rate
 * strings are kept as view tags in showAsset and read back through the base class's
 * getDisplayAmount, so masking and unmasking never refetch data. Whether amounts are shown is one
 * preference keyed by the login phone. onClick sends any request to reveal amounts through the
 * gesture-lock check in AssetBaseActivity, whose result callback calls toggleMoneyVisibility.
 * onCreate must call initViews before bindClickListeners and initPresenter, since both use the
 * views it assigns.
 */
package com.fenmero.rice.android.ui.activities.mine;

import unnamed.NumberFormatUtils;
import android.os.Bundle;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmero.baselibrary.utils.GSLog;
import com.fenmero.rice.android.api.entity.mine.UserAsset;
import com.fenmero.rice.android.bean.event.ClearInfoEvent;
import com.fenmero.rice.android.bean.event.LoadDataEvent;
import com.fenmero.rice.android.ui.activities.mine.base.AssetBaseActivity;
import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.solnotor.gslicai.R;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.PrivateAssetAdapter;
import unnamed.AssetPresenter;
import unnamed.AssetView;
import unnamed.Router;
import unnamed.LinearSpacingDecoration;
import unnamed.ToastUtils;
import org.greenrobot.eventbus.Subscribe;
import unnamed.AppPreferences;

/**
 * @描述 私募
 */
public class SunPrivatePAssetActivity extends AssetBaseActivity implements View.OnClickListener, AssetView {

    public ImageView backButton;
    public LinearLayout totalAssetLayout;
    public CheckedTextView moneyVisibleToggle;
    public TextView totalAssetText;
    public TextView totalEarningsText;
    public TextView earningsPercentText;
    /**
     * Null until initPresenter runs; loadData checks for that before requesting.
     */
    public AssetPresenter presenter;
    public RecyclerView fundRecyclerView;
    public PrivateAssetAdapter adapter;
    public TextView platformText;
    public NestedScrollView contentScrollView;
    public LinearLayout emptyLayout;
    public TextView emptyText;
    public GSStateLayout stateLayout;


    @Override
    public boolean useImmersiveMode() {
        return true;
    }

    /**
     * 切换金额显示或隐藏
     */
    @Override
    public void toggleMoneyVisibility() {
        // The checkbox is flipped first and then read, so the new value drives both the redraw and
        // the stored preference. onClick reads the preference rather than the checkbox, so the two
        // must stay in step.
        moneyVisibleToggle.toggle();
        boolean visible = moneyVisibleToggle.isChecked();
        updateAmountDisplay(visible);
        AppPreferences.setMoneyVisible(AppPreferences.getLoginPhone(), visible);
    }

    // 加载 UI 控件
    public final void initViews() {
        backButton = findViewById(R.id.iv_back);
        totalAssetLayout = findViewById(R.id.ll_total_asset);
        moneyVisibleToggle = findViewById(R.id.ctv_money_visible);
        // Restores the last saved visibility for the logged-in phone, so the checkbox starts in
        // the same state that showAsset later applies to the amounts.
        moneyVisibleToggle.setChecked(AppPreferences.isMoneyVisible(AppPreferences.getLoginPhone()));
        totalAssetText = findViewById(R.id.tv_total_asset);
        totalEarningsText = findViewById(R.id.tv_total_earnings);
        earningsPercentText = findViewById(R.id.tv_earnings_percent);
        platformText = findViewById(R.id.tv_platform);
        platformText.setText("私募证券资产");
        contentScrollView = findViewById(R.id.nsv_content);
        emptyLayout = findViewById(R.id.ll_no_data);
        emptyText = findViewById(R.id.tv_not_data);
        contentScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) ->
                GSLog.logDebugTagged(className, "onScrollChange " + scrollY));

        // The span range 9 to 13 covers the last four characters, 理财产品: the prefix takes indexes 0
        // to 7 and the space is index 8. Changing this text means moving both spans below.
        SpannableStringBuilder sb = new SpannableStringBuilder("暂无投资，去看看 理财产品");
        sb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.gold_A97335)), 9, 13,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Tapping the link opens tab 2 through Router and then closes this screen.
                Router.openTab(SunPrivatePAssetActivity.this, 2);
                finish();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false); //去掉下划线
            }
        };
        sb.setSpan(clickableSpan, 9, 13,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        emptyText.setMovementMethod(LinkMovementMethod.getInstance());
        emptyText.setText(sb);
        fundRecyclerView = findViewById(R.id.rv_fund);
        adapter = new PrivateAssetAdapter();
        fundRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        fundRecyclerView.addItemDecoration(new LinearSpacingDecoration(10, false));
        fundRecyclerView.setAdapter(adapter);
        stateLayout = findViewById(R.id.gs_layout_state);
        findViewById(R.id.tv_data_reference).setVisibility(View.VISIBLE);
    }

    /**
     * 根据是否显示金额控制字段和颜色显示
     *
     * @param isShow    true-显示； false-隐藏
     */
    public final void updateAmountDisplay(boolean isShow) {
        // When amounts are hidden, getDisplayAmount returns "****". applyRateStyle does not treat
        // that as a number, so earnings and rate get the neutral color and no sign. With a rate
        // tag of "+12.5%", the text reads "+12.5%" in the positive color when shown and "****"
        // when hidden.
        adapter.setMoneyVisible(isShow);
        // Only the total asset color is chosen here; the other two fields get their color from
        // applyRateStyle.
        if (isShow) totalAssetText.setTextColor(getResources().getColor(R.color.text_a97335));
        else totalAssetText.setTextColor(getResources().getColor(R.color.black_29));
        totalAssetText.setText(getDisplayAmount(totalAssetText, isShow));
        applyRateStyle(totalEarningsText, getDisplayAmount(totalEarningsText, isShow));
        applyRateStyle(earningsPercentText, getDisplayAmount(earningsPercentText, isShow));

    }

    // 绑定点击监听
    public final void bindClickListeners() {
        backButton.setOnClickListener(this);
        moneyVisibleToggle.setOnClickListener(this);
        totalAssetLayout.setOnClickListener(this);
    }

    /**
     * 初始化 Presenter 并发起数据请求
     */
    public final void initPresenter() {
        // The loading state is shown before the presenter exists, and the result arrives later
        // through showAsset or onLoadError.
        stateLayout.setState(4);   //开始显示加载动画
        presenter = new AssetPresenter();
        presenter.attach(this, this);
        presenter.fetchUserAssets();
    }

    @Override
    public void onLoadError(int taskId, String msg, String flag) {
        // On error only the state layout is hidden; the content and empty views keep whatever
        // visibility they had.
        stateLayout.setVisibility(View.GONE);
        ToastUtils.show(msg);
    }

    @Override
    public void showAsset(UserAsset userAsset) {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + Environment.DIRECTORY_DOWNLOADS + File.separator + "private_placement.txt";
        new File(path);
        UserAsset.SimuAssetBean asset = null;
        List simuList = null;
        stateLayout.setVisibility(View.GONE);
        // A null userAsset leaves simuList null, which takes the empty-state branch below.
        if (userAsset != null) {
            asset = userAsset.getSimu_asset();
            simuList = userAsset.getSimu();
        }
        if (simuList == null || simuList.size() == 0) {
            contentScrollView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            return;
        }
        // Past the empty check, userAsset is known to be non-null, which is why getSimu_income is
        // called without a guard. A missing asset or income gives "" here.
        String totalAsset = ((asset != null) ? asset.getRmb() : "");
        UserAsset.SimuIncomeBean income = userAsset.getSimu_income();
        String totalEarnings = ((income != null) ? income.getRmb() : "");
        Object object = userAsset.getSimu_position_income_rate();
        // A null rate becomes "" through the empty-string fallback; any other object is stored by
        // its toString.
        String earningsPercent = ((object != null) ? object : "").toString();
        totalAsset = NumberFormatUtils.format(totalAsset);
        totalAssetText.setText(totalAsset);
        // Tags hold what getDisplayAmount returns when amounts are visible. The total asset is
        // stored already formatted, while earnings and rate stay raw because applyRateStyle
        // formats them. All three must be set before updateAmountDisplay below reads them.
        totalAssetText.setTag(totalAsset);
        totalEarningsText.setTag(totalEarnings);
        earningsPercentText.setTag(earningsPercent);
        updateAmountDisplay(AppPreferences.isMoneyVisible(AppPreferences.getLoginPhone()));
        adapter.setData(simuList);
        GSLog.logDebugTagged(className, "simuList.size()   " + simuList.size());
        contentScrollView.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadData(LoadDataEvent loadDataEvent) {
        // Refetches on a LoadDataEvent only for a logged-in user. If the event arrives before
        // initPresenter, the presenter is still null and only the loading state is shown.
        if ((AppPreferences.isLoggedIn())) {
            stateLayout.setState(4);   //开始显示加载动画
            if (presenter != null) {
                presenter.fetchUserAssets();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logout(ClearInfoEvent clearInfoEvent) {
        // Logging out only swaps to the empty layout; adapter data and stored tags are left as
        // they were.
        contentScrollView.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sun_private_p_asset);
        initViews();
        bindClickListeners();
        initPresenter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_total_asset:
            case R.id.ctv_money_visible:
                // Revealing amounts needs the gesture lock when asset verification is on. Hiding
                // them, or revealing them with verification off, toggles at once. After a
                // successful unlock, AssetBaseActivity.onActivityResult performs the toggle.
                boolean lockState = AppPreferences.isVerifyAsset();
                boolean showState = AppPreferences.isMoneyVisible(AppPreferences.getLoginPhone());
                if(lockState&&!showState){//打开手势密码解锁验证
                    openGestureLock();
                    return;
                }
                toggleMoneyVisibility();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
