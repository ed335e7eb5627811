/*
 * Keeps only the content view and the four listeners the app passes; every other builder setter
 * returns the builder and stores nothing.
 */
package com.cmic.gen.sdk.view;

import android.content.Context;
import android.view.View;

import org.json.JSONObject;

/**
 * Stand-in for the one-key login SDK's auth page theme. The page is never shown here, so the
 * builder keeps only the content view and the listeners the app passes.
 */
public class GenAuthThemeConfig {
    public View contentView;
    public GenCheckBoxListener checkBoxListener;
    public GenCheckedChangeListener checkedChangeListener;
    public GenAuthLoginListener authLoginListener;
    public GenLoginClickListener logBtnClickListener;

    public interface GenCheckBoxListener {
        void onLoginClick(Context context, JSONObject obj);
    }

    public interface GenCheckedChangeListener {
        void onCheckedChanged(boolean checked);
    }

    public interface GenAuthLoginListener {
        void onAuthLoginListener(Context context, AuthLoginCallBack callBack);
    }

    public static class Builder {
        private final GenAuthThemeConfig config = new GenAuthThemeConfig();

        /**
         * This setter ignores its argument, as does every setter below that assigns no config
         * field.
         */
        public Builder setFitsSystemWindows(boolean fits) { return this; }
        public Builder setAuthContentView(View view) { config.contentView = view; return this; }
        public Builder setStatusBar(int color, boolean lightText) { return this; }
        public Builder setNumberColor(int color) { return this; }
        public Builder setNumberSize(int size, boolean bold) { return this; }
        public Builder setNumFieldOffsetY(int offsetY) { return this; }
        public Builder setLogBtn(int width, int height) { return this; }
        public Builder setLogBtnMargin(int left, int right) { return this; }
        public Builder setLogBtnOffsetY(int offsetY) { return this; }
        public Builder setLogBtnImgPath(String path) { return this; }
        public Builder setLogBtnText(String text, int color, int size, boolean bold) { return this; }
        public Builder setNavColor(int color) { return this; }
        public Builder setNavTextColor(int color) { return this; }
        public Builder setCheckBoxImgPath(String checked, String unchecked, int width, int height) { return this; }
        public Builder setWebDomStorage(boolean enable) { return this; }
        public Builder setPrivacyBookSymbol(boolean enable) { return this; }
        public Builder setPrivacyMargin(int left, int right) { return this; }
        public Builder setPrivacyState(boolean checked) { return this; }
        public Builder setPrivacyOffsetY(int offsetY) { return this; }
        public Builder setPrivacyAnimation(String anim) { return this; }
        public Builder setClauseColor(int baseColor, int clauseColor) { return this; }
        public Builder setPrivacyText(int size, int baseColor, int clauseColor, boolean gravityCenter, boolean bold) { return this; }
        public Builder setPrivacyAlignment(String text, String name1, String url1, String name2, String url2,
                                           String name3, String url3, String name4, String url4) { return this; }
        public Builder setGenCheckBoxListener(GenCheckBoxListener listener) { config.checkBoxListener = listener; return this; }
        public Builder setGenCheckedChangeListener(GenCheckedChangeListener listener) { config.checkedChangeListener = listener; return this; }
        public Builder setGenAuthLoginListener(GenAuthLoginListener listener) { config.authLoginListener = listener; return this; }
        public Builder setLogBtnClickListener(GenLoginClickListener listener) { config.logBtnClickListener = listener; return this; }

        public GenAuthThemeConfig build() {
            return config;
        }
    }
}
