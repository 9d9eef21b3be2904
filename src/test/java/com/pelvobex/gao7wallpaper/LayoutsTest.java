/*
 * Inflates every layout XML in the main resource folder, in an app context wrapped in the app
 * theme. Each file name is turned into its R.layout id by reflection. Failures are collected
 * rather than stopping the loop, so one run reports them all.
 */
package com.pelvobex.gao7wallpaper;

import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    /** Every layout the app names inflates in the app's theme (a missing view class or attribute fails here). */
    @Test
    public void everyLayoutInflatesInTheAppTheme() throws ReflectiveOperationException {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failed = new ArrayList<>();
        // The path is relative to the working directory; if it is not found, list() returns null
        // and the next line throws.
        String[] files = new File("src/main/res/layout").list();
        // Keeps a wrong or empty folder from passing with nothing checked.
        assertTrue(files.length > 100);
        for (String file : files) {
            // For example, "main.xml" becomes "main", matching the R.layout field name.
            String name = file.replace(".xml", "");
            try {
                // The parent lets the root's layout params resolve without attaching. A file with
                // no matching field throws NoSuchFieldException, which ends the test instead of
                // being collected.
                inflater.inflate(R.layout.class.getField(name).getInt(null), new FrameLayout(context), false);
            } catch (RuntimeException e) {
                // Only runtime errors, such as inflation failures, are gathered here.
                failed.add(name + ": " + e);
            }
        }
        assertTrue(String.join("\n", failed), failed.isEmpty());
    }
}
