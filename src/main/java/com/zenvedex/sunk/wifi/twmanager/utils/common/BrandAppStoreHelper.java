/*
 * Works out which app store matches the device's brand and whether that store is installed.
 * getAppStoreByBrand reads Build fields through getDeviceBrandInfo and turns the normalized brand
 * into candidate store packages with getStorePackagesForBrand. It then probes each candidate with
 * getAppStoreVersion and returns the first installed one. When no candidate is installed, it
 * builds an uninstalled AppStoreInfo that carries the first candidate and a store name from
 * getStoreNameForBrand. The two static maps are filled once at class load and are only read
 * afterwards.
 */
package com.zenvedex.sunk.wifi.twmanager.utils.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 品牌应用商店助手
 * 根据手机品牌自动获取对应的应用商店版本信息
 */
public class BrandAppStoreHelper {

    /**
     * Keys are lowercase brand fragments, matched by substring against the normalized brand. Each
     * value lists store packages in probe order, so the first installed package wins. The default
     * entry is the fallback when no key is found inside the brand.
     */
    public static final Map<String, String[]> BRAND_STORE_MAPPING = new HashMap<String, String[]>() {
        {
            put("huawei", new String[]{"com.huawei.appmarket"}); // 华为应用市场
            put("honor", new String[]{"com.huawei.appmarket", "com.hihonor.appmarket"}); // 荣耀应用市场
            put("xiaomi", new String[]{"com.xiaomi.market"}); // 小米应用商店
            put("redmi", new String[]{"com.xiaomi.market"}); // 红米应用商店
            put("poco", new String[]{"com.xiaomi.market"}); // POCO应用商店
            put("oppo", new String[]{"com.oppo.market", "com.heytap.market"}); // OPPO软件商店
            put("realme", new String[]{"com.oppo.market", "com.heytap.market"}); // realme
            put("oneplus", new String[]{"com.oppo.market", "com.heytap.market"}); // 一加
            put("vivo", new String[]{"com.vivo.appstore"}); // vivo应用商店
            put("iqoo", new String[]{"com.vivo.appstore"}); // iQOO
            put("samsung", new String[]{"com.sec.android.app.samsungapps"}); // 三星应用商店
            put("meizu", new String[]{"com.meizu.mstore"}); // 魅族应用商店
            put("zte", new String[]{"zte.com.market"}); // 中兴应用商店
            put("lenovo", new String[]{"com.lenovo.leos.appstore"}); // 联想应用商店
            put("google", new String[]{"com.android.vending"}); // Google Play
            put("sony", new String[]{"com.android.vending"}); // Sony使用Google Play
            put("default", new String[]{"com.android.vending"}); // 默认使用Google Play
        }
    };

    // 品牌中文名称映射
    public static final Map<String, String> BRAND_CHINESE_NAMES = new HashMap<String, String>() {
        {
            // Looked up by exact normalized brand, not by substring, so a brand that only contains
            // a key gets its raw Build.BRAND as the Chinese name.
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
            put("sony", "索尼");
            put("default", "未知品牌");
        }
    };

    /**
     * 品牌信息类
     */
    public static class BrandInfo {
        public String brand;                    // 品牌名称
        public String manufacturer;             // 制造商
        public String model;                    // 型号
        public String product;                  // 产品名称
        public String chineseName;              // 中文名称
        /**
         * Lowercased and trimmed Build.BRAND, or "unknown" when the brand is empty; this is the
         * value that the package and store-name lookups match against.
         */
        public String normalizedBrand;          // 标准化品牌名称

        @Override
        public String toString() {
            return String.format("%s (%s)\n型号: %s\n制造商: %s\n产品: %s",
                    chineseName, brand, model, manufacturer, product);
        }
    }

    /**
     * 应用商店信息类
     */
    public static class AppStoreInfo {
        /**
         * Set only by getAppStoreByBrand; an AppStoreInfo returned straight from
         * getAppStoreVersion leaves it null.
         */
        public BrandInfo brandInfo;             // 品牌信息
        public String storeName;                // 应用商店名称
        public String packageName;              // 应用商店包名
        public String versionName;              // 版本名称
        public int versionCode;                 // 版本代码
        public boolean isInstalled;             // 是否已安装
        /**
         * Epoch milliseconds from PackageInfo; stays zero when the store is not installed.
         */
        public long installTime;                // 安装时间
        public long updateTime;                 // 更新时间
        /**
         * The whole candidate list for the brand, while packageName holds only the installed
         * package or the first candidate.
         */
        public String[] possiblePackages;       // 可能的包名列表

        @Override
        public String toString() {
            // The installed branch dereferences brandInfo, so brandInfo must be set first, as
            // getAppStoreByBrand does. Both times are formatted through Date from epoch
            // milliseconds.
            if (isInstalled) {
                return String.format("品牌: %s\n应用商店: %s\n版本: %s (%d)\n安装时间: %s\n更新时间: %s",
                        brandInfo.chineseName, storeName, versionName, versionCode,
                        new Date(installTime), new Date(updateTime));
            } else {
                // For an uninstalled store, packageName is the first candidate chosen by
                // getAppStoreByBrand and is shown as the package to install.
                return String.format("品牌: %s\n应用商店: %s (未安装)\n建议安装包: %s",
                        brandInfo.chineseName, storeName, packageName);
            }
        }
    }

    /**
     * 获取设备品牌信息
     * @return BrandInfo
     */
    public static BrandInfo getDeviceBrandInfo() {
        // Reads the static Build fields on every call and caches nothing, so each caller gets a
        // fresh BrandInfo.
        BrandInfo brandInfo = new BrandInfo();
        brandInfo.brand = Build.BRAND;
        brandInfo.manufacturer = Build.MANUFACTURER;
        brandInfo.model = Build.MODEL;
        brandInfo.product = Build.PRODUCT;

        // 标准化品牌名称
        if (!TextUtils.isEmpty(brandInfo.brand)) {
            // Lowercasing happens before trimming, so "HONOR " becomes "honor" and hits the exact
            // key in both maps. A whitespace-only brand passes the isEmpty check and normalizes to
            // an empty string, which contains no key, so it falls to the default store.
            brandInfo.normalizedBrand = brandInfo.brand.toLowerCase().trim();
            // 获取中文名称
            brandInfo.chineseName = BRAND_CHINESE_NAMES.getOrDefault(brandInfo.normalizedBrand, brandInfo.brand);
        } else {
            // An empty or null brand gets "unknown", which contains none of the mapping keys, so
            // the package lookup returns the default entry.
            brandInfo.normalizedBrand = "unknown";
            brandInfo.chineseName = "未知品牌";
        }

        return brandInfo;
    }

    /**
     * 根据品牌获取应用商店信息
     * @param context 上下文
     * @return AppStoreInfo
     */
    public static AppStoreInfo getAppStoreByBrand(Context context) {
        // Brand detection runs first so that the same BrandInfo is attached to whichever result is
        // returned.
        BrandInfo brandInfo = getDeviceBrandInfo();

        Log.i("BrandAppStoreHelper", "设备品牌: " + brandInfo.brand + " (" + brandInfo.chineseName + ")");

        // 获取可能的应用商店包名
        String[] possiblePackages = getStorePackagesForBrand(brandInfo.normalizedBrand);

        // 检查并获取已安装的应用商店信息
        for (String packageName : possiblePackages) {
            // Candidates are probed in array order and the loop stops at the first installed one.
            // For "honor", com.huawei.appmarket is tried before com.hihonor.appmarket, so if both
            // are installed the Huawei market is reported.
            AppStoreInfo storeInfo = getAppStoreVersion(context, packageName);
            if (storeInfo.isInstalled) {
                storeInfo.brandInfo = brandInfo;
                storeInfo.possiblePackages = possiblePackages;
                Log.i("BrandAppStoreHelper", "找到应用商店: " + storeInfo.storeName + " v" + storeInfo.versionName);
                return storeInfo;
            }
        }

        // 如果都没找到，创建一个默认信息
        AppStoreInfo defaultInfo = new AppStoreInfo();
        defaultInfo.brandInfo = brandInfo;
        defaultInfo.possiblePackages = possiblePackages;
        defaultInfo.isInstalled = false;
        // In this path the name comes from the brand group rather than from a package, unlike the
        // installed path, which names the store from its package.
        defaultInfo.storeName = getStoreNameForBrand(brandInfo.normalizedBrand);
        // Every array in the mapping is non-empty, so this is always the first candidate; the
        // length check only covers an empty array.
        defaultInfo.packageName = possiblePackages.length > 0 ? possiblePackages[0] : "";

        Log.w("BrandAppStoreHelper", "未找到 " + brandInfo.chineseName + " 的应用商店");
        return defaultInfo;
    }

    /**
     * 根据品牌名称获取对应的应用商店包名
     * @param brand 品牌名称
     * @return String[] 可能的应用商店包名列表
     */
    public static String[] getStorePackagesForBrand(String brand) {
        // 按品牌名称是否包含映射键进行匹配
        for (Map.Entry<String, String[]> entry : BRAND_STORE_MAPPING.entrySet()) {
            // Substring match over every key, in HashMap iteration order, so the first key found
            // inside the brand decides. For example, "redmi" contains only the redmi key and
            // yields com.xiaomi.market. The brand must not be null.
            if (brand.contains(entry.getKey())) {
                return entry.getValue();
            }
        }

        // 如果没有匹配，返回默认Google Play
        return BRAND_STORE_MAPPING.get("default");
    }

    /**
     * 获取品牌对应的应用商店名称
     * @param brand 标准化品牌名称
     * @return String 应用商店名称
     */
    public static String getStoreNameForBrand(String brand) {
        // Substring checks run in a fixed group order. Anything outside the six listed groups,
        // such as zte, lenovo, sony or "unknown", gets the Google Play Store name.
        if (brand.contains("huawei") || brand.contains("honor")) {
            return "华为应用市场";
        } else if (brand.contains("xiaomi") || brand.contains("redmi") || brand.contains("poco")) {
            return "小米应用商店";
        } else if (brand.contains("oppo") || brand.contains("realme") || brand.contains("oneplus")) {
            return "OPPO软件商店";
        } else if (brand.contains("vivo") || brand.contains("iqoo")) {
            return "vivo应用商店";
        } else if (brand.contains("samsung")) {
            return "三星应用商店";
        } else if (brand.contains("meizu")) {
            return "魅族应用商店";
        } else {
            return "Google Play Store";
        }
    }

    /**
     * 获取指定应用商店的版本信息
     * @param context 上下文
     * @param packageName 应用商店包名
     * @return AppStoreInfo 应用商店信息
     */
    public static AppStoreInfo getAppStoreVersion(Context context, String packageName) {
        AppStoreInfo storeInfo = new AppStoreInfo();
        storeInfo.packageName = packageName;

        try {
            PackageManager pm = context.getPackageManager();
            // Flag 0 asks only for basic package data. A missing package throws
            // NameNotFoundException, which is the only exception handled here, so other failures
            // reach the caller.
            PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);

            storeInfo.versionName = packageInfo.versionName;
            storeInfo.versionCode = packageInfo.versionCode;
            storeInfo.isInstalled = true;
            storeInfo.storeName = getStoreDisplayName(packageName);
            storeInfo.installTime = packageInfo.firstInstallTime;
            storeInfo.updateTime = packageInfo.lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            // 应用商店未安装
            storeInfo.isInstalled = false;
            // The display name is still filled in so an uninstalled result can be shown; the
            // version and time fields stay null or zero.
            storeInfo.storeName = getStoreDisplayName(packageName);
        }

        return storeInfo;
    }

    /**
     * 获取应用商店的显示名称
     * @param packageName 包名
     * @return String 显示名称
     */
    public static String getStoreDisplayName(String packageName) {
        // Matches exact package names, and packageName must not be null because a switch on a null
        // String throws. Both OPPO-family packages share one name, and unlisted packages get the
        // unknown-store name.
        switch (packageName) {
            case "com.huawei.appmarket":
                return "华为应用市场";
            case "com.hihonor.appmarket":
                return "荣耀应用市场";
            case "com.xiaomi.market":
                return "小米应用商店";
            case "com.oppo.market":
            case "com.heytap.market":
                return "OPPO软件商店";
            case "com.vivo.appstore":
                return "vivo应用商店";
            case "com.sec.android.app.samsungapps":
                return "三星应用商店";
            case "com.meizu.mstore":
                return "魅族应用商店";
            case "zte.com.market":
                return "中兴应用商店";
            case "com.lenovo.leos.appstore":
                return "联想应用商店";
            case "com.android.vending":
                return "Google Play Store";
            default:
                return "未知应用商店";
        }
    }

}
