/*
 * Checks under Robolectric that the running application is the same object ContextHolder hands out
 * as the app context, and that MenuActivity fills the system content frame once it is set up.
 */
package com.pelvobex.gao7wallpaper;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.pelvobex.gao7wallpaper.activity.MenuActivity;
import com.pelvobex.gao7wallpaper.utils.ContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void applicationStartsAndMenuActivityShowsItsLayout() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertSame(app, ContextHolder.getAppContext());
        // setup() takes the activity through create, start, postCreate, resume and visible, so its
        // layout is in place before the checks.
        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class).setup().get();
        assertNotNull(activity.findViewById(android.R.id.content));
        assertTrue(((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildCount() > 0);
    }
}
