/*
 * Runs the feedback form. On submit it reads the suggestion and phone fields and checks them in a
 * fixed order: the suggestion must not be empty, the phone must not be empty, and the phone must
 * be exactly 11 characters. The first failure shows a long toast and stops; if every check passes,
 * both strings go to UserManager.feedBack.
 */
package com.zenvedex.sunk.wifi.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.zenvedex.sunk.wifi.databinding.ActivityFeedBackBinding;
import com.zenvedex.sunk.wifi.frame.BaseDiffActivity;
import com.zenvedex.sunk.wifi.me.vm.FeedBackVM;
import com.zenvedex.sunk.wifi.twmanager.manager.UserManager;

import java.util.Objects;

public class FeedBackActivity extends BaseDiffActivity<ActivityFeedBackBinding, FeedBackVM> {

    @Override
    public ActivityFeedBackBinding setViewBinding() {
        return ActivityFeedBackBinding.inflate(layoutInflater);
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        setCenterMainTitle("意见反馈");
        mBinding.tvCommitInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // requireNonNull throws if the EditText returns no text object at all; an empty
                // field gives "" and is caught by the checks below.
                String suggestContent = Objects.requireNonNull(mBinding.etSuggestionContent.getText()).toString();
                String addressContent = Objects.requireNonNull(mBinding.etAddress.getText()).toString();
                if (TextUtils.isEmpty(suggestContent)) {
                    Toast.makeText(FeedBackActivity.this, "请输入您要反馈的问题", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(addressContent)) {
                    Toast.makeText(FeedBackActivity.this, "请输入您的手机号码", Toast.LENGTH_LONG).show();
                    return;
                }
                // Only the character count is checked. For example, a 10-character entry is
                // rejected here, while any 11-character entry passes on to feedBack.
                if (addressContent.length() != 11) {
                    Toast.makeText(FeedBackActivity.this, "请输入正确的手机号码!", Toast.LENGTH_LONG).show();
                    return;
                }
                // Both strings are passed as typed, with no trimming, so spaces count toward the
                // 11 characters.
                UserManager.getInstance().feedBack(FeedBackActivity.this, suggestContent, addressContent);
            }
        });
    }

    @Override
    public void onInitData() {
    }

    @Override
    public Class<FeedBackVM> viewModelClass() {
        return FeedBackVM.class;
    }
}
