/*
 * Settings screen holding a picture-in-picture switch. onCreate inflates the binding, then
 * initView sets up the toolbar, syncs the switch from a per-account DataStoreManager key, and
 * attaches a listener. That listener writes each change back to the key and clears the
 * pip_first_play flag. Both reading and writing need a non-empty accountId to build the key.
 */
package com.fenmero.rice.android.ui.activities.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.fenmero.baselibrary.common.data.web.DataStoreManager;
import com.fenmero.rice.android.ui.base.BaseActivity;
import com.solnotor.gslicai.R;

import unnamed.AppPreferences;
import unnamed.UserIdentityManager;
import unnamed.ToastUtils;
import unnamed.ToolbarBinding;
import unnamed.UniversalSettingBinding;

public class UniversalSettingActivity extends BaseActivity {

    /**
     * Set in onCreate before initView runs; null until then.
     */
    public UniversalSettingBinding binding;

    private void onBackClick(View view) {
        finish();
    }

    /**
     * 启动方法
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, UniversalSettingActivity.class);
        context.startActivity(intent);
    }

    /**
     * 初始化视图和数据
     */
    public final void initView() {
        ToolbarBinding tBinding = binding.toolbar;
        tBinding.getRoot().setBackgroundColor(getColor(R.color.white));
        tBinding.titleView.setText("通用设置");
        tBinding.backButton.setOnClickListener(this::onBackClick);

        // ---- 画中画开关 ----
        syncPipSwitch();
        binding.pipSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            String uid = UserIdentityManager.INSTANCE.accountId;
            // Without an account id no key can be built, so nothing is saved even though the
            // switch stays toggled.
            if (uid == null || uid.isEmpty()) {
                ToastUtils.showText("参数错误，请稍候重试");
                return;
            }

            // An accountId of "42" gives "common.generalConfig.42.pictureInPictureIsEnabled".
            String key = "common.generalConfig." + uid + ".pictureInPictureIsEnabled";
            DataStoreManager.INSTANCE.saveToDisk(key, isChecked);

            // 重置画中画首次播放标志
            AppPreferences.setPhoneScopedBoolean("pip_first_play", false);
        });
    }

    /**
     * 从 DataStoreManager 同步画中画开关状态。
     * userId 可能在页面加载时尚未就绪，使用延迟重试。
     */
    public final void syncPipSwitch() {
        String uid = UserIdentityManager.INSTANCE.accountId;

        // Retries have no limit and repeat until an account id appears.
        if (uid == null || uid.isEmpty()) {
            // userId 尚未写入，延迟500ms后重试
            binding.pipSwitch.postDelayed(this::syncPipSwitch, 500);
            return;
        }

        // This is the same key the listener writes. An empty value or "true" checks the switch;
        // any other stored string, such as "false", unchecks it.
        String key = "common.generalConfig." + uid + ".pictureInPictureIsEnabled";

        // 读取画中画启用状态
        String value = DataStoreManager.INSTANCE.getFromDisk(key);

        // 未配置时默认为开启
        binding.pipSwitch.setChecked(TextUtils.isEmpty(value) || "true".equals(value));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before initView, which reads it.
        binding = UniversalSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
    }

}
