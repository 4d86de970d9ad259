/*
 * Inflates every generated ViewBinding class found under the databinding package of the test class
 * path, using the app theme. Each class's static inflate(LayoutInflater) is called reflectively,
 * and its root must be non-null. Every failure is gathered instead of stopping at the first one,
 * and the test then fails with all of them listed. It also requires at least one binding to have
 * inflated.
 */
package com.belbedor.learn.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.belbedor.learn.R;

import java.io.File;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every binding class in the build inflates its layout: the root and each bound view are there, of the bound class. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

  @Test
  public void everyBindingInflatesItsLayout() throws Exception {
    LayoutInflater inflater = LayoutInflater.from(
        new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    List<String> failed = new ArrayList<>();
    int count = 0;
    List<String> names = new ArrayList<>();
    // Each classpath root can hold this package, so the file names of all the matching directories
    // are merged.
    for (URL url : Collections.list(getClass().getClassLoader().getResources("com/belbedor/learn/databinding"))) {
      names.addAll(Arrays.asList(new File(url.toURI()).list()));
    }
    for (String name : names) {
      // Only names ending in Binding.class are taken; nested classes such as FooBinding$1.class
      // are skipped.
      if (!name.endsWith("Binding.class")) {
        continue;
      }
      Class<?> type = Class.forName("com.belbedor.learn.databinding." + name.replace(".class", ""));
      try {
        // inflate is a static method, so it is invoked with a null receiver and the themed
        // inflater.
        ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
        assertNotNull(binding.getRoot());
        count++;
      } catch (ReflectiveOperationException | RuntimeException e) {
        // Method.invoke wraps the layout's own error in an InvocationTargetException, so its cause
        // is reported when there is one.
        Throwable cause = e.getCause() != null ? e.getCause() : e;
        failed.add(type.getSimpleName() + ": " + cause);
      }
    }
    assertTrue(String.join("\n", failed), failed.isEmpty());
    // Guards against the loop finding no bindings, which would otherwise pass with an empty
    // failure list.
    assertTrue(count > 0);
  }
}
