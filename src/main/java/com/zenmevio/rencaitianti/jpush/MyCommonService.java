/*
 * Subclasses the JPush SDK's JCommonService without overriding anything, so all of its behavior
 * comes from the SDK.
 */
package com.zenmevio.rencaitianti.jpush;

import cn.jpush.android.service.JCommonService;

public class MyCommonService extends JCommonService {
}
