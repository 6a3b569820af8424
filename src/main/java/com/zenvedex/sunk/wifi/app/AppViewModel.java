/*
 * Empty ViewModel that inherits all behavior from BaseViewModel.
 */
package com.zenvedex.sunk.wifi.app;

import com.zenvedex.sunk.wifi.frame.BaseViewModel;

public class AppViewModel extends BaseViewModel {
}
