/*
 * A parameterized test with one case per generated binding class, found by listing the binding
 * sources under the module's source tree, plus six layouts inflated without a binding. Each case
 * inflates under the app theme through a ContextThemeWrapper. Binding cases call the class's
 * static inflate by reflection, then check the root and every public instance field for null.
 * Layout cases look the layout up by name and inflate it directly.
 */
package com.zalbevik.app.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zalbevik.app.R;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.RuntimeEnvironment;

/**
 * Every view binding of the app (activities, fragments, dialogs, items) inflates its layout under
 * the app theme: bind() throws if a bound view is missing or of another type. Then the layouts the
 * app inflates without a binding.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class BindingsTest {
  private static final String PACKAGE = "com.zalbevik.app.databinding";

  @Parameters(name = "{0}")
  public static Collection<Object[]> layouts() {
    // Relative to the working directory, so the tests must run from the module root.
    File dir = new File("src/main/java/" + PACKAGE.replace('.', '/'));
    String[] files = dir.list((d, name) -> name.endsWith("Binding.java"));
    // File.list returns null when the directory does not exist.
    assertNotNull("no directory " + dir.getAbsolutePath(), files);
    // Sorted so the cases and their names come out in the same order on every run.
    Arrays.sort(files);
    List<Object[]> all = new ArrayList<>();
    for (String file : files) {
      all.add(new Object[] {file.substring(0, file.length() - ".java".length())});
    }
    // Guards against a directory that exists but holds only a few bindings, which would pass with
    // almost nothing tested.
    assertTrue("too few bindings found: " + all.size(), all.size() > 90);
    for (String layout : new String[] {"item_slider", "new_spinner_view", "new_spinner_drop_item",
        "dialog_list", "image_view_pager_item", "action_bar_notification"}) {
      // The "layout/" prefix marks a case inflated by resource name, since these layouts have no
      // binding class.
      all.add(new Object[] {"layout/" + layout});
    }
    return all;
  }

  private final String name;

  public BindingsTest(String name) {
    this.name = name;
  }

  @Test
  public void inflatesUnderAppTheme() throws Exception {
    ContextThemeWrapper themed =
        new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    LayoutInflater inflater = LayoutInflater.from(themed);
    FrameLayout parent = new FrameLayout(themed);
    if (name.startsWith("layout/")) {
      // substring(7) strips "layout/"; getIdentifier returns 0 when no layout has that name.
      int id = themed.getResources().getIdentifier(name.substring(7), "layout", "com.zalbevik.app");
      assertTrue(name + " not found", id != 0);
      // The parent supplies layout params but is not attached to, as the bindings do with false.
      assertNotNull(inflater.inflate(id, parent, false));
      return;
    }
    Class<?> cls = Class.forName(PACKAGE + "." + name);
    Method inflate = cls.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
    Object binding;
    try {
      binding = inflate.invoke(null, inflater, parent, false);
    } catch (InvocationTargetException e) {
      // Unwraps the reflection wrapper, so the report shows the binding's own exception, such as
      // one from bind() for a missing view.
      throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
    }
    assertNotNull(cls.getMethod("getRoot").invoke(binding));
    // getFields returns public fields only; static ones are skipped as they belong to no inflated
    // instance.
    for (Field field : cls.getFields()) {
      if (!Modifier.isStatic(field.getModifiers())) {
        assertNotNull(name + "." + field.getName(), field.get(binding));
      }
    }
  }
}
