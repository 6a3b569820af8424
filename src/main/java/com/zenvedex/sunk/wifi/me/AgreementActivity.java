/*
 * Shows a web page chosen by the int "app_agreement" extra. A value of 1 loads the user agreement
 * and 2 loads the privacy policy, each with its own title.
 */
package com.zenvedex.sunk.wifi.me;

import android.os.Bundle;

import com.zenvedex.sunk.wifi.app.AppViewModel;
import com.zenvedex.sunk.wifi.databinding.ActivityAgreementBinding;
import com.zenvedex.sunk.wifi.frame.BaseDiffActivity;

public class AgreementActivity extends BaseDiffActivity<ActivityAgreementBinding, AppViewModel> {

    @Override
    public ActivityAgreementBinding setViewBinding() {
        return ActivityAgreementBinding.inflate(layoutInflater);
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        // A missing extra defaults to 0. Any value other than 1 or 2 sets no title and loads
        // nothing, so the WebView stays blank.
        int protocolType = getIntent().getIntExtra("app_agreement", 0);
        if (protocolType == 1) {
            setCenterMainTitle("用户协议");
            mBinding.web.loadUrl("https://docs.example/protocol/user/app");
        } else if (protocolType == 2) {
            setCenterMainTitle("隐私政策");
            mBinding.web.loadUrl("https://docs.example/protocol/privacy/app");
        }
    }

    @Override
    public void onInitData() {

    }

    @Override
    public Class<AppViewModel> viewModelClass() {
        return AppViewModel.class;
    }


}
