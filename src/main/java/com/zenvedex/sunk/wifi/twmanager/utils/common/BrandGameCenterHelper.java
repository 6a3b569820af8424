/*
 * Detects the device brand and finds which of that brand's game center apps is installed.
 * getGameCenterByBrand builds BrandInfo from Build and picks candidate packages with
 * getGameCenterPackagesForBrand, which tries an exact key, then a substring match, then the
 * default list. It probes each candidate through getGameCenterVersion and returns the first
 * installed one with its version, times and icon. If none is installed, it returns an uninstalled
 * GameCenterInfo that carries the first candidate and a brand-group name from
 * getGameCenterNameForBrand. The two maps are filled once at class load and are only read
 * afterwards.
 */
package com.zenvedex.sunk.wifi.twmanager.utils.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 品牌游戏中心助手
 * 专注于根据品牌获取对应的游戏中心信息
 */
public class BrandGameCenterHelper {

    // 品牌游戏中心包名映射表
    public static final Map<String, String[]> BRAND_GAME_CENTER_MAPPING = new HashMap<String, String[]>() {
        {
            // 华为/荣耀
            put("huawei", new String[]{"com.huawei.gamebox", "com.huawei.hidisk"});
            // Candidate order matters because getGameCenterByBrand returns the first installed
            // package, so com.huawei.gamebox is preferred over com.hihonor.gamebox on honor
            // devices.
            put("honor", new String[]{"com.huawei.gamebox", "com.hihonor.gamebox"});

            // 小米/红米/POCO
            put("xiaomi", new String[]{"com.xiaomi.gamecenter", "com.xiaomi.gamecenter.sdk"});
            put("redmi", new String[]{"com.xiaomi.gamecenter"});
            put("poco", new String[]{"com.xiaomi.gamecenter"});

            // OPPO/Realme/一加
            put("oppo", new String[]{"com.oppo.game", "com.oppo.oppogamestore", "com.nearme.gamecenter"});
            put("realme", new String[]{"com.oppo.game", "com.heytap.game"});
            put("oneplus", new String[]{"com.oppo.game", "com.oneplus.game"});

            // vivo/iQOO
            put("vivo", new String[]{"com.vivo.game", "com.vivo.space"});
            put("iqoo", new String[]{"com.vivo.game"});

            // 三星
            put("samsung", new String[]{"com.sec.android.app.gamehub", "com.samsung.android.game.gametools"});

            // 魅族
            put("meizu", new String[]{"com.meizu.mstore", "com.meizu.gametime"});

            // 中兴
            put("zte", new String[]{"zte.com.cn.game"});

            // 联想
            put("lenovo", new String[]{"com.lenovo.leos.games"});

            // 默认（通用移动游戏）
            put("default", new String[]{"com.tencent.tmgp.sgame", "com.netease.game"});
        }
    };

    /**
     * Same table as in the app store helper except that it has no sony entry, so a sony device's
     * Chinese name here is its raw Build.BRAND.
     */
    public static final Map<String, String> BRAND_CHINESE_NAMES = new HashMap<String, String>() {
        {
            put("huawei", "华为");
            put("honor", "荣耀");
            put("xiaomi", "小米");
            put("redmi", "红米");
            put("poco", "POCO");
            put("oppo", "OPPO");
            put("realme", "realme");
            put("oneplus", "一加");
            put("vivo", "vivo");
            put("iqoo", "iQOO");
            put("samsung", "三星");
            put("meizu", "魅族");
            put("zte", "中兴");
            put("lenovo", "联想");
            put("google", "谷歌");
            put("default", "未知品牌");
        }
    };

    /**
     * 品牌信息类
     */
    public static class BrandInfo {
        public String brand;        // 品牌名称
        public String manufacturer; // 制造商
        public String model;        // 型号
        public String product;      // 产品
        public String chineseName;  // 中文名称
        /**
         * Lowercased and trimmed Build.BRAND, or "unknown" when the brand is empty; this is the
         * key for both the package and the name lookups.
         */
        public String normalizedBrand; // 标准化品牌名

        @Override
        public String toString() {
            // Leaves out product, unlike the BrandInfo in the app store helper.
            return String.format("%s (%s)\n型号: %s\n制造商: %s",
                    chineseName, brand, model, manufacturer);
        }
    }

    /**
     * 游戏中心信息类
     */
    public static class GameCenterInfo {
        public BrandInfo brandInfo; // 品牌信息
        public String appName;      // 游戏中心名称
        public String packageName;  // 包名
        public String versionName;  // 版本名称
        public int versionCode;     // 版本代码
        public boolean isInstalled; // 是否已安装
        public long installTime;    // 安装时间
        public long updateTime;     // 更新时间
        /**
         * Loaded only when the package is found; otherwise it stays null, and toString never shows
         * it.
         */
        public Drawable appIcon;    // 应用图标
        public String[] possiblePackages; // 可能的包名列表

        @Override
        public String toString() {
            // The installed branch dereferences brandInfo, which only getGameCenterByBrand sets.
            if (isInstalled) {
                return String.format("设备品牌: %s\n游戏中心: %s\n版本号: %s (%d)\n安装时间: %s\n更新时间: %s\n包名: %s",
                        brandInfo.chineseName, appName, versionName, versionCode,
                        new Date(installTime), new Date(updateTime), packageName);
            } else {
                return String.format("设备品牌: %s\n游戏中心: %s (未安装)\n推荐包名: %s",
                        brandInfo.chineseName, appName, packageName);
            }
        }
    }

    /**
     * 获取设备品牌信息
     * @return BrandInfo
     */
    public static BrandInfo getDeviceBrandInfo() {
        // Builds a fresh BrandInfo from Build on each call, with no caching.
        BrandInfo brandInfo = new BrandInfo();
        brandInfo.brand = Build.BRAND;
        brandInfo.manufacturer = Build.MANUFACTURER;
        brandInfo.model = Build.MODEL;
        brandInfo.product = Build.PRODUCT;

        if (!TextUtils.isEmpty(brandInfo.brand)) {
            // Lowercasing happens before trimming, so "Xiaomi" becomes "xiaomi", an exact key in
            // both maps. The Chinese name falls back to the raw brand when there is no exact key.
            brandInfo.normalizedBrand = brandInfo.brand.toLowerCase().trim();
            // 获取中文名称
            brandInfo.chineseName = BRAND_CHINESE_NAMES.getOrDefault(brandInfo.normalizedBrand, brandInfo.brand);
        } else {
            // An empty brand becomes "unknown", which matches no key even by substring, so the
            // default package list and the generic name are used.
            brandInfo.normalizedBrand = "unknown";
            brandInfo.chineseName = "未知品牌";
        }

        return brandInfo;
    }

    /**
     * 根据品牌获取游戏中心信息
     * @param context 上下文
     * @return GameCenterInfo
     */
    public static GameCenterInfo getGameCenterByBrand(Context context) {
        BrandInfo brandInfo = getDeviceBrandInfo();

        Log.i("BrandGameCenterHelper", "检测到设备品牌: " + brandInfo.brand + " (" + brandInfo.chineseName + ")");

        // 获取可能的包名
        String[] possiblePackages = getGameCenterPackagesForBrand(brandInfo.normalizedBrand);

        // 检查并获取已安装的游戏中心信息
        for (String packageName : possiblePackages) {
            // Probes in array order and returns on the first installed package; for "oppo" the
            // order is com.oppo.game, then com.oppo.oppogamestore, then com.nearme.gamecenter.
            GameCenterInfo info = getGameCenterVersion(context, packageName);
            if (info.isInstalled) {
                info.brandInfo = brandInfo;
                info.possiblePackages = possiblePackages;
                Log.i("BrandGameCenterHelper", "找到游戏中心: " + info.appName + " v" + info.versionName);
                return info;
            }
        }

        // 如果都没找到，返回默认信息
        GameCenterInfo defaultInfo = new GameCenterInfo();
        defaultInfo.brandInfo = brandInfo;
        defaultInfo.possiblePackages = possiblePackages;
        defaultInfo.isInstalled = false;
        // The name comes from the brand group rather than from a package, so it is filled in even
        // though no candidate was found.
        defaultInfo.appName = getGameCenterNameForBrand(brandInfo.normalizedBrand);
        // Every array in the mapping is non-empty, so this is the first candidate, the one that
        // toString shows as the recommended package.
        defaultInfo.packageName = possiblePackages.length > 0 ? possiblePackages[0] : "";

        Log.w("BrandGameCenterHelper", "未找到 " + brandInfo.chineseName + " 的游戏中心");
        return defaultInfo;
    }

    /**
     * 根据品牌名称获取可能的游戏中心包名
     * @param normalizedBrand 标准化品牌名
     * @return String[] 可能的包名数组
     */
    public static String[] getGameCenterPackagesForBrand(String normalizedBrand) {
        // The exact key lookup comes first, so a brand that equals a key never depends on HashMap
        // iteration order.
        if (BRAND_GAME_CENTER_MAPPING.containsKey(normalizedBrand)) {
            return BRAND_GAME_CENTER_MAPPING.get(normalizedBrand);
        }

        // 模糊匹配
        for (Map.Entry<String, String[]> entry : BRAND_GAME_CENTER_MAPPING.entrySet()) {
            // Substring fallback for brands that merely contain a key; when several keys are
            // contained, the one met first in HashMap iteration order wins. For example, "redmi
            // note" contains "redmi" and gets com.xiaomi.gamecenter.
            if (normalizedBrand.contains(entry.getKey())) {
                return entry.getValue();
            }
        }

        // 默认返回
        return BRAND_GAME_CENTER_MAPPING.get("default");
    }

    /**
     * 根据品牌获取游戏中心名称
     * @param normalizedBrand 标准化品牌名
     * @return 游戏中心名称
     */
    public static String getGameCenterNameForBrand(String normalizedBrand) {
        // Substring checks run in a fixed group order; zte, lenovo, google, "unknown" and any
        // other unmatched brand fall through to the generic name.
        if (normalizedBrand.contains("huawei") || normalizedBrand.contains("honor")) {
            return "华为游戏中心";
        } else if (normalizedBrand.contains("xiaomi") || normalizedBrand.contains("redmi") || normalizedBrand.contains("poco")) {
            return "小米游戏中心";
        } else if (normalizedBrand.contains("oppo") || normalizedBrand.contains("realme") || normalizedBrand.contains("oneplus")) {
            return "OPPO游戏中心";
        } else if (normalizedBrand.contains("vivo") || normalizedBrand.contains("iqoo")) {
            return "vivo游戏中心";
        } else if (normalizedBrand.contains("samsung")) {
            return "三星游戏中心";
        } else if (normalizedBrand.contains("meizu")) {
            return "魅族游戏中心";
        } else {
            return "通用游戏中心";
        }
    }

    /**
     * 获取指定包名游戏中心的详细信息
     * @param context 上下文
     * @param packageName 包名
     * @return GameCenterInfo
     */
    public static GameCenterInfo getGameCenterVersion(Context context, String packageName) {
        GameCenterInfo info = new GameCenterInfo();
        info.packageName = packageName;

        try {
            PackageManager pm = context.getPackageManager();
            // Flag 0 fetches basic package data, and a missing package raises
            // NameNotFoundException.
            PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);

            info.versionName = packageInfo.versionName;
            info.versionCode = packageInfo.versionCode;
            info.isInstalled = true;
            info.appName = getGameCenterDisplayName(packageName);
            info.installTime = packageInfo.firstInstallTime;
            info.updateTime = packageInfo.lastUpdateTime;

            // 获取应用图标
            info.appIcon = packageInfo.applicationInfo.loadIcon(context.getPackageManager());

        } catch (PackageManager.NameNotFoundException e) {
            // 游戏中心未安装
            info.isInstalled = false;
            info.appName = getGameCenterDisplayName(packageName);
        } catch (Exception e) {
            Log.e("BrandGameCenterHelper", "获取游戏中心信息失败: " + e.getMessage());
            info.isInstalled = false;
            info.appName = getGameCenterDisplayName(packageName);
        }

        return info;
    }

    /**
     * 获取游戏中心的显示名称
     * @param packageName 包名
     * @return 显示名称
     */
    public static String getGameCenterDisplayName(String packageName) {
        // Matches exact package names, and packageName must not be null. Both OPPO packages share
        // one name. Unlisted packages, such as com.huawei.hidisk or com.nearme.gamecenter, get the
        // generic label with the package name in parentheses.
        switch (packageName) {
            case "com.huawei.gamebox":
                return "华为游戏中心";
            case "com.hihonor.gamebox":
                return "荣耀游戏中心";
            case "com.xiaomi.gamecenter":
                return "小米游戏中心";
            case "com.oppo.game":
            case "com.oppo.oppogamestore":
                return "OPPO游戏中心";
            case "com.heytap.game":
                return "realme游戏中心";
            case "com.vivo.game":
                return "vivo游戏中心";
            case "com.sec.android.app.gamehub":
                return "三星游戏中心";
            case "com.meizu.gametime":
                return "魅族游戏中心";
            case "zte.com.cn.game":
                return "中兴游戏中心";
            case "com.lenovo.leos.games":
                return "联想游戏中心";
            case "com.tencent.tmgp.sgame":
                return "腾讯游戏助手";
            case "com.netease.game":
                return "网易游戏";
            default:
                return "游戏中心 (" + packageName + ")";
        }
    }
}
