package com.pelvobex.gao7wallpaper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.pelvobex.gao7wallpaper.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** The launcher's splash gets no ad and goes on to the main shell, whose home tab loads the feed. */
    @Test
    public void launcherOpensHomeFeedAndBackTwiceLeaves() {
        Activity activity = AppHost.launch();
        assertTrue(activity instanceof MainActivity);
        List<String> texts = AppHost.texts(activity);
        assertTrue(texts.toString(), texts.containsAll(List.of("Home", "Search", "Me")));
        // a carousel title, a category and the consent dialog, from the stand-in server and the app's own resources
        assertTrue(texts.toString(), texts.contains("夏日") && texts.contains("风景") && texts.contains("Agree"));
        assertTrue(AppHost.server().received().stream().anyMatch(r -> r.path.equals("/AndroidOriginal/HomeInit")));

        activity.onBackPressed();
        AppHost.settle();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        AppHost.settle();
        assertTrue(activity.isFinishing());
    }
}
