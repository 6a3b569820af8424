package com.zenvedex.sunk.wifi.frame.vm;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.zenvedex.sunk.wifi.WifiApp;

/**
 * Gets ViewModels scoped to the application, an activity or a fragment.
 */
public class ViewModelScope {

    /**
     * One store owner for the whole process, so app-scoped ViewModels are shared by every screen.
     */
    public static AppViewModelStoreOwner sAppViewModelStoreOwner;

    public static synchronized AppViewModelStoreOwner getAppViewModelStoreOwner() {
        if (sAppViewModelStoreOwner == null) {
            sAppViewModelStoreOwner = new AppViewModelStoreOwner(WifiApp.getInstance());
        }
        return sAppViewModelStoreOwner;
    }

    public <T extends ViewModel> T getApplicationScopeViewModel(Class<T> modelClass) {
        return new ViewModelProvider(getAppViewModelStoreOwner()).get(modelClass);
    }

    public <T extends ViewModel> T getFragmentScopeViewModel(Fragment fragment, Class<T> modelClass) {
        return new ViewModelProvider(fragment).get(modelClass);
    }

    public <T extends ViewModel> T getActivityScopeViewModel(FragmentActivity activity, Class<T> modelClass) {
        return new ViewModelProvider(activity).get(modelClass);
    }
}
