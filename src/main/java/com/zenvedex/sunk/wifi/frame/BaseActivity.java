/*
 * Base screen for the app's activities: it builds the layout from a subclass ViewBinding, can wrap
 * it with a shared title bar and a LoadingStateView, sets up a transparent status bar and portrait
 * orientation, and drives the subclass hooks. attachBaseContext runs initParamConfig, where
 * subclasses set flags such as hideTitleBar, loadingState, statusBarDarkFont and needEvent.
 * onCreate then runs initApp, which reads those flags to build the view tree before calling
 * initViewModel, onInitView and onInitData. Flag changes made after initApp do not alter the
 * layout.
 */
package com.zenvedex.sunk.wifi.frame;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.dylanc.loadingstateview.LoadingStateView;
import com.dylanc.loadingstateview.OnReloadListener;
import com.dylanc.loadingstateview.ViewType;
import com.gyf.immersionbar.ImmersionBar;
import com.zenvedex.sunk.wifi.databinding.ActivityBaseBinding;
import com.zenvedex.sunk.wifi.databinding.CommentTitleBarBinding;
import com.zenvedex.sunk.wifi.utils.Elvis;
import com.zenvedex.sunk.wifi.widget.empty.EmptyView;
import com.cshy.wfyswgwn.R;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity implements OnReloadListener {

    /**
     * 视图绑定对象
     */
    public T mBinding;
    /**
     * Wrapper layout, inflated only when hideTitleBar or loadingState is true; the title bar and
     * the content are added into its root.
     */
    public ActivityBaseBinding baseBinding;
    /**
     * Null unless hideTitleBar was true when the layout was built; the title setters check for
     * that.
     */
    public CommentTitleBarBinding titleBarBinding;
    public LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
            , ViewGroup.LayoutParams.MATCH_PARENT);
    public LayoutInflater layoutInflater;
    /**
     * Created only when loadingState is true at layout time; the show methods and
     * setEmptyLayoutTip use it.
     */
    public LoadingStateView loadingView;
    /**
     * 是否需要改变状态栏字体颜色
     */
    public boolean statusBarDarkFont = false;
    /**
     * 状态栏背景颜色
     */
    public int statusViewColor = R.color.white;
    /**
     * 标题背景颜色
     */
    public int titleBarColor = 0;
    /**
     * 标题背景资源
     */
    public int titleBarDrawable = R.drawable.bg_gradient_56bcfd;
    /**
     * 是否显示标题栏
     */
    public boolean hideTitleBar = true;
    /**
     * 加载状态切换
     */
    public boolean loadingState = true;
    public Context mContext;
    public Activity mActivity;
    /**
     * Set this in initParamConfig to register the activity with the default EventBus in
     * attachBaseContext and unregister it in onDestroy.
     */
    public boolean needEvent = false;
    /**
     * 沉浸式对象
     */
    public ImmersionBar mImmersionBar;
    /**
     * 是否停止
     */
    public boolean isPause = false;

    public Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        mContext = this;
        mActivity = this;
        initParamConfig();
        if (needEvent && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initApp(savedInstanceState);
    }

    /**
     * final so every subclass gets this order: the inflater comes first because setLayoutContent
     * inflates with it, and initViewModel runs before onInitView so a view model is ready when
     * views are bound.
     */
    public final void initApp(Bundle savedInstanceState) {
        layoutInflater = getLayoutInflater();
        setWindowBackGround();
        initStatusBar();
        setLayoutContent();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        initViewModel();
        onInitView(savedInstanceState);
        onInitData();
    }

    public final void setLayoutContent() {
        // Either flag selects the wrapper. For example, hideTitleBar true and loadingState false
        // gives the wrapper, then the title bar, then the binding root added directly; both false
        // (see setContainer) makes the binding root the content view, with no title bar and no
        // loading view.
        if (hideTitleBar || loadingState) {
            baseBinding = ActivityBaseBinding.inflate(layoutInflater);
            mBinding = setViewBinding();
            initTitleBar();
            initPageStatus();
        } else {
            mBinding = setViewBinding();
            setContentView(mBinding.getRoot());
        }
    }


    public void initStatusBar() {
        // The null guard means configuration happens once, and statusBarDarkFont is read at that
        // moment, so later changes to it are ignored.
        if (mImmersionBar == null) {
            mImmersionBar = ImmersionBar.with(this);
            mImmersionBar.transparentStatusBar();
            mImmersionBar.statusBarDarkFont(statusBarDarkFont);
            mImmersionBar.init();
        }
    }

    public final void initTitleBar() {
        if (hideTitleBar) {
            titleBarBinding = CommentTitleBarBinding.inflate(layoutInflater);
            // Hands the title bar's status view to ImmersionBar so it is sized to the status bar
            // height under the transparent status bar.
            ImmersionBar.setStatusBarView(mActivity, titleBarBinding.viewStatus);
            // titleBarColor 0 means no color was chosen, so the titleBarDrawable resource is used;
            // any other value is taken as a color resource id.
            if (titleBarColor == 0){
                Elvis.of(ContextCompat.getDrawable(mContext, titleBarDrawable))
                        .ifPresent(drawable -> titleBarBinding.rootTitle.setBackground(drawable));
            } else{
                titleBarBinding.rootTitle.setBackgroundColor(ContextCompat.getColor(mContext, titleBarColor));
            }
            titleBarBinding.llcBack.setOnClickListener(v -> onClickLeftImage());
            titleBarBinding.llcRight.setOnClickListener(v -> onClickRight(v));
            baseBinding.getRoot().addView(titleBarBinding.getRoot(), new LinearLayout.LayoutParams
                    (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

    }

    public void initPageStatus() {
        if (loadingState) {
            // The loading view wraps the binding root, and this activity gets reload requests
            // through onReload; the loading view's decor view, not the binding root, is what goes
            // into the wrapper.
            loadingView = new LoadingStateView(mBinding.getRoot(), this);
            baseBinding.getRoot().addView(loadingView.getDecorView(), layoutParams);
            setContentView(baseBinding.getRoot(), layoutParams);
        } else {
            baseBinding.getRoot().addView(mBinding.getRoot(), new LinearLayout.LayoutParams
                    (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            setContentView(baseBinding.getRoot(), layoutParams);
        }
    }

    /**
     * 初始化参数配置
     */
    public void initParamConfig() {
    }

    /**
     * 初始化ViewModel对象
     */
    public void initViewModel() {
    }

    /**
     * 初始化视图数据
     */
    public abstract void onInitView(Bundle savedInstanceState);

    /**
     * 初始化数据
     */
    public abstract void onInitData();

    /**
     * 设置绑定视图对象
     */
    public abstract T setViewBinding();

    /**
     * 重新加载
     */
    @Override
    public void onReload() {

    }

    /**
     * 暂停后恢复时刷新
     */
    public void onRefresh() {

    }

    /**
     * 设置主标题名称
     *
     * @param title 主标题
     */
    public void setCenterMainTitle(String title) {
        if (titleBarBinding != null) {
            titleBarBinding.actvCenterTitle.setText(title);
        }
    }

    /**
     * 设置是否显示标题栏
     */
    public void setHideTitleBar(Boolean isHide) {
        hideTitleBar = isHide;
    }

    /**
     * 设置右侧图片
     *
     * @param imageId 资源图片
     */
    public void setRightImage(@DrawableRes int imageId) {
        if (titleBarBinding != null) {
            titleBarBinding.llcRight.setVisibility(View.VISIBLE);
            titleBarBinding.acivRightIv.setVisibility(View.VISIBLE);
            titleBarBinding.acivRightIv.setImageResource(imageId);
        }
    }

    /**
     * 采用loadingView加载
     *
     * @param isLoading 是否采用loadingView
     */
    public void setloadingState(Boolean isLoading) {
        loadingState = isLoading;
    }

    /**
     * 显示正常内容界面
     */
    public void showContentView() {
        if (loadingState) {
            loadingView.showContentView();
        }
    }

    public void showEmptyView(String tip) {
        if (loadingState) {
            loadingView.showEmptyView();
            setEmptyLayoutTip(tip);
        }
    }

    /**
     * 设置空布局提示
     */
    public void setEmptyLayoutTip(String tip) {
        // Requires loadingView, which exists only if loadingState was true during
        // setLayoutContent; the tip text is set only when the EMPTY delegate is an EmptyView.
        loadingView.updateViewDelegate(ViewType.EMPTY, delegate -> {
            if (delegate instanceof EmptyView) {
                ((EmptyView) delegate).setText(tip);
            }
        });
    }

    public void onClickRight(View view) {
    }

    /**
     * 左侧返回事件
     */
    public void onClickLeftImage() {
        finish();
    }

    public void setContainer() {
        // Call this from initParamConfig to get a plain layout with no wrapper, title bar or
        // loading view; the show methods then do nothing.
        setHideTitleBar(false);
        setloadingState(false);
    }

    public void setWindowBackGround() {
        getWindow().setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.color.white));
    }

    public void postDelayed(Runnable run, long delay) {
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        mHandler.postDelayed(run, delay);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (needEvent && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mHandler != null) {
            // A null token removes every pending runnable and message, so work queued through
            // postDelayed does not run after destruction.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // isPause is set by onPause, so onRefresh runs on a resume that follows a pause and not on
        // the first resume after onCreate.
        if (isPause) {
            isPause = false;
            onRefresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isPause = true;
    }
}
