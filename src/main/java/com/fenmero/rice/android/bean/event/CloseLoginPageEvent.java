package com.fenmero.rice.android.bean.event;

/**
 * <p> 关闭登陆页面  </p>
 */
public class CloseLoginPageEvent {
}
