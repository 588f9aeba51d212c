/*
 * Empty subclass of JPush's JCommonService that inherits every behaviour unchanged.
 */
package com.rentenix.park.jpush;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
