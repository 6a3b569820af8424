/*
 * Fragment base that delays its first load until the first onResume while the fragment is not
 * hidden, then calls lazyInit once. Later resumes call visibility instead, and a resume that
 * follows onPause also calls onRefresh. isLoaded is reset in onDestroyView, so a recreated view
 * loads again.
 */
package com.zenvedex.sunk.wifi.frame;

import androidx.viewbinding.ViewBinding;

import com.zenvedex.sunk.wifi.utils.Logs;

/**
 * 懒加载的方式 - hide与show的转场执行
 */
public abstract class LazyFragment<VB extends ViewBinding> extends BaseFragment<VB> {

    public boolean isLoaded = false;
    public boolean isPause = false;

    /**
     * 懒加载只执行一次
     */
    public abstract void lazyInit();

    public void visibility(){}

    @Override
    public void onInitData() {
    }


    public void onRefresh() {
    }


    @Override
    public void onResume() {
        super.onResume();
        if (!isLoaded && !isHidden()) {
            lazyInit();
            isLoaded = true;
            Logs.e(TAG,"lazyInit:!!!!!!!");
        } else {
            visibility();
        }
        // Checked after the init branch, so one resume can run lazyInit or visibility and then
        // onRefresh.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isLoaded = false;
    }
}
