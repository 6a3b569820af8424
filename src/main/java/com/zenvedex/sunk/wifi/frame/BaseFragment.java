/*
 * Base fragment that inflates a subclass ViewBinding, keeps its root in rootView, and calls
 * onInitView and then onInitData once the view exists. initParamConfig runs in onAttach before
 * EventBus registration, so subclasses set needEvent there. Registration is checked again in
 * onViewCreated and dropped in onDestroyView, which ties it to the view's lifetime.
 */
package com.zenvedex.sunk.wifi.frame;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment<T extends ViewBinding> extends Fragment {

    /**
     * 视图绑定对象
     */
    public T mBinding;
    public View rootView;
    public Context mContext;
    public FragmentActivity mActivity;
    /**
     * Always the simple name BaseFragment, not the subclass name, because it is taken from the
     * class literal.
     */
    public String TAG = BaseFragment.class.getSimpleName();
    public boolean needEvent = false;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = requireActivity();
        initParamConfig();
        if (needEvent && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A root that is still held is detached from its old parent and returned again, because a
        // view can have only one parent; otherwise a new binding is inflated.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            mBinding = setViewBinding(inflater);
            rootView = mBinding.getRoot();
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A view rebuilt from the back stack gets no new onAttach, so registration repeats here.
        if (needEvent && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        onInitView();
        onInitData();
    }

    /**
     * 初始化参数配置
     */
    public void initParamConfig() {
    }

    /**
     * 初始化视图
     */
    public abstract void onInitView();

    /**
     * 初始化数据
     */
    abstract void onInitData();

    /**
     * 设置绑定视图对象
     */
    public abstract T setViewBinding(LayoutInflater inflater);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (needEvent && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Clearing both means the next onCreateView inflates a fresh binding; mBinding stays null
        // between onDestroyView and the next view creation.
        rootView = null;
        mBinding = null;
    }
}
