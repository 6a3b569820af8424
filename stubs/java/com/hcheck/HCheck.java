// Stand-in for the closed HCheck touch-risk SDK: it gives no verdict (feedEvent returns null).
package com.hcheck;

import android.content.Context;
import android.view.MotionEvent;

public class HCheck {

    private static final HCheck INSTANCE = new HCheck();

    private HCheck() {
    }

    public static HCheck getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // nothing to set up: no verdicts are produced
    }

    /** No verdict: the caller treats null as "nothing to report". */
    public String feedEvent(MotionEvent event) {
        return null;
    }
}
