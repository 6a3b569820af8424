/*
 * Shows saved ping test results and lets the user delete them. The results are stored as one JSON
 * string under the MMKV key "ping_check_data", which Gson turns into a list of SavePingBean for
 * PingHistoryAdapter. If nothing is stored, an empty-state message is shown instead. The right
 * toolbar image opens a confirmation dialog; confirming erases the stored string and the adapter's
 * list together. onInitView must run before onClickRight, because the delete handler uses the
 * adapter created there.
 */
package com.zenvedex.sunk.wifi.home.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cshy.wfyswgwn.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenvedex.sunk.wifi.ad.ADCommonManager;
import com.zenvedex.sunk.wifi.databinding.ActivityPingHistoryBinding;
import com.zenvedex.sunk.wifi.entity.SavePingBean;
import com.zenvedex.sunk.wifi.frame.BaseDiffActivity;
import com.zenvedex.sunk.wifi.home.adapter.PingHistoryAdapter;
import com.zenvedex.sunk.wifi.home.vm.PingCheckVM;
import com.zenvedex.sunk.wifi.twmanager.utils.DialogUtil;
import com.zenvedex.sunk.wifi.twmanager.utils.MmkvUtil;
import com.zenvedex.sunk.wifi.utils.ClickDelay;

import java.lang.reflect.Type;
import java.util.List;

public class PingHistoryActivity extends BaseDiffActivity<ActivityPingHistoryBinding, PingCheckVM> {

    /**
     * Created in onInitView and used again by the delete confirmation, which empties this
     * adapter's own data list in place rather than replacing it.
     */
    public PingHistoryAdapter pingHistoryAdapter;

    @Override
    public void initParamConfig() {
        super.initParamConfig();
    }

    @Override
    public ActivityPingHistoryBinding setViewBinding() {
        return ActivityPingHistoryBinding.inflate(layoutInflater);
    }

    @Override
    public Class<PingCheckVM> viewModelClass() {
        return PingCheckVM.class;
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        setCenterMainTitle("ping历史记录");
        setRightImage(R.drawable.ic_delete_ping_history);

        showContentView();

        // The layout manager is attached before the adapter, so the list can be laid out as soon
        // as the adapter receives data.
        mBinding.rvPingHistory.setLayoutManager(new LinearLayoutManager(mContext));
        pingHistoryAdapter = new PingHistoryAdapter();
        mBinding.rvPingHistory.setAdapter(pingHistoryAdapter);

        // With a null default, a missing key returns null, and TextUtils.isEmpty treats null like
        // an empty string, so both cases lead to the empty view.
        String pingHistoryData = MmkvUtil.getString("ping_check_data", null);
        if (!TextUtils.isEmpty(pingHistoryData)) {
            // The anonymous TypeToken subclass keeps the full generic type List<SavePingBean> at
            // runtime, so Gson builds SavePingBean elements rather than untyped maps.
            Type type = new TypeToken<List<SavePingBean>>() {
            }.getType();
            List<SavePingBean> pingHistoryList = new Gson().fromJson(pingHistoryData, type);

            pingHistoryAdapter.setNewData(pingHistoryList);
        } else {
            showEmptyView("暂无ping测试记录哦~");
        }

    }

    @Override
    public void onInitData() {
        // The first load fetches a native ad into the page's ad container and also an
        // interstitial.
        ADCommonManager.getInstance().oneKeyLoadNative(this, mBinding.adContainer);
        ADCommonManager.getInstance().oneKeyLoadInterstitial(this);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();

        // A refresh reloads only the native ad; the interstitial is requested once, from
        // onInitData.
        ADCommonManager.getInstance().oneKeyLoadNative(this, mBinding.adContainer);
    }

    @Override
    public void onClickRight(View view) {
        // Taps are throttled per view id by ClickDelay, so fast repeated taps do not stack several
        // confirmation dialogs.
        if (ClickDelay.isClickAllowed(view.getId())) {
            Dialog dialog = DialogUtil.createDialog(mContext, R.layout.dialog_delete_ping_history_data, 0.8f, 0f, Gravity.CENTER);

            Button tvCancel = dialog.findViewById(R.id.tv_cancel);
            Button tvOk = dialog.findViewById(R.id.tv_ok);

            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Writing null instead of an empty JSON array means the next onInitView read
                    // takes the empty-view branch.
                    MmkvUtil.setString("ping_check_data", null);

                    // The adapter's list is cleared in place and then notified, so the screen
                    // empties without a new list being built.
                    pingHistoryAdapter.getData().clear();
                    pingHistoryAdapter.notifyDataSetChanged();

                    showEmptyView("暂无ping测试记录哦~");

                    dialog.dismiss();
                }
            });
        }
    }
}
