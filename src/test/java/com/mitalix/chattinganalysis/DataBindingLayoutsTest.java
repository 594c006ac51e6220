/*
 * Inflates every layout the generated data-binding mapper registers and collects the problems: a
 * binding that comes back null, or a public final view or nested-binding field left null. The
 * layout ids are the keys of the mapper's private static layoutIds array, read by reflection. All
 * problems are gathered first so a single failure lists every one.
 */
package com.mitalix.chattinganalysis;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataBindingLayoutsTest {

    @Test
    public void everyMappedLayoutBindsAllItsViews() throws Exception {
        // Wrapped in the app theme so layouts that use theme attributes can inflate.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        Field ids = DataBinderMapperImpl.class.getDeclaredField("layoutIds");
        ids.setAccessible(true);
        SparseIntArray layouts = (SparseIntArray) ids.get(null);
        List<String> nullSlots = new ArrayList<>();
        for (int i = 0; i < layouts.size(); i++) {
            String name = context.getResources().getResourceEntryName(layouts.keyAt(i));
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), layouts.keyAt(i), null, false);
            if (binding == null) {
                nullSlots.add(name);
                continue;
            }
            // Walks from the generated class up to, but not including, ViewDataBinding, so fields
            // declared in generated superclasses are checked as well.
            for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int m = f.getModifiers();
                    boolean slot = View.class.isAssignableFrom(f.getType()) || ViewDataBinding.class.isAssignableFrom(f.getType());
                    if (Modifier.isPublic(m) && Modifier.isFinal(m) && !Modifier.isStatic(m) && slot && f.get(binding) == null) {
                        nullSlots.add(name + "." + f.getName());
                    }
                }
            }
        }
        // The layout count and the null list share one condition, and the message shows both. A
        // mapper with a different number of layouts fails with that count visible.
        assertTrue(layouts.size() + " layouts; null: " + nullSlots, layouts.size() == 40 && nullSlots.isEmpty());
    }
}
