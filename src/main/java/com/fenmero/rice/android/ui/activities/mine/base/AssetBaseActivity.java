/*
 * Shared helpers for asset screens: masking of amounts stored in view tags, signed and colored
 * formatting of earnings and rates, and a gesture-lock round trip whose success calls the
 * subclass's toggleMoneyVisibility. Subclasses keep the raw value in each TextView's tag, pass it
 * through getDisplayAmount, then hand the result to applyRateStyle.
 */
package com.fenmero.rice.android.ui.activities.mine.base;

import unnamed.NumberFormatUtils;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.fenmero.rice.android.ui.base.BaseActivity;
import com.fenmero.rice.android.ui.mine.pwd.GestureLockActivity;
import com.solnotor.gslicai.R;


/**
 * 抽象类
 * @描述 封装资产相关通用逻辑，供子类复用
 */
public abstract class AssetBaseActivity extends BaseActivity {
    /**
     * 获取显示的金额，如果不显示则返回 ****
     * @param totalAssetText 资产控件
     * @param show           显示
     * @return               显示金额
     */
    public String getDisplayAmount(TextView totalAssetText, boolean show) {
        String display = "****";
        if (show) {
            Object tag = totalAssetText.getTag();
            // A view whose tag was never set shows "0.00" when visible.
            display = tag == null ? "0.00" : tag.toString();
        }
        return display;
    }

    /**
     * 格式化金额，为空时返回默认值 0.00
     */
    public String formatAmountOrZero(String amount) {
        return TextUtils.isEmpty(amount) ? "0.00" : amount;
    }

    /**
     * 根据收益正负设置颜色和格式
     * @param view    TextView 控件
     * @param text    原始金额或收益率
     */
    public void applyRateStyle(TextView view, String text) {
        boolean isMoney = false;
        boolean isRate = false;

        // 去掉空格后判断类型
        if (!TextUtils.isEmpty(text)) {
            text = text.replaceAll(" ", "");
            // Spaces are removed first, so "+ 1.5 %" matches as a rate. Only a plain decimal with
            // an optional sign counts; text with commas, or "****", matches neither pattern and
            // keeps the neutral color.
            isMoney = text.matches("^(\\-|\\+)?\\d+(\\.\\d+)?$");
            isRate = text.matches("^((\\-|\\+)?\\d+(\\.\\d+)?)%$");
        }

        // 收益格式化并设置颜色
        if (isMoney || isRate) {
            if (isRate) {
                text = text.substring(0, text.length() - 1);
            }

            // Parsing happens after the % is dropped, so a successful pattern match guarantees a
            // valid float here.
            float value = Float.parseFloat(text);

            // 去掉符号
            if (text.startsWith("-") || text.startsWith("+")) {
                text = text.substring(1);
            }

            // 格式化金额或百分比
            if (isRate) {
                text += "%";
            } else {
                text = NumberFormatUtils.format(text);
            }

            // 设置颜色和符号
            if (value < 0) {
                text = "-" + text;
                view.setTextColor(getResources().getColor(R.color.new_color_6));
            } else if (value > 0) {
                text = "+" + text;
                view.setTextColor(getResources().getColor(R.color.color_5));
            } else {
                view.setTextColor(getResources().getColor(R.color.text_505050));
            }
        } else {
            // 非法格式，设置为默认颜色
            view.setTextColor(getResources().getColor(R.color.text_505050));
        }

        view.setText(text);
    }

    /**
     * 子类实现点击事件的金额显示切换逻辑
     */
    public abstract void toggleMoneyVisibility();

    public void openGestureLock() {
        Intent intent = new Intent(this, GestureLockActivity.class);
        // Request code 100 must match the check in onActivityResult.
        intent.putExtra("MODE_LOCK", 60);
        startActivityForResult(intent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //手势解锁验证成功
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            toggleMoneyVisibility();
        }
    }

}
