/*
 * Inflates each XML file in the layout folder into a FrameLayout under a set-up AppCompatActivity,
 * then walks src/main/java for _ViewBinding sources and checks every Utils binding call in them
 * against the views of the layouts their target class names. Inflation runs first and fills the
 * inflated map, which the binding checks read, so a layout that fails to inflate also shows its
 * bound views as missing. Both passes add to the faults list instead of stopping, and one
 * assertion at the end reports them all. superFile follows extends chains both for layout names
 * and for base bindings.
 */
package com.rentenix.park.res;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.rentenix.park.R;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Every layout of src/main/res/layout inflates in an AppCompat activity, and every view that a
 * _ViewBinding binds is in the layouts its class (and its base classes) use, with the bound type.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    /**
     * Relative, so it resolves against the working directory, which must be the module directory;
     * resolve also cuts this path's length off binding paths.
     */
    private static final File JAVA = new File("src/main/java");
    /**
     * Group 1 is the Utils method, group 2 the id name and group 3 the optional class argument,
     * simple or qualified; with no class argument group 3 is null.
     */
    private static final Pattern BIND = Pattern.compile(
            "Utils\\.(\\w+)\\((?:source|view), R\\.id\\.(\\w+), \"[^\"]*\"(?:, ([\\w.]+)\\.class)?\\)");
    /**
     * A plain text match, so an R.layout reference inside a comment counts too.
     */
    private static final Pattern LAYOUT = Pattern.compile("R\\.layout\\.(\\w+)");

    /**
     * Maps a layout name to the FrameLayout it was inflated into; only layouts that inflated
     * become keys.
     */
    private final Map<String, ViewGroup> inflated = new HashMap<>();
    private final List<String> faults = new ArrayList<>();

    @Test
    public void layoutsInflateAndHoldTheBoundViews() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (File xml : new File("src/main/res/layout").listFiles()) {
            String name = xml.getName().replace(".xml", "");
            try {
                FrameLayout parent = new FrameLayout(activity);
                // The R.layout field is looked up by file name; a file with no such field throws
                // and is recorded below.
                inflater.inflate(R.layout.class.getField(name).getInt(null), parent, true);
                inflated.put(name, parent);
            } catch (Exception | Error e) {
                // Error is caught as well as Exception, so a class that fails to load during
                // inflation is reported instead of ending the test.
                faults.add("layout " + name + " does not inflate: " + e);
            }
        }
        List<File> bindings = new ArrayList<>();
        try (Stream<java.nio.file.Path> files = Files.walk(JAVA.toPath())) {
            files.filter(p -> p.toString().endsWith("_ViewBinding.java")).forEach(p -> bindings.add(p.toFile()));
        }
        for (File binding : bindings) {
            String target = binding.getName().replace("_ViewBinding.java", "");
            // Nested targets read their outer source, e.g. Adapter$Holder maps to Adapter.java.
            File classFile = new File(binding.getParentFile(), target.replaceAll("\\$.*", "") + ".java");
            String classSrc = read(classFile);
            // Only top-level targets are skipped, e.g. a source declaring abstract class
            // BaseActivity when its own binding comes up here.
            if (!target.contains("$") && classSrc.contains("abstract class " + target)) {
                continue; // a base binding: checked through its subclasses' bindings
            }
            List<View> views = new ArrayList<>();
            // For a nested target this gathers every layout the outer file names.
            for (String layout : layoutsOf(classFile)) {
                if (inflated.containsKey(layout)) {
                    collect(inflated.get(layout), views);
                }
            }
            // superFile with the _ViewBinding suffix climbs to the binding of the class named
            // after extends; each base binding is checked against this target's views and reported
            // under its name.
            for (File b = binding; b != null; b = superFile(b, "_ViewBinding")) {
                checkBinding(b, target, views);
            }
        }
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    private void checkBinding(File binding, String target, List<View> views) throws Exception {
        String src = read(binding);
        Matcher m = BIND.matcher(src);
        while (m.find()) {
            // An id name absent from R.id throws out of the test instead of becoming a fault.
            int id = R.id.class.getField(m.group(2)).getInt(null);
            Class<?> type = m.group(3) == null ? View.class : resolve(m.group(3), src, binding);
            boolean present = false;
            boolean typed = false;
            for (View v : views) {
                if (v.getId() == id) {
                    present = true;
                    // OR over every view with the id, so one view of the right type is enough when
                    // the id repeats across layouts.
                    typed |= type.isInstance(v);
                }
            }
            // Optional bindings fail only when the view is present with the wrong type; every
            // other call fails unless some view has both the id and the type, e.g. a required id
            // absent from all layouts gives missing.
            if (m.group(1).equals("findOptionalViewAsType") ? present && !typed : !typed) {
                faults.add(target + ": R.id." + m.group(2) + (present ? " is not a " + type.getSimpleName() : " missing"));
            }
        }
    }

    /** The layouts named in a class's source and in the sources of its base classes. */
    private Set<String> layoutsOf(File classFile) throws Exception {
        Set<String> layouts = new LinkedHashSet<>();
        // The walk ends when a base class is not found under src/main/java, e.g. a platform or
        // library superclass.
        for (File f = classFile; f != null; f = superFile(f, "")) {
            Matcher m = LAYOUT.matcher(read(f));
            while (m.find()) {
                layouts.add(m.group(1));
            }
        }
        return layouts;
    }

    /** The source of the class that a source's first "extends X" names, when it is in src/main/java. */
    private static File superFile(File file, String suffix) throws Exception {
        // With the _ViewBinding suffix, \w+ backtracks so group 1 is the base target name; the
        // word boundary stops a longer class name from matching.
        Matcher m = Pattern.compile("class \\S+ extends (\\w+)" + suffix + "\\b").matcher(read(file));
        if (!m.find()) {
            return null;
        }
        String name = m.group(1) + suffix;
        File same = new File(file.getParentFile(), name + ".java");
        // The same package is tried before imports; wildcard imports are not resolved, so they end
        // the walk.
        if (same.exists()) {
            return same;
        }
        Matcher imp = Pattern.compile("import ([\\w.]+)\\." + name + ";").matcher(read(file));
        File imported = imp.find() ? new File(JAVA, (imp.group(1) + "." + name).replace('.', '/') + ".java") : null;
        return imported != null && imported.exists() ? imported : null;
    }

    private Class<?> resolve(String type, String src, File binding) throws Exception {
        ClassLoader loader = getClass().getClassLoader();
        if (type.contains(".")) {
            // Loaded without running static initializers.
            return Class.forName(type, false, loader);
        }
        Matcher imp = Pattern.compile("import ([\\w.]+\\." + type + ");").matcher(src);
        if (imp.find()) {
            return Class.forName(imp.group(1), false, loader);
        }
        // Falls back to the binding's own package, taken from its directory below src/main/java,
        // e.g. com/rentenix/park/ui becomes com.rentenix.park.ui.
        String pkg = binding.getParentFile().getPath().substring(JAVA.getPath().length() + 1).replace('/', '.');
        return Class.forName(pkg + "." + type, false, loader);
    }

    private static void collect(View view, List<View> out) {
        // Pre-order, and the root FrameLayout itself is included.
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static String read(File f) throws Exception {
        return new String(Files.readAllBytes(f.toPath()), "UTF-8");
    }
}
