package com.zenvedex.sunk.wifi.ad.admanager;

/**
 * 描述:激励视频广告
 */
public interface RewardCallback {

    void adLoaded();//广告加载成功

    void adLoadedFail();//广告加载失败

    void adShow();//广告展示

    void adClick();//广告点击

    void adReward();//广告奖励

    /**
     * RewardAdManager never calls this, and video completion is ignored there.
     */
    void adFinish();//广告完成

    void adClose();//广告关闭
}
