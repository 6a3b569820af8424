/*
 * Sets up the about screen. Two rows open AgreementActivity with an int "app_agreement" extra of 1
 * or 2, which picks the page there. A version line is built from a fixed prefix and two AppUtil
 * channel values. The screen uses the shared AppViewModel and has no data to load, so onInitData
 * stays empty.
 */
package com.zenvedex.sunk.wifi.me;

import android.content.Intent;
import android.os.Bundle;

import com.zenvedex.sunk.wifi.WifiApp;
import com.zenvedex.sunk.wifi.app.AppViewModel;
import com.zenvedex.sunk.wifi.databinding.ActivityAboutMeBinding;
import com.zenvedex.sunk.wifi.frame.BaseDiffActivity;
import com.zenvedex.sunk.wifi.twmanager.utils.common.AppUtil;
import com.zenvedex.sunk.wifi.utils.ClickDelay;

public class AboutMeActivity extends BaseDiffActivity<ActivityAboutMeBinding, AppViewModel> {

    @Override
    public ActivityAboutMeBinding setViewBinding() {
        return ActivityAboutMeBinding.inflate(layoutInflater);
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        setCenterMainTitle("关于我们");

        mBinding.tvUserAgreement.setOnClickListener(v -> {
            // The page opens only when ClickDelay.isClickAllowed returns true for this view's id.
            if (ClickDelay.isClickAllowed(v.getId())) {
                Intent intent = new Intent(AboutMeActivity.this, AgreementActivity.class);
                // Value 1 selects the user agreement page in AgreementActivity; the privacy row
                // below sends 2 instead.
                intent.putExtra("app_agreement", 1);
                startActivity(intent);
            }
        });

        mBinding.tvPrivacyAgreement.setOnClickListener(v -> {
            if (ClickDelay.isClickAllowed(v.getId())) {
                Intent intent = new Intent(AboutMeActivity.this, AgreementActivity.class);
                intent.putExtra("app_agreement", 2);
                startActivity(intent);
            }
        });

        // The text joins the fixed prefix, the getChannelMc value, a dot and the getChannelMcSub
        // value. For example, "a" and "b" give "V5.3.0.a.b". Both values are read with the
        // application context.
        mBinding.tvVersion.setText("V5.3.0." + AppUtil.getChannelMc(WifiApp.getContext()) + "." + AppUtil.getChannelMcSub(WifiApp.getContext()));
    }

    @Override
    public void onInitData() {
    }

    @Override
    public Class<AppViewModel> viewModelClass() {
        return AppViewModel.class;
    }
}
