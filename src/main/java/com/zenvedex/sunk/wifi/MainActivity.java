/*
 * Hosts the app's three bottom tabs in a pager that cannot be swiped, and runs the startup flows
 * on top of it. A first rewarded ad leads to the consent dialog, either when the ad shows or when
 * it fails to load. Touches on that dialog feed a touch-analysis check that can raise the stored
 * "riskstate". Agreeing then leads to a rating prompt or an interstitial, followed by a one-time
 * home reward dialog. Reward UI is gated on riskstate being -2 or lower and on remote config flags
 * equal to 1. Dialogs and the float-button animation are kept in fields so onDestroy can dismiss
 * or dispose them.
 */
package com.zenvedex.sunk.wifi;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.cshy.wfyswgwn.R;
import com.hcheck.HCheck;
import com.zenvedex.sunk.wifi.ad.ADCommonManager;
import com.zenvedex.sunk.wifi.ad.admanager.RewardCallback;
import com.zenvedex.sunk.wifi.app.AppViewModel;
import com.zenvedex.sunk.wifi.app.BaseEventMessage;
import com.zenvedex.sunk.wifi.databinding.ActivityMainBinding;
import com.zenvedex.sunk.wifi.dialog.DialogUtils;
import com.zenvedex.sunk.wifi.dialog.RedPacketDialog;
import com.zenvedex.sunk.wifi.entity.WifiEntity;
import com.zenvedex.sunk.wifi.frame.BaseDiffActivity;
import com.zenvedex.sunk.wifi.home.HomeFragment;
import com.zenvedex.sunk.wifi.home.MainShareVM;
import com.zenvedex.sunk.wifi.home.activity.RedPacketActivity;
import com.zenvedex.sunk.wifi.me.AgreementActivity;
import com.zenvedex.sunk.wifi.me.MineFragment;
import com.zenvedex.sunk.wifi.tools.ToolsFragment;
import com.zenvedex.sunk.wifi.twmanager.manager.LogManager;
import com.zenvedex.sunk.wifi.twmanager.manager.UserManager;
import com.zenvedex.sunk.wifi.twmanager.utils.DialogUtil;
import com.zenvedex.sunk.wifi.twmanager.utils.LogUtil;
import com.zenvedex.sunk.wifi.twmanager.utils.MmkvUtil;
import com.zenvedex.sunk.wifi.twmanager.utils.common.AppConfig;
import com.zenvedex.sunk.wifi.twmanager.utils.common.AppConfigUtil;
import com.zenvedex.sunk.wifi.twmanager.utils.common.AppLogType;
import com.zenvedex.sunk.wifi.twmanager.utils.common.AppStoreHelper;
import com.zenvedex.sunk.wifi.twmanager.utils.common.PhoneCheckUtils;
import com.zenvedex.sunk.wifi.twmanager.utils.common.RootUtil;
import com.zenvedex.sunk.wifi.twmanager.utils.common.SansHandlerUtil;
import com.zenvedex.sunk.wifi.utils.AmountUtils;
import com.zenvedex.sunk.wifi.widget.bounceview.AnimBounceView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class MainActivity extends BaseDiffActivity<ActivityMainBinding, MainShareVM> {
    public List<WifiEntity> list = new ArrayList<>();
    /**
     * Order matters: index 0, 1 and 2 must match the home, tools and mine radio buttons, because
     * the checked-change listener maps the button ids to these positions.
     */
    public List<Fragment> fragments = new ArrayList<>();

    /**
     * Radio button ids are cached once in initBottonTab so the listener can turn a checked id into
     * a pager position.
     */
    public int viewHomeId;
    public int viewToolsId;
    public int viewMineId;
    /**
     * True only during the 2000 ms window after a first back press; a second press inside that
     * window finishes the activity.
     */
    public boolean mIsExit;
    /**
     * Holds the repeating shake animation started by initMoveView; onDestroy disposes it so the
     * ticker stops touching the binding after the view is gone.
     */
    public Disposable downloadDisposable;
    public Dialog homeRedPacketDialog;
    public RedPacketDialog redPacketDialog;//首页入口弹窗，提现弹窗
    public Dialog nextDayDialog;//明天再来
    public Dialog remarkDialog;//好评弹窗
    /**
     * Set on the first call to showPolicyDialog. Both the delayed adShow path and the adLoadedFail
     * path can call it, and the flag keeps the dialog from being built twice.
     */
    public boolean isShowPolicy = false;

    /**
     * Default rating text. showRemarkDialog replaces it with a random entry from the remote
     * remarkList when that list has entries.
     */
    public String content = "“页面简洁，功能强大，值得推荐”";


    @Override
    public void initParamConfig() {
        super.initParamConfig();
        statusBarDarkFont = false;
        setContainer();
    }

    @Override
    public ActivityMainBinding setViewBinding() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        // Registration lets resultMsg receive BaseEventMessage events; it is paired with the
        // unregister call in onDestroy.
        EventBus.getDefault().register(this);

        initBottonTab();

        mBinding.floatView.setOnClickListener(v -> startActivity(new Intent(mActivity, RedPacketActivity.class)));

        // The withdrawal dialog is built once up front so the ad callbacks in firstShowAD and
        // showAD can simply show it. Its load-AD listener routes back into showAD, so the dialog's
        // own action plays another rewarded video.
        redPacketDialog = DialogUtils.getInstance().createRedPacketDialog(this);
        redPacketDialog.setOnLoadADListener(new RedPacketDialog.OnLoadADListener() {
            @Override
            public void loadAD() {
                // 加载广告
                showAD();
            }
        });
    }

    public final void initBottonTab() {
        fragments.add(new HomeFragment());
        fragments.add(new ToolsFragment());
        fragments.add(new MineFragment());

        Drawable homeDrawable = ContextCompat.getDrawable(this, R.drawable.select_home);
        mBinding.rbHome.setCompoundDrawablesWithIntrinsicBounds(null, homeDrawable, null, null);
        Drawable toolsDrawable = ContextCompat.getDrawable(this, R.drawable.select_tab_tools);
        mBinding.rbTools.setCompoundDrawablesWithIntrinsicBounds(null, toolsDrawable, null, null);
        Drawable mineDrawable = ContextCompat.getDrawable(this, R.drawable.select_tab_mine);
        mBinding.rbMine.setCompoundDrawablesWithIntrinsicBounds(null, mineDrawable, null, null);

        MainAdapter adapter = new MainAdapter(this, fragments);
        mBinding.viewPager.setAdapter(adapter);
        // The limit equals the page count (3), which keeps every tab's fragment alive instead of
        // recreating it on each switch.
        mBinding.viewPager.setOffscreenPageLimit(fragments.size());
        // Swiping is disabled, so pages change only through the radio group listener below.
        mBinding.viewPager.setUserInputEnabled(false);

        viewHomeId = mBinding.rbHome.getId();
        viewToolsId = mBinding.rbTools.getId();
        viewMineId = mBinding.rbMine.getId();
        // The home button is checked before the listener is attached, so this initial check does
        // not call setCurrentItem; the pager already starts at page 0.
        mBinding.rg.check(viewHomeId);
        mBinding.rg.setOnCheckedChangeListener((group, checkedId) -> {
            // Pages switch in the else branch, that is whenever the group itself does not report a
            // pressed state. This includes programmatic check() calls such as the home_page_switch
            // event.
            if (group.isPressed()) {

            }else{
                // Example: checking the tools button gives checkedId == viewToolsId, so position
                // becomes 1 and setCurrentItem(1, false) jumps there without a scroll animation.
                int position = -1;

                if (checkedId == viewHomeId) {
                    position = 0;
                } else if (checkedId == viewToolsId) {
                    position = 1;
                } else if (checkedId == viewMineId) {
                    position = 2;
                }

                mBinding.viewPager.setCurrentItem(position, false);
                LogUtil.e("vvvvvv", "checkedId------>" + checkedId);
            }
        });
    }

    @Override
    public void onInitData() {
        // loadAd starts the rewarded ad whose callbacks open the consent dialog, and initRedPacket
        // decides whether the floating reward button appears. Only after both does
        // UserManager.sendNewInfo run.
        loadAd();
        initRedPacket();
        UserManager.getInstance().sendNewInfo(this, true);

    }

    public final void loadAd() {
        ADCommonManager.getInstance().oneKeyLoadReward(this, false, true, new RewardCallback() {
            @Override
            public void adReward() {

            }

            @Override
            public void adClose() {

            }

            @Override
            public void adClick() {

            }

            @Override
            public void adFinish() {

            }

            @Override
            public void adShow() {
                // The consent dialog opens 1500 ms after the ad appears. If this fires after the
                // activity is finishing, the guard at the top of showPolicyDialog returns early.
                SansHandlerUtil.runInMainTheard(new Runnable() {
                    @Override
                    public void run() {
                        showPolicyDialog();
                    }
                }, 1500);

            }

            @Override
            public void adLoaded() {

            }

            @Override
            public void adLoadedFail() {
                // A failed load goes straight to the consent dialog, so the startup flow still
                // reaches it without an ad.
                showPolicyDialog();
            }
        });
    }


    public final void initRedPacket() {
        // All three must pass: stored riskstate at most -2 (the default 0 fails), platformAudit ==
        // 1 and redPacket == 1. When any check fails, the float button keeps its layout
        // visibility.
        int app = MmkvUtil.getInt("riskstate", 0);
        int platform = AppConfigUtil.getAppConfig().redPacket;
        int open = AppConfigUtil.getAppConfig().platformAudit;
        if (app <= -2 && open == 1 && platform == 1) {
            // Example: a stored count of 7 still shows the button and starts its shake; 8 or more
            // hides it.
            int count = MmkvUtil.getInt("load_ad_day_num", 0);
            if (count <= 7) {
                mBinding.floatView.setVisibility(View.VISIBLE);
                initMoveView();
            } else {
                mBinding.floatView.setVisibility(View.GONE);

            }
        }

    }

    @SuppressLint("AutoDispose")
    public final void initMoveView() {
        // Emits every 4000 ms, first after 4 s, on an RxJava background scheduler. Results are
        // observed on the main thread because the shake touches a view; each tick plays a 600 ms
        // shake on floatView until onDestroy disposes the subscription.
        downloadDisposable = Observable.interval(4000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Throwable {
                AnimBounceView.addAnimToView(mBinding.floatView)
                        .setAnimDuration(600)
                        .setShakeAnimToView();

            }
        });
    }

    /**
     * getAppViewModel is called only for its side effect, and its return value is discarded; the
     * page's own view model type is what the base class receives.
     */
    @Override
    public Class<MainShareVM> viewModelClass() {
        //获取App全局的 AppViewModel
        getAppViewModel(AppViewModel.class);
        //返回当前页面 ViewModel
        return MainShareVM.class;
    }

    @Override
    public void onDestroy() {
        // The ticker is disposed and any open dialogs are dismissed here so none of them outlive
        // the activity window.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (downloadDisposable != null) {
            downloadDisposable.dispose();
        }
        if (homeRedPacketDialog != null) {
            homeRedPacketDialog.dismiss();
        }
        if (redPacketDialog != null) {
            redPacketDialog.dismiss();
        }
        if (nextDayDialog != null) {
            nextDayDialog.dismiss();
        }
        if (remarkDialog != null) {
            remarkDialog.dismiss();
        }

    }

    @Override
    public void setWindowBackGround() {
        getWindow().setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.color.white));
    }

    /**
     * app首次使用时弹出隐私政策
     */
    public final void showPolicyDialog() {
        // Returns early on a finishing or destroyed activity, or after any earlier call.
        // isShowPolicy is set before the agreement check, so even when consent was already stored,
        // later calls do nothing.
        if (isFinishing() || isDestroyed() || isShowPolicy) {
            return;
        }
        isShowPolicy = true;
        boolean agreementAgreed = MmkvUtil.getBoolean("agreementagreed", false);

        if (!agreementAgreed) {

            // The dialog cannot be cancelled or closed by touching outside it, and the key
            // listener below swallows every key, including back. Only the agree or disagree views
            // can close it.
            Dialog dialog = DialogUtil.createDialog(mContext, R.layout.dialog_agreement, 0.9f, 0, Gravity.CENTER, false);
            dialog.setCanceledOnTouchOutside(false);
            TextView but_agreement = dialog.findViewById(R.id.but_agreement);
            View llcAgree = dialog.findViewById(R.id.llcAgree);
            View tvDisagree = dialog.findViewById(R.id.tvDisagree);

            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                    return true;
                }
            });

            // The two clickable spans cover character offsets 5 to 11 and 12 to 18 of this string
            // resource. Editing the resource text requires moving these offsets to keep the links
            // on the right words. Each span opens AgreementActivity with app_agreement set to 1 or
            // 2.
            SpannableString spannableString = new SpannableString(getResources().getString(R.string.agreement_dialog_context4));

            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Intent intent = new Intent(MainActivity.this, AgreementActivity.class);
                    intent.putExtra("app_agreement", 1);
                    startActivity(intent);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.color_26acfe));
                    ds.setUnderlineText(false);
                }
            }, 5, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Intent intent = new Intent(MainActivity.this, AgreementActivity.class);
                    intent.putExtra("app_agreement", 2);
                    startActivity(intent);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.color_26acfe));
                    ds.setUnderlineText(false);
                }
            }, 12, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            but_agreement.setText(spannableString);
            // LinkMovementMethod is what makes ClickableSpan clicks fire inside a TextView;
            // without it the spans are only coloured.
            but_agreement.setMovementMethod(LinkMovementMethod.getInstance());

            // Every motion event on the agree view is passed to HCheck.feedEvent. Only the first
            // non-empty JSON result across the app is kept in AppConfig.hCheckJson and scored.
            // Later touches skip the scoring but still reach the ACTION_UP handling.
            llcAgree.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    LogUtil.e("cccccc", "onTouch-llcAgree------------>");
                    String json = HCheck.getInstance().feedEvent(event);
                    if (!TextUtils.isEmpty(json)) {
                        if (TextUtils.isEmpty(AppConfig.hCheckJson)) {
                            LogUtil.e("cccccc", "onTouch-llcAgree-sendNewInfo----------->");
                            AppConfig.hCheckJson = json;
                            try {
                                JSONObject jsonObject = new JSONObject(json);
                                double ts = jsonObject.getDouble("ts");
                                LogUtil.e("cccccc", "Main-llcAgree------------->" + ts);
                                // Scoring on the "ts" value: below 5.0 sets riskstate 3 directly,
                                // and 7.0 or above leaves riskstate unchanged. From 5.0 up to 7.0
                                // the device checks run in order: developer options, root, USB
                                // debugging, emulator, adbd. The first hit sets riskstate 3 and
                                // logs its own event with ts; the rest are skipped. Example: ts
                                // 6.2 with developer options on gives riskstate 3 and a tsdp log,
                                // and the root check never runs.
                                if (ts < 5.0) {
                                    MmkvUtil.setInt("riskstate", 3);
                                }
                                if (ts >= 5.0 && ts < 7.0) {
                                    if (RootUtil.isOpenDevelopmentSetting(WifiApp.getContext())) {
                                        LogUtil.e("cccccc", "Main-llcAgree-Develop------------>");
                                        MmkvUtil.setInt("riskstate", 3);
                                        LogManager.sendAppLog(AppLogType.tsdp.getEventName(), "S1", "1", ts + "");
                                    } else if (RootUtil.isDeviceRooted()) {
                                        LogUtil.e("cccccc", "Main-llcAgree-Root------------>");
                                        MmkvUtil.setInt("riskstate", 3);
                                        LogManager.sendAppLog(AppLogType.tsrt.getEventName(), "S1", "1", ts + "");
                                    } else if (RootUtil.isUSBDebugSetting(WifiApp.getContext())) {
                                        LogUtil.e("cccccc", "Main-llcAgree-USB------------>");
                                        MmkvUtil.setInt("riskstate", 3);
                                        LogManager.sendAppLog(AppLogType.tsud.getEventName(), "S1", "1", ts + "");
                                    } else if (PhoneCheckUtils.checkEmulator(WifiApp.getContext())) {
                                        LogUtil.e("cccccc", "Main-llcAgree-Emulator------------>");
                                        MmkvUtil.setInt("riskstate", 3);
                                        LogManager.sendAppLog(AppLogType.tset.getEventName(), "S1", "1", ts + "");
                                    } else if (RootUtil.isAdbd(WifiApp.getContext())) {
                                        LogUtil.e("cccccc", "Main-llcAgree-Adbd------------>");
                                        MmkvUtil.setInt("riskstate", 3);
                                        LogManager.sendAppLog(AppLogType.tsad.getEventName(), "S1", "1", ts + "");
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            UserManager.getInstance().sendNewInfo(MainActivity.this, true);
                        }
                    }
                    LogUtil.e("cccccc", "onTouch-llcAgree-json----------->" + json);

                    // Consent counts only on ACTION_UP; DOWN and MOVE events just feed HCheck.
                    // Returning true consumes every event for this view.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // Storing the flag makes later launches skip the dialog. The rating prompt
                        // or interstitial comes next, and the one-time home reward dialog follows
                        // 700 ms later.
                        MmkvUtil.setBoolean("agreementagreed", true);
                        showRemarkDialog();
                        SansHandlerUtil.runInMainTheard(new Runnable() {
                            @Override
                            public void run() {
                                showHomeRedPacketDialog();
                            }
                        }, 700);
                        dialog.dismiss();
                    }

                    return true;
                }
            });


            // Runs the same touch scoring as the agree view. On ACTION_UP it closes the dialog and
            // finishes the activity without storing agreement, so the dialog appears again on the
            // next launch.
            tvDisagree.setOnTouchListener(new View.OnTouchListener() {


                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    LogUtil.e("cccccc", "onTouch-tvDisagree------------>");
                    String json = HCheck.getInstance().feedEvent(event);
                    if (!TextUtils.isEmpty(json)) {
                        if (TextUtils.isEmpty(AppConfig.hCheckJson)) {
                            LogUtil.e("cccccc", "onTouch-tvDisagree-sendNewInfo----------->");

                            AppConfig.hCheckJson = json;

                            try {
                                JSONObject jsonObject = new JSONObject(json);
                                double ts = jsonObject.getDouble("ts");
                                LogUtil.e("cccccc", "Main-tvDisagree------------->" + ts);
                                if (ts < 5.0) {
                                    MmkvUtil.setInt("riskstate", 3);
                                }
                                if (ts >= 5.0 && ts < 7.0) {
                                    if (RootUtil.isOpenDevelopmentSetting(WifiApp.getContext())) {
                                        LogUtil.e("cccccc", "Main-tvDisagree-Develop------------>");
                                        MmkvUtil.setInt("riskstate", 3);
                                        LogManager.sendAppLog(AppLogType.tsdp.getEventName(), "S1", "1", ts + "");
                                    } else if (RootUtil.isDeviceRooted()) {
                                        LogUtil.e("cccccc", "Main-tvDisagree-Root------------>");
                                        MmkvUtil.setInt("riskstate", 3);
                                        LogManager.sendAppLog(AppLogType.tsrt.getEventName(), "S1", "1", ts + "");
                                    } else if (RootUtil.isUSBDebugSetting(WifiApp.getContext())) {
                                        LogUtil.e("cccccc", "Main-tvDisagree-USB------------>");
                                        MmkvUtil.setInt("riskstate", 3);
                                        LogManager.sendAppLog(AppLogType.tsud.getEventName(), "S1", "1", ts + "");
                                    } else if (PhoneCheckUtils.checkEmulator(WifiApp.getContext())) {
                                        LogUtil.e("cccccc", "Main-tvDisagree-Emulator------------>");
                                        MmkvUtil.setInt("riskstate", 3);
                                        LogManager.sendAppLog(AppLogType.tset.getEventName(), "S1", "1", ts + "");
                                    } else if (RootUtil.isAdbd(WifiApp.getContext())) {
                                        LogUtil.e("cccccc", "Main-tvDisagree-Adbd------------>");
                                        MmkvUtil.setInt("riskstate", 3);
                                        LogManager.sendAppLog(AppLogType.tsad.getEventName(), "S1", "1", ts + "");
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            UserManager.getInstance().sendNewInfo(MainActivity.this, true);
                        }
                    }
                    LogUtil.e("cccccc", "onTouch-tvDisagree-json----------->" + json);

                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        dialog.dismiss();
                        finish();
                    }
                    return true;
                }
            });
        }
    }

    /**
     * 展示好评弹窗
     */
    public final void showRemarkDialog() {
        int app = MmkvUtil.getInt("riskstate", 0);
        int remarkEm = AppConfigUtil.getAppConfig().remarkEm;
        // nextInt(10000) yields 0 to 9999, so remarkRatio acts as a percentage. Example:
        // remarkRatio 30 becomes 3000, and the prompt passes this test for random values 0 through
        // 3000. em is read as a string and parsed with Double.parseDouble, so a stored value that
        // is not numeric makes it throw.
        int remarkPercent = AppConfigUtil.getAppConfig().remarkRatio * 100;
        double em = Double.parseDouble(MmkvUtil.getString("em", "0"));
        int random = new Random().nextInt(10000);
        // The prompt shows only if riskstate is at most -2, the stored em is at most remarkEm and
        // the random draw passes; otherwise the else branch loads an interstitial instead.
        boolean isShowRemark = app <= -2 && em <= remarkEm && random <= remarkPercent;

        if (isShowRemark) {
            String remarkList = AppConfigUtil.getAppConfig().remarkList;
            if (!TextUtils.isEmpty(remarkList)) {
                // remarkList is comma-separated. A value made only of commas, such as ",", splits
                // to an empty array, which is why the emptiness check is still needed after the
                // TextUtils check.
                List<String> list = Arrays.asList(remarkList.split(","));
                if (!list.isEmpty()) {
                    int index = new Random().nextInt(list.size());
                    content = list.get(index);
                }
            }
            remarkDialog = DialogUtil.createDialog(mContext, R.layout.dialog_remark, 0.85f, 0, Gravity.CENTER);
            ImageView ivClose = remarkDialog.findViewById(R.id.iv_close);
            TextView tvConfirm = remarkDialog.findViewById(R.id.tv_confirm);
            TextView tvCancel = remarkDialog.findViewById(R.id.tv_cancel);

            TextView tv_content = remarkDialog.findViewById(R.id.tv_content);
            tv_content.setText(content);
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    remarkDialog.dismiss();
                }
            });

            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    remarkDialog.dismiss();
                }
            });
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirm copies the chosen text to the clipboard and opens the store page,
                    // leaving this dialog open; close and cancel only dismiss it.
                    copyRemark(content);
                    AppStoreHelper.jumpToAppStore(MainActivity.this, "com.cshy.wfyswgwn");
                }
            });
            // Logs that the rating prompt was built, with no extra value.
            LogManager.sendAppLog(AppLogType.remark.getEventName(), "S1", "1", null);

        } else {
            ADCommonManager.getInstance().oneKeyLoadInterstitial(this, false, true);
        }

    }

    public final void copyRemark(String msg) {
//        复制评论语
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", msg);
        clipboard.setPrimaryClip(clip);
        // The toast appears only on API levels up to S (31); higher levels copy the text without
        // it.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S){
            Toast.makeText(this, "已复制在剪切板", Toast.LENGTH_SHORT).show();

        }

    }


    /**
     * 首页提现活动弹窗
     */
    public final void showHomeRedPacketDialog() {
        int app = MmkvUtil.getInt("riskstate", 0);
        int platform = AppConfigUtil.getAppConfig().redPacketMain;
        int open = AppConfigUtil.getAppConfig().platformAudit;
        // Uses the same gate as initRedPacket, but with the redPacketMain flag in place of
        // redPacket.
        if (app <= -2 && open == 1 && platform == 1) {
            // The flag is cleared before the dialog is built, so the dialog is offered at most
            // once per install, whatever the user then does with it.
            boolean isFirstHomeDialog = MmkvUtil.getBoolean("is_first_home_dialog", true);
            if (isFirstHomeDialog) {
                MmkvUtil.setBoolean("is_first_home_dialog", false);
                homeRedPacketDialog = DialogUtil.createDialog(mContext, R.layout.dialog_home_red_packet, 0, 0, Gravity.CENTER);
                homeRedPacketDialog.setCanceledOnTouchOutside(false);
                View bg = homeRedPacketDialog.findViewById(R.id.bg);
                // Tapping the background or the close icon both dismiss the dialog and go on to
                // firstShowAD, so either choice leads to a rewarded video.
                bg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        homeRedPacketDialog.dismiss();
                        firstShowAD();
                    }
                });
                View ivClose = homeRedPacketDialog.findViewById(R.id.ivClose);
                ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        homeRedPacketDialog.dismiss();
                        firstShowAD();
                    }
                });
            }
        }
    }

    /**
     * 拆红包，播放视频
     */
    public final void firstShowAD() {
        ADCommonManager.getInstance().oneKeyLoadReward(this, false, true, new RewardCallback() {
            @Override
            public void adReward() {

            }

            @Override
            public void adClose() {

            }

            @Override
            public void adClick() {

            }

            @Override
            public void adFinish() {

            }

            @Override
            public void adShow() {
                // Reward data is refreshed first so the count and amounts read below are current.
                // The withdrawal dialog opens only while the stored video count is below
                // MAX_DAY_VIDEO_NUM; at or above the limit nothing further appears.
                AmountUtils.setAllRewardData(mContext);
                int num = MmkvUtil.getInt(AmountUtils.KEY_LOAD_AD_NUM, 0);
                if (num < AmountUtils.MAX_DAY_VIDEO_NUM) {
                    // The dialog is shown before setData, so the amounts are filled into an
                    // already visible dialog.
                    redPacketDialog.show();
                    redPacketDialog.setData(AmountUtils.getAllRewardAmount(), AmountUtils.getVideoAmount());
                }

            }

            @Override
            public void adLoaded() {

            }

            @Override
            public void adLoadedFail() {
            }
        });
    }

    public final void showAD() {
        // Uses the short overload without the two boolean flags passed in loadAd and firstShowAD.
        ADCommonManager.getInstance().oneKeyLoadReward(this, new RewardCallback() {
            @Override
            public void adReward() {

            }

            @Override
            public void adClose() {


            }

            @Override
            public void adClick() {

            }

            @Override
            public void adFinish() {

            }

            @Override
            public void adShow() {


                AmountUtils.setAllRewardData(mContext);
                int num = MmkvUtil.getInt(AmountUtils.KEY_LOAD_AD_NUM, 0);
                // Below the daily limit it shows the withdrawal dialog with fresh amounts, as in
                // firstShowAD. At or above the limit it builds the come-back-tomorrow dialog,
                // whose confirm button only dismisses it.
                if (num < AmountUtils.MAX_DAY_VIDEO_NUM) {
                    redPacketDialog.show();
                    redPacketDialog.setData(AmountUtils.getAllRewardAmount(), AmountUtils.getVideoAmount());
                } else {
                    nextDayDialog = DialogUtil.createDialog(mContext, R.layout.dialog_next_day, 0.85f, 0, Gravity.CENTER);
                    TextView tvConfirm = nextDayDialog.findViewById(R.id.tv_confirm);
                    tvConfirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            nextDayDialog.dismiss();
                        }
                    });
                }

            }

            @Override
            public void adLoaded() {

            }

            @Override
            public void adLoadedFail() {

            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Example: back at 0 s shows the toast and sets mIsExit; back at 1.5 s finishes; back at
        // 2.5 s finds the flag reset and shows the toast again. Other keys go to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mIsExit) {
                finish();
            } else {
                Toast.makeText(this, getString(R.string.back_confirm), Toast.LENGTH_LONG).show();
                mIsExit = true;
                // The no-argument Handler binds to the calling thread's looper, here the main
                // thread, so the reset runs there after 2000 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mIsExit = false;
                    }
                }, 2000);
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Delivered on the main thread because of ThreadMode.MAIN; message strings other than the two
     * cases are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resultMsg(BaseEventMessage msg) {
        switch (msg.getMessage()) {
            case "home_ad"://首页广告
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ADCommonManager.getInstance().oneKeyLoadInterstitial(MainActivity.this);
                    }
                });
                break;
            case "home_page_switch":
                // Checking the home button fires the radio group listener, which moves the pager
                // to page 0 through the position mapping in initBottonTab.
                mBinding.rg.check(viewHomeId);
                break;
        }

    }
}
