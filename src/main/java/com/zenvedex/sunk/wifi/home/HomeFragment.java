package com.zenvedex.sunk.wifi.home;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cshy.wfyswgwn.R;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.zenvedex.sunk.wifi.ad.ADCommonManager;
import com.zenvedex.sunk.wifi.app.BaseEventMessage;
import com.zenvedex.sunk.wifi.databinding.FragmentHomeBinding;
import com.zenvedex.sunk.wifi.databinding.RvEmptyWifiNullBinding;
import com.zenvedex.sunk.wifi.databinding.RvItemEmptyWifi2Binding;
import com.zenvedex.sunk.wifi.databinding.RvItemSacnWifiBinding;
import com.zenvedex.sunk.wifi.entity.UsableWifiBean;
import com.zenvedex.sunk.wifi.entity.WiFiBean;
import com.zenvedex.sunk.wifi.entity.WifiEntity;
import com.zenvedex.sunk.wifi.frame.BaseDiffFragment;
import com.zenvedex.sunk.wifi.home.activity.CengwangActivity;
import com.zenvedex.sunk.wifi.home.activity.HotSpotInfoActivity;
import com.zenvedex.sunk.wifi.home.activity.NetSpeedActivity2;
import com.zenvedex.sunk.wifi.home.activity.NetworkDiagnosisActivity;
import com.zenvedex.sunk.wifi.home.activity.NoiseCheckActivity;
import com.zenvedex.sunk.wifi.home.activity.PingCheckActivity;
import com.zenvedex.sunk.wifi.home.activity.SafetyBenchmarkActivity;
import com.zenvedex.sunk.wifi.home.activity.SignalEnhanceActivity;
import com.zenvedex.sunk.wifi.home.activity.WifiProtectActivity;
import com.zenvedex.sunk.wifi.home.activity.WifiProtectActivity2;
import com.zenvedex.sunk.wifi.home.adapter.WifiListAdapter;
import com.zenvedex.sunk.wifi.permission.PermissionInterceptor;
import com.zenvedex.sunk.wifi.receiver.NetworkReceiver;
import com.zenvedex.sunk.wifi.twmanager.utils.DialogUtil;
import com.zenvedex.sunk.wifi.twmanager.utils.LogUtil;
import com.zenvedex.sunk.wifi.twmanager.utils.MmkvUtil;
import com.zenvedex.sunk.wifi.twmanager.utils.common.NetWorkUtils;
import com.zenvedex.sunk.wifi.utils.ClickDelay;
import com.zenvedex.sunk.wifi.widget.wifi.IWifi;
import com.zenvedex.sunk.wifi.widget.wifi.IWifiManager;
import com.zenvedex.sunk.wifi.widget.wifi.WifiManager;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Home tab: network status, nearby Wi-Fi list with connecting, and shortcuts to the tools.
 */
public class HomeFragment extends BaseDiffFragment<FragmentHomeBinding, MainShareVM> {

    public static final long SCAN_TIMEOUT = 10000;

    public IWifiManager wifiManager;
    public WifiListAdapter wifiListAdapter;
    public RvItemSacnWifiBinding scanBinding;
    public RvEmptyWifiNullBinding wifiNullBinding;
    public RvItemEmptyWifi2Binding emptyBinding;
    public Dialog mPswDialog, mLoadingDialog;
    public boolean isScanning = false;
    // The network a connect was started for; null when no connect is waiting for an answer.
    public WifiEntity connectingEntity;
    // The password the user typed for connectingEntity; null when it came from elsewhere.
    public String typedPassword;
    public NetworkReceiver networkReceiver;
    public Handler mHandler = new Handler(Looper.getMainLooper());
    public Runnable scanTimeout = () -> finishScan();

    @Override
    public Class<MainShareVM> viewModelClass() {
        setShareVM(true);
        return MainShareVM.class;
    }

    @Override
    public FragmentHomeBinding setViewBinding(LayoutInflater inflater) {
        return FragmentHomeBinding.inflate(inflater);
    }

    @Override
    public void onInitView() {
        if (wifiManager == null) {
            wifiManager = WifiManager.create(mContext);
        }

        wifiListAdapter = new WifiListAdapter(R.layout.rv_item_home_wifi);
        mBinding.rvWifi.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rvWifi.setAdapter(wifiListAdapter);
        wifiListAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (ClickDelay.isClickAllowed(view.getId())) {
                onWifiClick(wifiListAdapter.getData().get(position));
            }
        });
        wifiListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.aciv_bottom_wifi_info && ClickDelay.isClickAllowed(view.getId())) {
                Intent intent = new Intent(mActivity, HotSpotInfoActivity.class);
                intent.putExtra("wifiEntity", wifiListAdapter.getData().get(position));
                startActivity(intent);
            }
        });

        // Scanning / Wi-Fi off / empty rows sit above the list; at most one is visible.
        FrameLayout flWifiState = mBinding.getRoot().findViewById(R.id.fl_wifi_state);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        scanBinding = RvItemSacnWifiBinding.inflate(inflater, flWifiState, true);
        wifiNullBinding = RvEmptyWifiNullBinding.inflate(inflater, flWifiState, true);
        emptyBinding = RvItemEmptyWifi2Binding.inflate(inflater, flWifiState, true);
        wifiNullBinding.getRoot().setOnClickListener(v -> {
            if (wifiManager.isOpened()) {
                requestScan();
            } else {
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            }
        });
        emptyBinding.tvScan.setOnClickListener(v -> {
            if (ClickDelay.isClickAllowed(v.getId())) {
                requestScan();
            }
        });

        wifiManager.setOnWifiChangeListener(wifis -> {
            if (mBinding == null) {
                return;
            }
            mHandler.removeCallbacks(scanTimeout);
            isScanning = false;
            showWifiList(wifis);
            updateNetStatus();
        });
        wifiManager.setOnWifiConnectListener(connected -> {
            if (mBinding == null) {
                return;
            }
            onConnectResult(connected);
        });

        initClick();
        initNetworkReceiver();
        updateNetStatus();
        showWifiList(wifiManager.getWifi());
    }

    public final void initClick() {
        View.OnClickListener checkListener = v -> {
            if (ClickDelay.isClickAllowed(v.getId())) {
                startActivity(new Intent(mActivity, SafetyBenchmarkActivity.class));
            }
        };
        mBinding.llCheck.setOnClickListener(checkListener);
        mBinding.dctvCheck.setOnClickListener(checkListener);

        mBinding.llcNetCheck.setOnClickListener(v -> {
            if (ClickDelay.isClickAllowed(v.getId())) {
                startActivity(new Intent(mActivity, NetworkDiagnosisActivity.class));
            }
        });
        mBinding.llcNoiseCheck.setOnClickListener(v -> {
            if (ClickDelay.isClickAllowed(v.getId())) {
                startActivity(new Intent(mActivity, NoiseCheckActivity.class));
            }
        });
        mBinding.llcPingNet.setOnClickListener(v -> {
            if (ClickDelay.isClickAllowed(v.getId())) {
                startActivity(new Intent(mActivity, PingCheckActivity.class));
            }
        });
        mBinding.llcSignalEnhance.setOnClickListener(v -> {
            if (ClickDelay.isClickAllowed(v.getId())) {
                startActivity(new Intent(mActivity, SignalEnhanceActivity.class));
            }
        });

        mBinding.dctvWifiProtect.setOnClickListener(v -> {
            if (ClickDelay.isClickAllowed(v.getId())) {
                String wifiProtectName = MmkvUtil.getString("wifi_protect_name", "");
                Intent intent;
                if (TextUtils.isEmpty(wifiProtectName) || wifiProtectName.equals("wifi")) {
                    intent = new Intent(mContext, WifiProtectActivity.class);
                } else {
                    intent = new Intent(mContext, WifiProtectActivity2.class);
                }
                startActivity(intent);
            }
        });
        mBinding.dctvScratchingDetection.setOnClickListener(v -> {
            if (ClickDelay.isClickAllowed(v.getId())) {
                startActivity(new Intent(mActivity, CengwangActivity.class));
            }
        });
        mBinding.dctvNetTesting.setOnClickListener(v -> {
            if (ClickDelay.isClickAllowed(v.getId())) {
                String ssid = getConnectedSsid();
                Intent intent = new Intent(mContext, NetSpeedActivity2.class);
                intent.putExtra("net_name", ssid != null ? ssid : "移动网络");
                startActivity(intent);
            }
        });
    }

    /**
     * Name of the connected Wi-Fi, or null when no Wi-Fi is connected or its name is unknown.
     */
    public final String getConnectedSsid() {
        if (wifiManager == null || !wifiManager.isWifiConnected()) {
            return null;
        }
        for (IWifi wifi : wifiManager.getWifi()) {
            if (wifi.isConnected()) {
                return wifi.name();
            }
        }
        WifiInfo info = NetWorkUtils.getWifiConnectionInfo(mContext);
        if (info != null && info.getSSID() != null) {
            String ssid = info.getSSID().replace("\"", "");
            if (!TextUtils.isEmpty(ssid) && !ssid.equals("<unknown ssid>")) {
                return ssid;
            }
        }
        return null;
    }

    public final void updateNetStatus() {
        if (mBinding == null) {
            return;
        }
        if (wifiManager.isWifiConnected()) {
            String ssid = getConnectedSsid();
            if (ssid != null) {
                // WifiProtectActivity reads the name to protect from here.
                MmkvUtil.setString("wifi_name", ssid);
            }
            mBinding.tvNetStatus.setText("已连接: " + (ssid != null ? ssid : "WiFi"));
        } else if (NetWorkUtils.isNetConnected(mContext)) {
            mBinding.tvNetStatus.setText("移动网络");
        } else {
            mBinding.tvNetStatus.setText("未连接网络");
        }
    }

    public final void initNetworkReceiver() {
        networkReceiver = new NetworkReceiver();
        networkReceiver.setOnStatusListener(new NetworkReceiver.OnStatusListener() {
            @Override
            public void onConnectWiFi(WiFiBean wiFiBean) {
                updateNetStatus();
            }

            @Override
            public void onBreak() {
                updateNetStatus();
            }
        });
        mContext.registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * Scanning needs Wi-Fi on and the location permission.
     */
    public final void requestScan() {
        if (!wifiManager.isOpened()) {
            isScanning = false;
            showWifiList(new ArrayList<>());
            return;
        }
        XXPermissions.with(mActivity)
                .permission(Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION)
                .interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean all) {
                        if (all) {
                            scanWifi();
                        } else {
                            showNoPermission();
                        }
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean never) {
                        showNoPermission();
                    }
                });
    }

    public final void scanWifi() {
        if (mBinding == null) {
            return;
        }
        isScanning = true;
        showWifiList(wifiManager.getWifi());
        // No results in time: show what is known.
        mHandler.removeCallbacks(scanTimeout);
        mHandler.postDelayed(scanTimeout, SCAN_TIMEOUT);
        wifiManager.scanWifi();
    }

    public final void finishScan() {
        if (mBinding == null || !isScanning) {
            return;
        }
        isScanning = false;
        showWifiList(wifiManager.getWifi());
    }

    public final void showNoPermission() {
        if (mBinding == null) {
            return;
        }
        isScanning = false;
        wifiListAdapter.setNewData(new ArrayList<>());
        scanBinding.getRoot().setVisibility(View.GONE);
        emptyBinding.getRoot().setVisibility(View.GONE);
        wifiNullBinding.getRoot().setVisibility(View.VISIBLE);
    }

    public final void showWifiList(List<IWifi> wifis) {
        if (mBinding == null) {
            return;
        }
        boolean opened = wifiManager.isOpened();
        // Passwords already fetched for a router are kept across list refreshes.
        Map<String, String> passwords = new HashMap<>();
        for (WifiEntity old : wifiListAdapter.getData()) {
            if (old.getBssid() != null && !TextUtils.isEmpty(old.getPassword())) {
                passwords.put(old.getBssid(), old.getPassword());
            }
        }
        List<WifiEntity> connected = new ArrayList<>();
        List<WifiEntity> others = new ArrayList<>();
        if (opened && wifis != null) {
            for (IWifi wifi : wifis) {
                WifiEntity entity = toEntity(wifi);
                entity.setPassword(passwords.get(entity.getBssid()));
                if (entity.isConnected()) {
                    connected.add(entity);
                } else {
                    others.add(entity);
                }
            }
        }
        connected.addAll(others);
        wifiListAdapter.setNewData(connected);

        scanBinding.getRoot().setVisibility(opened && isScanning ? View.VISIBLE : View.GONE);
        wifiNullBinding.getRoot().setVisibility(opened ? View.GONE : View.VISIBLE);
        emptyBinding.getRoot().setVisibility(opened && !isScanning && connected.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public final WifiEntity toEntity(IWifi wifi) {
        WifiEntity entity = new WifiEntity();
        entity.setWifi(wifi);
        entity.setName(wifi.name());
        entity.setSSID(wifi.name());
        entity.setBssid(wifi.bssid());
        entity.setLevel(wifi.level());
        entity.setEncrypt(wifi.isEncrypt());
        entity.setSaved(wifi.isSaved());
        entity.setConnected(wifi.isConnected());
        entity.setCapabilities(wifi.capabilities());
        entity.encryption = wifi.encryption();
        return entity;
    }

    /**
     * Connected: nothing to do. Saved: reconnect. Open: join. Otherwise a shared password from the
     * backend, or the one the user types.
     */
    public final void onWifiClick(WifiEntity entity) {
        if (entity.isConnected()) {
            return;
        }
        if (entity.isSaved()) {
            startConnect(entity, null, null);
        } else if (!entity.isEncrypt()) {
            startConnect(entity, null, null);
        } else if (!TextUtils.isEmpty(entity.getPassword())) {
            startConnect(entity, entity.getPassword(), null);
        } else {
            mViewModel.getUsableWifiList(entity.getBssid(), getViewLifecycleOwner().getLifecycle())
                    .observe(getViewLifecycleOwner(), list -> {
                        String password = null;
                        for (UsableWifiBean bean : list) {
                            if (!TextUtils.isEmpty(bean.getPassword())) {
                                password = bean.getPassword();
                                break;
                            }
                        }
                        if (password != null) {
                            entity.setPassword(password);
                            startConnect(entity, password, null);
                        } else {
                            showPasswordDialog(entity);
                        }
                    });
        }
    }

    public final void showPasswordDialog(WifiEntity entity) {
        if (mPswDialog != null && mPswDialog.isShowing()) {
            return;
        }
        mPswDialog = DialogUtil.createDialog(mContext, R.layout.dialog_input_wifi_psw, 0.85f, 0, Gravity.CENTER);
        TextView title = mPswDialog.findViewById(R.id.tv_title);
        EditText etPassword = mPswDialog.findViewById(R.id.et_password);
        View cancel = mPswDialog.findViewById(R.id.tv_cancel);
        View connect = mPswDialog.findViewById(R.id.tv_connect);
        title.setText(entity.getName());
        cancel.setOnClickListener(v -> mPswDialog.dismiss());
        connect.setOnClickListener(v -> {
            String password = etPassword.getText().toString();
            if (TextUtils.isEmpty(password)) {
                Toast.makeText(mActivity, "请输入密码", Toast.LENGTH_SHORT).show();
                return;
            }
            mPswDialog.dismiss();
            startConnect(entity, password, password);
        });
    }

    /**
     * @param password null for a saved or open network
     * @param typed    the password when the user typed it, to be shared after success
     */
    public final void startConnect(WifiEntity entity, String password, String typed) {
        if (connectingEntity != null) {
            return;
        }
        connectingEntity = entity;
        typedPassword = typed;
        showLoadingDialog();
        boolean started;
        if (entity.isSaved()) {
            started = wifiManager.connectSavedWifi(entity.getWifi());
        } else if (password == null) {
            started = wifiManager.connectOpenWifi(entity.getWifi());
        } else {
            started = wifiManager.connectEncryptWifi(entity.getWifi(), password);
        }
        if (!started) {
            onConnectResult(false);
        }
    }

    public final void showLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            return;
        }
        mLoadingDialog = DialogUtil.createDialog(mContext, R.layout.dialog_connected_loading, 0.7f, 0, Gravity.CENTER);
        mLoadingDialog.setCancelable(false);
        mLoadingDialog.setCanceledOnTouchOutside(false);
    }

    public final void onConnectResult(boolean connected) {
        WifiEntity entity = connectingEntity;
        if (entity == null) {
            return;
        }
        connectingEntity = null;
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        if (connected) {
            Toast.makeText(mActivity, "连接成功", Toast.LENGTH_SHORT).show();
            if (typedPassword != null) {
                mViewModel.saveWifiPwd(entity.getBssid(), entity.getName(), typedPassword, getViewLifecycleOwner().getLifecycle());
            }
            showWifiList(wifiManager.getWifi());
            updateNetStatus();
        } else {
            Toast.makeText(mActivity, "连接失败，请检查密码", Toast.LENGTH_SHORT).show();
            // The list may have been rebuilt while connecting, so the row is found by BSSID.
            int index = indexOfBssid(entity.getBssid());
            WifiEntity current = index != -1 ? wifiListAdapter.getData().get(index) : entity;
            if (current.isSaved()) {
                // The saved configuration did not work: ask for a password next time.
                wifiListAdapter.changeConnectState(index, current);
            } else if (typedPassword == null) {
                // A shared password that failed is not offered again.
                current.setPassword(null);
                wifiListAdapter.notifyDataSetChanged();
            }
        }
        typedPassword = null;
    }

    public final int indexOfBssid(String bssid) {
        List<WifiEntity> data = wifiListAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (TextUtils.equals(data.get(i).getBssid(), bssid)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void lazyInit() {
        LogUtil.e("vvvvvv", "HomeFragment-lazyInit------>");
        ADCommonManager.getInstance().oneKeyLoadNative(mActivity, mBinding.adContainer);
        // MainActivity shows the interstitial for the home tab.
        EventBus.getDefault().post(new BaseEventMessage("home_ad"));
        requestScan();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        LogUtil.e("vvvvvv", "HomeFragment-onRefresh------>");
        ADCommonManager.getInstance().oneKeyLoadNative(mActivity, mBinding.adContainer);
        updateNetStatus();
    }

    @Override
    public void onDestroyView() {
        mHandler.removeCallbacksAndMessages(null);
        if (networkReceiver != null) {
            mContext.unregisterReceiver(networkReceiver);
            networkReceiver = null;
        }
        if (mPswDialog != null) {
            mPswDialog.dismiss();
        }
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        connectingEntity = null;
        isScanning = false;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (wifiManager != null) {
            wifiManager.destroy();
        }
    }
}
