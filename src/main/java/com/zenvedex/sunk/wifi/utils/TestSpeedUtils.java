/*
 * Builds fixed lists of apps, each a TestSpeedBean with an icon resource, a display name, a
 * homepage URL and an empty fourth field, grouped by an integer category. Callers get the shared
 * instance through getInstance and then ask getAppListForType for one category. The class keeps no
 * list state: each call builds and returns a new list.
 */
package com.zenvedex.sunk.wifi.utils;

import com.cshy.wfyswgwn.R;
import com.zenvedex.sunk.wifi.entity.TestSpeedBean;

import java.util.ArrayList;
import java.util.List;

public class TestSpeedUtils {

    /**
     * Shared instance, created on the first getInstance call and reused after that.
     */
    public static TestSpeedUtils mInstance = null;

    /**
     * Lazy singleton: the unlocked null check skips the lock once the instance exists, and the
     * second check inside the lock stops two threads that both saw null from each creating an
     * instance.
     */
    public static TestSpeedUtils getInstance() {
        if (mInstance == null) {
            synchronized (TestSpeedUtils.class) {
                if (mInstance == null) {
                    mInstance = new TestSpeedUtils();
                }
            }
        }
        return mInstance;
    }

    /**
     * Returns the entries for one category code, from 0 to 4, in a fixed display order. Any other
     * code, such as -1 or 5, matches no branch and gives an empty list, not null. Each call
     * allocates a new ArrayList, so the caller may change it without affecting later calls. Some
     * entries appear in more than one category: the same first entry is in categories 0 and 2, and
     * the same third entry is in categories 0 and 4. Code that merges categories may therefore see
     * duplicates.
     */
    public List<TestSpeedBean> getAppListForType(int type) {
        List<TestSpeedBean> speedlist = new ArrayList<>();
        // Category 0 holds eight entries.
        if (type == 0) {
            speedlist.add(new TestSpeedBean(R.drawable.ic_douyin, "抖音", "https://live.douyin.com", ""));
            speedlist.add(new TestSpeedBean(R.drawable.ic_kuaishou, "快手", "https://live.kuaishou.com", ""));
            speedlist.add(new TestSpeedBean(R.drawable.ic_xiaohongshu, "小红书", "https://www.xiaohongshu.com", ""));
            speedlist.add(new TestSpeedBean(R.drawable.ic_weishi, "微视", "https://weishi.qq.com", ""));
            speedlist.add(new TestSpeedBean(R.drawable.ic_yingkezhibo, "映客直播", "https://www.inke.cn", ""));
            speedlist.add(new TestSpeedBean(R.drawable.ic_yy, "YY", "https://www.yy.com", ""));
            speedlist.add(new TestSpeedBean(R.drawable.ic_huya, "虎牙", "https://www.huya.com", ""));
            speedlist.add(new TestSpeedBean(R.drawable.ic_pipixia, "皮皮虾", "https://pipix.com", ""));
        } else if (type == 1) {
            speedlist.add(new TestSpeedBean(R.drawable.ic_taobao, "淘宝", "https://www.taobao.com", ""));
            speedlist.add(new TestSpeedBean(R.drawable.ic_jingdong, "京东", "https://www.jd.com", ""));
            speedlist.add(new TestSpeedBean(R.drawable.ic_pinduoduo, "拼多多", "https://www.pinduoduo.com", ""));
            speedlist.add(new TestSpeedBean(R.drawable.ic_zhuanzhuan, "转转", "https://www.zhuanzhuan.com", ""));
            speedlist.add(new TestSpeedBean(R.drawable.ic_shuningyigou, "苏宁易购", "https://www.suning.com", ""));
            speedlist.add(new TestSpeedBean(R.drawable.ic_xianyu, "闲鱼", "https://goofish.com", ""));
            speedlist.add(new TestSpeedBean(R.drawable.ic_alibaba, "阿里巴巴", "https://www.1688.com", ""));
            speedlist.add(new TestSpeedBean(R.drawable.ic_taote, "淘特", "https://ltao.seller.taobao.com", ""));
            speedlist.add(new TestSpeedBean(R.drawable.ic_dewu, "得物", "https://www.dewu.com", ""));
        } else if (type == 2) {
            speedlist.add(new TestSpeedBean(R.drawable.ic_bilibili, "哔哩哔哩", "https://www.bilibili.com", ""));
            speedlist.add(new TestSpeedBean(R.drawable.ic_aiqiyi, "爱奇艺", "https://www.iqiyi.com", ""));
            speedlist.add(new TestSpeedBean(R.drawable.ic_mangguotv, "芒果TV", "https://www.mgtv.com", ""));
            speedlist.add(new TestSpeedBean(R.drawable.ic_youkushipin, "优酷视频", "https://www.youku.com", ""));
            speedlist.add(new TestSpeedBean(R.drawable.ic_tengxunshipin, "腾讯视频", "https://v.qq.com", ""));
            speedlist.add(new TestSpeedBean(R.drawable.ic_douyin, "抖音", "https://live.douyin.com", ""));
        } else if (type == 3) {
            speedlist.add(new TestSpeedBean(R.drawable.ic_wangzherongyao, "王者荣耀", "https://pvp.qq.com", ""));
            speedlist.add(new TestSpeedBean(R.drawable.ic_hepingjingying, "和平精英", "https://gp.qq.com", ""));
            speedlist.add(new TestSpeedBean(R.drawable.ic_kaixinxiaoxiaole, "开心消消乐", "https://xxl.happyelements.com", ""));
            speedlist.add(new TestSpeedBean(R.drawable.ic_diwurenge, "第五人格", "https://id5.163.com", ""));
            speedlist.add(new TestSpeedBean(R.drawable.ic_chuanyuehuoxian, "穿越火线", "https://cf.qq.com", ""));
            speedlist.add(new TestSpeedBean(R.drawable.ic_yinyangshi, "阴阳师", "https://yys.163.com", ""));
            speedlist.add(new TestSpeedBean(R.drawable.ic_menghuanxiyou, "梦幻西游", "https://xyq.163.com", ""));
            speedlist.add(new TestSpeedBean(R.drawable.ic_yuanshen, "原神", "https://ys.mihoyo.com", ""));
            speedlist.add(new TestSpeedBean(R.drawable.ic_danzaipaidui, "蛋仔派对", "https://party.163.com", ""));
            speedlist.add(new TestSpeedBean(R.drawable.ic_ditiepaoku, "地铁跑酷", "https://pao.uu.cc", ""));
        } else if (type == 4) {
            speedlist.add(new TestSpeedBean(R.drawable.ic_jinritoutiao, "今日头条", "https://www.toutiao.com", ""));
            speedlist.add(new TestSpeedBean(R.drawable.ic_baidutieba, "百度贴吧", "https://tieba.baidu.com", ""));
            speedlist.add(new TestSpeedBean(R.drawable.ic_zhihu, "知乎", "https://www.zhihu.com", ""));
            speedlist.add(new TestSpeedBean(R.drawable.ic_xiaohongshu, "小红书", "https://www.xiaohongshu.com", ""));
            speedlist.add(new TestSpeedBean(R.drawable.ic_tengxunxinwen, "腾讯新闻", "https://news.qq.com", ""));
            speedlist.add(new TestSpeedBean(R.drawable.ic_baidu, "百度", "https://www.baidu.com", ""));
            speedlist.add(new TestSpeedBean(R.drawable.ic_wangyixinwen, "网易新闻", "https://news.163.com", ""));
            speedlist.add(new TestSpeedBean(R.drawable.ic_douban, "豆瓣", "https://www.douban.com", ""));
        }
        return speedlist;
    }
}
