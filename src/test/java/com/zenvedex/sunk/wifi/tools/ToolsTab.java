package com.zenvedex.sunk.wifi.tools;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cshy.wfyswgwn.R;
import com.zenvedex.sunk.wifi.MainActivity;
import com.zenvedex.sunk.wifi.utils.ClickDelay;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The app from its start: MainActivity with the Tools (or Mine) tab chosen, and clicks on its views. */
final class ToolsTab {

    private ToolsTab() {
    }

    static ActivityController<MainActivity> start(int tabId) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(tabId).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return controller;
    }

    static ToolsFragment tools(ActivityController<MainActivity> controller) {
        return fragment(controller.get(), ToolsFragment.class);
    }

    static ActivityController<MainActivity> startTools() {
        return start(R.id.rb_tools);
    }

    static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + activity);
    }

    /** Clicks as a user would (past the 500 ms debounce) and returns the activity it started, if any. */
    static Intent click(FragmentActivity host, View view) {
        while (shadowOf(host).getNextStartedActivity() != null) {
            // what was started before this click
        }
        ClickDelay.lastViewId = 0;
        view.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return shadowOf(host).getNextStartedActivity();
    }

    /** Idles the main looper until the condition holds, for work done on background threads (up to 10 s);
     * the looper's clock moves on with real time. */
}
