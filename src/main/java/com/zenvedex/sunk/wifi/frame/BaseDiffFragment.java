/*
 * Adds a view model to the lazy fragment base. mViewModel is obtained before the superclass
 * onViewCreated runs, either scoped to this fragment or, when share is true, to the host activity
 * through ViewModelScope.
 */
package com.zenvedex.sunk.wifi.frame;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;

import com.zenvedex.sunk.wifi.frame.vm.ViewModelScope;

/**
 * 带有ViewModel的fragment
 * @param <V> views and data binding
 * @param <VM> view model
 */
public abstract class BaseDiffFragment<V extends ViewBinding, VM extends ViewModel> extends LazyFragment<V>{

    /**
     * ViewModel of the current fragment
     */
    public VM mViewModel;
    public ViewModelScope mViewModelScope = new ViewModelScope();
    public boolean share = false;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Must come before super.onViewCreated so the view model exists before the superclass
        // continues its view setup.
        initViewModel();
        super.onViewCreated(view, savedInstanceState);
    }

    public void initViewModel() {
        // share is read only here, so setShareVM must be called before the view is created to take
        // effect.
        if (share) {
            setViewModel(mActivity);
        } else {
            setViewModel();
        }
    }

    public void setViewModel(){
        mViewModel = mViewModelScope.getFragmentScopeViewModel(this, viewModelClass());
    }

    public void setViewModel(FragmentActivity activity) {
        mViewModel = mViewModelScope.getActivityScopeViewModel(activity,
                viewModelClass());
    }

    public void setShareVM(boolean isShare) {
        share = isShare;
    }

    /**
     * current ViewModel class type
     * @return class type
     */
    public abstract Class<VM> viewModelClass();
}
