package com.zenvedex.sunk.wifi.frame;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.zenvedex.sunk.wifi.frame.vm.ViewModelScope;

/**
 * 带有ViewModel的Activity
 * @param <V> views and data binding
 * @param <VM> view model
 */
public abstract class BaseDiffActivity<V extends ViewBinding, VM extends ViewModel> extends BaseActivity<V> {

    /**
     * ViewModel class CurrentActivity
     */
    public VM mViewModel;
    public ViewModelScope mViewModelScope = new ViewModelScope();

    @Override
    public void initViewModel() {
        // Called from initApp before onInitView, so mViewModel is ready for view setup.
        setViewModel();
    }

    public void setViewModel(){
        // Scoped to this activity, so the same instance is returned across configuration changes.
        mViewModel = new ViewModelProvider(this).get(viewModelClass());
    }

    public <T extends ViewModel> T getAppViewModel(Class<T> viewModelClass){
        // Delegates to mViewModelScope for a ViewModel shared at application scope.
        return mViewModelScope.getApplicationScopeViewModel(viewModelClass);
    }

    /**
     * current ViewModel class type
     * @return class type
     */
    public abstract Class<VM> viewModelClass();
}
