package com.zenvedex.sunk.wifi.twmanager.utils.common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the app's store page, in the brand's store when it is installed, otherwise in any market
 * app.
 */
public class AppStoreHelper {

    public static void jumpToAppStore(Activity activity, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        BrandAppStoreHelper.AppStoreInfo store = BrandAppStoreHelper.getAppStoreByBrand(activity);
        if (store.isInstalled) {
            intent.setPackage(store.packageName);
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            intent.setPackage(null);
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e1) {
                e1.printStackTrace();
            }
        }
    }
}
