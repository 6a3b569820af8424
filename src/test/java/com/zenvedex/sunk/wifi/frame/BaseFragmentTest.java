/*
 * Runs a minimal BaseFragment subclass through a replace and a back-stack pop, then posts on the
 * default EventBus to check that the returned fragment receives the event exactly once. The
 * fragment keeps every message it receives, so a missed or doubled delivery shows up as a list
 * other than one entry.
 */
package com.zenvedex.sunk.wifi.frame;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.zenvedex.sunk.wifi.app.BaseEventMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {

    @Test
    public void eventFragmentBackFromTheBackStackReceivesEventsAgain() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        EventFragment fragment = new EventFragment();
        // commitNow attaches the fragment synchronously, before the replace below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // A transaction added to the back stack cannot use commitNow, so it is committed and then
        // run with executePendingTransactions.
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new Fragment())
                .addToBackStack(null).commit();
        host.getSupportFragmentManager().executePendingTransactions();
        // Pops synchronously, so the fragment is back in place before the post.
        host.getSupportFragmentManager().popBackStackImmediate();
        // A @Subscribe method with no thread mode is called on the posting thread, so the list is
        // already filled when post returns.
        EventBus.getDefault().post(new BaseEventMessage("back"));
        assertEquals(List.of("back"), fragment.received);
    }

    public static class EventFragment extends BaseFragment<ViewBinding> {
        final List<String> received = new ArrayList<>();

        @Override
        public void initParamConfig() {
            // Sets the base class's needEvent flag for this fragment; the assertion in the test
            // expects posted events to reach it.
            needEvent = true;
        }

        @Override
        public void onInitView() {
        }

        @Override
        void onInitData() {
        }

        @Override
        public ViewBinding setViewBinding(LayoutInflater inflater) {
            // A bare FrameLayout serves as the root, so no layout resource is needed; the lambda
            // implements ViewBinding's single getRoot method.
            FrameLayout root = new FrameLayout(inflater.getContext());
            return () -> root;
        }

        @Subscribe
        public void onEvent(BaseEventMessage msg) {
            received.add(msg.getMessage());
        }
    }
}
