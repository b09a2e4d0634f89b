/*
 * Finds each binding class by listing the files ending in Binding.java under the two package
 * folders. It loads each class by name and calls its static inflate(LayoutInflater, ViewGroup,
 * boolean) with a fresh FrameLayout as the parent. A binding passes when its root and every public
 * instance field are non-null. Failures are collected rather than thrown, so one run reports all
 * of them together.
 */
package com.raldador.youzi.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Every binding class of the source tree inflates its layout: a root and each bound view. The
 * classes are found by listing the databinding folders, so a new binding is covered by itself.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {
    private static final String[] PACKAGES = {"com.raldador.youzi.databinding", "com.raldador.mhttl.databinding"};

    @Test
    public void everyBindingInflatesWithItsViews() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (String pkg : PACKAGES) {
            // The path is relative to the working directory, so the test must run from the module
            // folder. File.list returns null when the folder is absent, and assertNotNull then
            // fails with the package name.
            String[] files = new File("src/main/java/" + pkg.replace('.', '/')).list((dir, name) -> name.endsWith("Binding.java"));
            assertNotNull(pkg, files);
            for (String file : files) {
                // FooBinding.java becomes pkg.FooBinding by cutting the five characters of the
                // .java suffix.
                String name = pkg + "." + file.substring(0, file.length() - ".java".length());
                count++;
                try {
                    Class<?> type = Class.forName(name);
                    // With attachToRoot false, the inflated view is not added to the FrameLayout.
                    ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                            .invoke(null, inflater, new FrameLayout(activity), false);
                    assertNotNull("root", binding.getRoot());
                    for (Field field : type.getFields()) {
                        if (!Modifier.isStatic(field.getModifiers())) {
                            assertNotNull(field.getName(), field.get(binding));
                        }
                    }
                } catch (Throwable e) {
                    // Reflection wraps anything thrown inside inflate in an
                    // InvocationTargetException, so its cause is reported instead.
                    failures.add(name + ": " + (e instanceof InvocationTargetException ? e.getCause() : e));
                }
            }
        }
        // More than 100 classes must be found, so a listing that returns too few files fails here
        // rather than passing quietly.
        assertTrue("bindings found: " + count, count > 100);
        assertEquals(String.join("\n", failures), 0, failures.size());
    }
}
