/*
 * Empty subclass of JPush's JCommonService; it adds no behaviour of its own.
 */
package com.pelvobex.gao7wallpaper.push;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {
}
