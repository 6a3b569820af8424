/*
 * Adds nothing to BaseViewModel; every behaviour comes from that base class.
 */
package com.zenvedex.sunk.wifi.home.vm;

import com.zenvedex.sunk.wifi.frame.BaseViewModel;

public class HomeVM extends BaseViewModel {
}
