/*
 * Carries one boolean flag as an event; a new instance holds false until setAssetState is called.
 */
package com.fenmero.rice.android.bean.event;

/**
 * <p> 资产状态验证事件 </p>
 */
public class AssetStateVerifyEvent {
    /**
     * 是否禁用资产状态窗口
     */
    private boolean assetState;

    public boolean isAssetState() {
        return assetState;
    }

    public void setAssetState(boolean assetState) {
        this.assetState = assetState;
    }
}
