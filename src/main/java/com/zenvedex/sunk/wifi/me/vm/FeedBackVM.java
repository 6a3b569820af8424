/*
 * Empty view model that only inherits the shared base behaviour.
 */
package com.zenvedex.sunk.wifi.me.vm;

import com.zenvedex.sunk.wifi.frame.BaseViewModel;

public class FeedBackVM extends BaseViewModel {
}
