/*
 * Supplies a single ViewModelStore: the first getViewModelStore call creates it and every later
 * call returns the same instance, so all users of one owner share its view models.
 */
package com.zenvedex.sunk.wifi.frame.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Description:This is AppViewModelStoreOwner
 */
public class AppViewModelStoreOwner implements ViewModelStoreOwner {

    public ViewModelStore mAppViewModelStore;

    public Application application;

    public AppViewModelStoreOwner(Application application){
        this.application = application;
    }
    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        if(mAppViewModelStore == null){
            mAppViewModelStore = new ViewModelStore();
        }
        return mAppViewModelStore;
    }
}
