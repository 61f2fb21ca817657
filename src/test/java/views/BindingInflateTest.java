/*
 * Robolectric tests for the view-binding classes. One test scans the compiled classes for
 * ViewBinding implementations and calls every public static inflate method it can build arguments
 * for, collecting each failure's root cause instead of stopping at the first. The other tests
 * check the message bind gives when a required view is absent, and which views ViewFinder's
 * lookups reach. inflater() supplies a themed activity's inflater to all three tests, and
 * bindingClasses() with collect() finds the classes by walking the directory that holds
 * ViewFinder.class.
 */
package views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.binding.ItemCpBinding;
import databinding.FragmentCpMicSeatLayoutBinding;
import databinding.FragmentRoomPkMicLayoutBinding;

import com.cheers.samer.R;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {

  /** An activity's inflater, so layouts that host fragments inflate as their screens do. */
  private LayoutInflater inflater() {
    ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
    // The theme is set before setup(), which runs onCreate, so it is in place for the activity and
    // for layouts that resolve theme attributes.
    controller.get().setTheme(R.style.AppTheme);
    return LayoutInflater.from(controller.setup().get());
  }

  /** Every binding in the build that inflates its own layout gets all the views it looks up. */
  @Test
  public void everyBindingInflatesItsLayout() throws Exception {
    LayoutInflater inflater = inflater();
    List<String> failures = new ArrayList<>();
    int inflated = 0;
    for (Class<?> type : bindingClasses()) {
      // Their layouts place the PK and CP seat fragments, which only a RoomActivity hosts; RoomPkJobTest and
      // RoomSeatJobTest open them in a room.
      if (type == FragmentRoomPkMicLayoutBinding.class || type == FragmentCpMicSeatLayoutBinding.class) {
        continue;
      }
      // Only public static methods whose names start with inflate are tried; bind and instance
      // methods are skipped.
      for (Method method : type.getDeclaredMethods()) {
        if (!Modifier.isStatic(method.getModifiers()) || !Modifier.isPublic(method.getModifiers())
            || !method.getName().startsWith("inflate")) {
          continue;
        }
        // A null argument list means this test cannot build the method's parameters, so the method
        // is skipped rather than counted as a failure.
        Object[] args = arguments(method, inflater);
        if (args == null) {
          continue;
        }
        try {
          // The receiver is null because the method is static.
          Object binding = method.invoke(null, args);
          assertNotNull(type.getName(), binding);
          assertNotNull(type.getName(), ((ViewBinding) binding).getRoot());
          inflated++;
        } catch (InvocationTargetException e) {
          // Walks to the innermost cause, since inflation errors arrive wrapped (InflateException
          // around the real exception), so each report names what actually went wrong.
          Throwable cause = e.getCause();
          while (cause.getCause() != null) {
            cause = cause.getCause();
          }
          failures.add(type.getName() + "." + method.getName() + ": " + cause);
        }
      }
    }
    // Keeps a scan that finds nothing from passing the failure check vacuously.
    assertTrue("no binding inflated", inflated > 0);
    // All failures are reported together, one per line, as the assertion message.
    assertEquals(String.join("\n", failures), 0, failures.size());
  }

  /** A layout that lacks a looked-up view fails with the resource name of the first missing id. */
  @Test
  public void missingViewIsNamed() {
    FrameLayout root = new FrameLayout(inflater().getContext());
    try {
      // A bare FrameLayout has none of the item's views, so bind fails on the first id it looks
      // up.
      ItemCpBinding.bind(root);
      fail("bound a layout without its views");
    } catch (NullPointerException e) {
      assertEquals("Missing required view with ID: com.cheers.samer:id/imgEmpty", e.getMessage());
    }
  }

  /** Lookups search the root's descendants, at any depth, but never the root itself. */
  @Test
  public void finderSearchesDescendantsOnly() {
    Context context = inflater().getContext();
    FrameLayout root = new FrameLayout(context);
    // The root carries an id too, so a lookup for that id would show whether the root itself is
    // searched.
    root.setId(R.id.tvEmptyTips);
    FrameLayout middle = new FrameLayout(context);
    TextView deep = new TextView(context);
    deep.setId(R.id.tvNodata);
    middle.addView(deep);
    root.addView(middle);

    assertSame(deep, ViewFinder.findViewByIdRecursive(R.id.tvNodata, root));
    // Null because only the root has this id.
    assertNull(ViewFinder.findChildView(R.id.tvEmptyTips, root));
    // deep has no children, so even its own id is not found.
    assertNull(ViewFinder.findChildView(R.id.tvNodata, deep));
  }

  /**
   * Returns null unless the first parameter is a LayoutInflater and there are at most three
   * parameters, each later one a boolean or a ViewGroup type. For example, inflate(LayoutInflater,
   * ViewGroup, boolean) gets the inflater, a new FrameLayout and false.
   */
  private static Object[] arguments(Method method, LayoutInflater inflater) throws Exception {
    Class<?>[] params = method.getParameterTypes();
    if (params.length == 0 || params[0] != LayoutInflater.class || params.length > 3) {
      return null;
    }
    Object[] args = new Object[params.length];
    args[0] = inflater;
    for (int i = 1; i < params.length; i++) {
      if (params[i] == boolean.class) {
        // false, so the inflated root is not attached to the parent built for it.
        args[i] = false;
      } else if (ViewGroup.class.isAssignableFrom(params[i])) {
        // An abstract type such as ViewGroup cannot be constructed, so a FrameLayout is used; a
        // concrete type is built through its Context constructor, and the test throws if it has
        // none.
        Class<?> parent = Modifier.isAbstract(params[i].getModifiers()) ? FrameLayout.class : params[i];
        Object group = parent.getConstructor(Context.class).newInstance(inflater.getContext());
        // RecyclerView throws when asked for layout params without a layout manager, and inflating
        // with a parent asks it for them.
        if (group instanceof RecyclerView) {
          ((RecyclerView) group).setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        }
        args[i] = group;
      } else {
        return null;
      }
    }
    return args;
  }

  /** The binding classes compiled into the build: every class of the app's own that is a ViewBinding with an inflate method. */
  private static List<Class<?>> bindingClasses() throws Exception {
    // ViewFinder.class sits in package views, so two parent steps reach the root of the compiled
    // classes; this needs them as files in a directory.
    File marker = new File(ClassLoader.getSystemResource("views/ViewFinder.class").toURI());
    File root = marker.getParentFile().getParentFile();
    List<Class<?>> found = new ArrayList<>();
    collect(root, root, found);
    return found;
  }

  private static void collect(File root, File dir, List<Class<?>> found) throws Exception {
    File[] files = dir.listFiles();
    if (files == null) {
      return;
    }
    for (File file : files) {
      if (file.isDirectory()) {
        collect(root, file, found);
        continue;
      }
      // The relative path uses forward slashes, e.g. app/binding/ItemCpBinding.class, which
      // becomes the class name app.binding.ItemCpBinding below.
      String path = root.toURI().relativize(file.toURI()).getPath();
      if (!path.endsWith(".class") || path.startsWith("androidx/") || path.startsWith("com/google/")) {
        continue;
      }
      // ISO-8859-1 maps each byte to one char, so a plain substring test finds names in the class
      // file; this cheap filter avoids loading classes that cannot be bindings.
      String bytes = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
      if (!bytes.contains("inflate") || !bytes.contains("androidx/viewbinding/ViewBinding")) {
        continue;
      }
      String className = path.substring(0, path.length() - ".class".length()).replace('/', '.');
      // false loads the class without running its static initializers.
      Class<?> type = Class.forName(className, false, BindingInflateTest.class.getClassLoader());
      // The byte search only suggests a binding; this keeps concrete classes that actually
      // implement ViewBinding and drops those that merely mention it.
      if (ViewBinding.class.isAssignableFrom(type) && !type.isInterface()) {
        found.add(type);
      }
    }
  }
}
