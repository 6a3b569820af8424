/*
 * Finds every generated binding class on the test classpath, inflates each with the app theme and
 * checks the views they expose. bindings() lists the compiled databinding package directory and
 * calls each class's static three-argument inflate by reflection; everyBindingInflates pins the
 * count. The second test lays each root out in a FrameLayout of fixed pixel size. It then walks
 * the binding's public fields, recursing into included bindings, and records each view that
 * reachable() places off screen, so all misses come out in one failure message.
 */
package com.zenvedex.sunk.wifi;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.robolectric.RuntimeEnvironment;
import androidx.viewbinding.ViewBinding;

import com.cshy.wfyswgwn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Every layout that has a binding class inflates through that class (a missing id or a wrong view type fails),
 * and on a 360×740 dp screen each bound view it shows lies on the screen or inside a scrolling parent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class LayoutsTest {

    @Test
    public void everyBindingInflates() throws Exception {
        // Fixed at 50, so adding or removing a layout that gets a three-argument inflate changes
        // this number.
        assertEquals(50, bindings().size());
    }

    @Test
    public void everyBoundViewCanBeReachedOnAPhoneScreen() throws Exception {
        List<String> unreachable = new ArrayList<>();
        for (ViewBinding binding : bindings()) {
            FrameLayout screen = new FrameLayout(RuntimeEnvironment.getApplication());
            screen.addView(binding.getRoot());
            // 720×1480 px is 360×740 dp at xhdpi's factor of 2, the size set by the class
            // qualifiers.
            screen.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1480, View.MeasureSpec.EXACTLY));
            screen.layout(0, 0, 720, 1480);
            collectUnreachable(binding, screen, binding.getClass().getSimpleName(), unreachable);
        }
        assertEquals(String.join("\n", unreachable), 0, unreachable.size());
    }

    private static void collectUnreachable(ViewBinding binding, View screen, String name, List<String> out)
            throws Exception {
        // getFields returns only public fields, which is how binding classes expose their views
        // and included bindings.
        for (Field field : binding.getClass().getFields()) {
            Object value = field.get(binding);
            if (value instanceof ViewBinding) {
                // An included layout's binding is checked against the same screen, with its field
                // name appended to the reported path.
                collectUnreachable((ViewBinding) value, screen, name + "." + field.getName(), out);
            } else if (value instanceof View && !reachable((View) value, screen)) {
                out.add(name + "." + field.getName());
            }
        }
    }

    /** Shown views lie inside the screen's 720×1480 px unless a scrolling parent brings them there. */
    private static boolean reachable(View view, View screen) {
        int left = 0;
        int top = 0;
        // Each view's left and top are relative to its parent, so summing them from the view up to
        // the screen gives its position in screen pixels. For example, a view at (10, 20) inside a
        // parent at (0, 1470) sits at (10, 1490) and fails.
        for (View v = view; v != screen; v = (View) v.getParent()) {
            // A view that is hidden or gone, or that has such an ancestor, is not shown and so is
            // not checked.
            if (v.getVisibility() != View.VISIBLE) {
                return true;
            }
            // A scrolling ancestor can bring the view into sight, so the walk stops there. The
            // view being a scroller itself does not count.
            if (v != view && (v instanceof ScrollView || v instanceof NestedScrollView || v instanceof HorizontalScrollView
                    || v instanceof RecyclerView || v instanceof AbsListView || v instanceof ViewPager2)) {
                return true;
            }
            left += v.getLeft();
            top += v.getTop();
        }
        return left >= 0 && top >= 0 && left + view.getWidth() <= 720 && top + view.getHeight() <= 1480;
    }

    private List<ViewBinding> bindings() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        List<ViewBinding> bindings = new ArrayList<>();
        // new File(URI) accepts only file URIs, so the compiled classes must lie in a directory,
        // not in a jar.
        File dir = new File(getClass().getClassLoader()
                .getResource("com/zenvedex/sunk/wifi/databinding").toURI());
        for (String name : dir.list()) {
            if (!name.endsWith("Binding.class")) {
                continue;
            }
            Class<?> cls = Class.forName("com.zenvedex.sunk.wifi.databinding." + name.replace(".class", ""));
            Method inflate;
            try {
                // Classes without the static inflate(LayoutInflater, ViewGroup, boolean), such as
                // bindings of layouts with a merge root, are skipped and not counted.
                inflate = cls.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            } catch (NoSuchMethodException e) {
                continue;
            }
            // The method is static, so it is invoked on null, with no parent and without
            // attaching.
            ViewBinding binding = (ViewBinding) inflate.invoke(null, inflater, null, false);
            assertNotNull(name, binding.getRoot());
            bindings.add(binding);
        }
        return bindings;
    }
}
