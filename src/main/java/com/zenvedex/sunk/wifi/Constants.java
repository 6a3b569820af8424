package com.zenvedex.sunk.wifi;

import com.zenvedex.sunk.wifi.twmanager.utils.BaseConstants;

/**
 * Constants.appToken is the inherited BaseConstants.appToken: one field, written at login and read
 * when signing.
 */
public class Constants extends BaseConstants {
}
