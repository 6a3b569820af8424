/*
 * Shows the activity rules page. Only the centered title is set here; the layout binding supplies
 * all the content, and onInitData has nothing to load.
 */
package com.zenvedex.sunk.wifi.home.activity;

import android.os.Bundle;

import com.zenvedex.sunk.wifi.app.AppViewModel;
import com.zenvedex.sunk.wifi.databinding.ActivityRuleBinding;
import com.zenvedex.sunk.wifi.frame.BaseDiffActivity;

public class RuleActivity extends BaseDiffActivity<ActivityRuleBinding, AppViewModel> {
    @Override
    public ActivityRuleBinding setViewBinding() {
        return ActivityRuleBinding.inflate(layoutInflater);
    }

    @Override
    public Class<AppViewModel> viewModelClass() {
        return AppViewModel.class;
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        setCenterMainTitle("活动规则");
    }

    /**
     * Left empty because the page has no data to fetch.
     */
    @Override
    public void onInitData() {
    }
}
