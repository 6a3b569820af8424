/*
 * Sets up Umeng analytics: turns its logging off, then pre-initializes and initializes it with the
 * app key and the channel from AppUtil.getChannelMc, as device type 1 with no push secret.
 */
package com.zenvedex.sunk.wifi.twmanager.manager;

import android.content.Context;

import com.zenvedex.sunk.wifi.twmanager.utils.common.AppUtil;
import com.umeng.commonsdk.UMConfigure;

public class SdkUMManager {

    public static void init(Context context){
        // 关闭日志输出
        UMConfigure.setLogEnabled(false);

        UMConfigure.preInit(context, "YOUR_UMENG_APP_KEY", AppUtil.getChannelMc(context));
        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", AppUtil.getChannelMc(context), 1, null);

    }

}
