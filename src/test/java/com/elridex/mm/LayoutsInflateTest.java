/*
 * Inflates every layout of the app under Robolectric and fails once, with a list naming each
 * layout that throws and its innermost cause. ViewBinding classes are found by listing their
 * source files and are inflated through their static inflate method with a themed activity's
 * inflater. Then every layout id field of four R classes is inflated directly. Fragments that a
 * layout adds are removed after each inflation, so the next layout starts with an empty fragment
 * manager.
 */
package com.elridex.mm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Every layout of the app inflates: through its committed ViewBinding (which checks each bound id
 * and view type), and every other layout that the four committed R classes name and the app holds.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {

    @Test
    public void everyLayoutInflates() throws Exception {
        List<String> failures = new ArrayList<>();
        // The path is relative, so the test must run with the module directory as its working
        // directory; if the directory is missing, list() returns null and the loop throws.
        File bindings = new File("src/main/java/com/elridex/mm/databinding");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).create().get();
        host.setTheme(R.style.AppThemeMaterialComponents);
        int count = 0;
        for (String name : bindings.list()) {
            Class<?> binding = Class.forName("com.elridex.mm.databinding." + name.replace(".java", ""));
            Method inflate = binding.getMethod("inflate", LayoutInflater.class, android.view.ViewGroup.class, boolean.class);
            try {
                assertNotNull(inflate.invoke(null, host.getLayoutInflater(), new FrameLayout(host), false));
                count++;
            } catch (Exception e) {
                failures.add(binding.getSimpleName() + ": " + rootCause(e));
            }
            removeFragments(host);
        }
        // Each file in the bindings directory is either counted or recorded as a failure, so this
        // sum equals the number of binding files; adding or removing a binding means changing the
        // expected value.
        assertEquals(116, count + failures.size());
        for (Class<?> r : new Class<?>[]{com.elridex.mm.R.layout.class, com.eltalor.lib.R.layout.class,
                com.danikula.videocache.R.layout.class, com.smart.photo.R.layout.class}) {
            for (Field field : r.getFields()) {
                int id = field.getInt(null);
                // Ids that this app's resources do not hold are skipped rather than reported as
                // failures.
                try {
                    host.getResources().getResourceEntryName(id);
                } catch (Resources.NotFoundException absent) {
                    continue;
                }
                try {
                    host.getLayoutInflater().inflate(id, new FrameLayout(host), false);
                } catch (Exception e) {
                    failures.add(field.getName() + ": " + rootCause(e));
                }
                removeFragments(host);
            }
        }
        assertEquals("layouts that fail to inflate", new ArrayList<String>(), failures);
    }

    /** A layout's fragment (the dazi carousel) may be inflated only once per activity. */
    private static void removeFragments(FragmentActivity host) {
        FragmentManager fragments = host.getSupportFragmentManager();
        for (Fragment fragment : fragments.getFragments()) {
            fragments.beginTransaction().remove(fragment).commitNow();
        }
    }

    /**
     * Follows getCause to the end, so the report names the underlying exception rather than
     * reflection's InvocationTargetException or an inflation wrapper.
     */
    private static String rootCause(Throwable e) {
        while (e.getCause() != null) {
            e = e.getCause();
        }
        return e.toString();
    }
}
