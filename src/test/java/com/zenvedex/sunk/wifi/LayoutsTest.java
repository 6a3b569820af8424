package com.zenvedex.sunk.wifi;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.ContextThemeWrapper;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;
import androidx.viewbinding.ViewBinding;

import com.cshy.wfyswgwn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Method;

/** Every layout that has a binding class inflates through that class (a missing id or a wrong view type fails). */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyBindingInflates() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        File dir = new File(getClass().getClassLoader()
                .getResource("com/zenvedex/sunk/wifi/databinding").toURI());
        int count = 0;
        for (String name : dir.list()) {
            if (!name.endsWith("Binding.class")) {
                continue;
            }
            Class<?> cls = Class.forName("com.zenvedex.sunk.wifi.databinding." + name.replace(".class", ""));
            Method inflate;
            try {
                inflate = cls.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            } catch (NoSuchMethodException e) {
                continue;
            }
            ViewBinding binding = (ViewBinding) inflate.invoke(null, inflater, null, false);
            assertNotNull(name, binding.getRoot());
            count++;
        }
        assertEquals(50, count);
    }
}
