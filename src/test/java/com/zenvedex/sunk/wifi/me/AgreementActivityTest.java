/*
 * Checks that the user-agreement and privacy links on three screens each start AgreementActivity
 * with the right title and URL: the Mine tab inside MainActivity, AboutMeActivity and
 * LoginActivity. assertOpens clicks a link and finds the AgreementActivity intent with
 * MineFragmentTest.started. It then builds the agreement screen from that intent and reads its
 * title and the WebView's last loaded URL.
 */
package com.zenvedex.sunk.wifi.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zenvedex.sunk.wifi.MainActivity;
import com.zenvedex.sunk.wifi.TestDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** J17, J40, J41: every agreement link loads its document (the login page's privacy link included). */
@RunWith(RobolectricTestRunner.class)
public class AgreementActivityTest {

    /**
     * These expected URLs are compared exactly with the URL the WebView was asked to load.
     */
    private static final String USER = "https://docs.example/protocol/user/app";
    private static final String PRIVACY = "https://docs.example/protocol/privacy/app";

    @Test
    public void everyAgreementLinkLoadsItsDocument() {
        // Robolectric's WebView shadow records the requested URL without fetching it, so the test
        // needs no network.
        TestDevice.noNetworks();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mBinding.rbMine.performClick();
        // Advancing a second of main-looper time lets the tab switch finish, so fragment index 2
        // is the created Mine fragment.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        MineFragment mine = (MineFragment) main.fragments.get(2);
        assertOpens(main, mine.mBinding.tvUserAgreement, "用户协议", USER);
        assertOpens(main, mine.mBinding.tvPrivateAgreement, "隐私政策", PRIVACY);

        AboutMeActivity about = Robolectric.buildActivity(AboutMeActivity.class).setup().get();
        assertOpens(about, about.mBinding.tvUserAgreement, "用户协议", USER);
        assertOpens(about, about.mBinding.tvPrivacyAgreement, "隐私政策", PRIVACY);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertOpens(login, login.mBinding.userAgree, "用户协议", USER);
        assertOpens(login, login.mBinding.pravacy, "隐私政策", PRIVACY);
    }

    private static void assertOpens(Activity from, View link, String title, String url) {
        link.performClick();
        // started drains the screen's queue of started intents until it reaches AgreementActivity,
        // so any earlier intents are skipped and consumed.
        Intent intent = MineFragmentTest.started(from, AgreementActivity.class);
        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class, intent).setup().get();
        assertEquals(title, agreement.titleBarBinding.actvCenterTitle.getText().toString());
        assertEquals(url, shadowOf(agreement.mBinding.web).getLastLoadedUrl());
    }
}
