package com.fenmero.rice.android.bean.event;

/**
 * <p> APP升级事件 </p>
 */
public class AppUpgradeEvent {

}
