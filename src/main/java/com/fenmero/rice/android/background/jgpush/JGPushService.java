/*
 * Empty subclass; all behaviour is inherited from JCommonService.
 */
package com.fenmero.rice.android.background.jgpush;

import cn.jpush.android.service.JCommonService;

public class JGPushService extends JCommonService {
}
