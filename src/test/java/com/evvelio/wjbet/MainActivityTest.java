/*
 * Checks that MainActivity shows one Compose text, "Android!". The texts helper walks the window's
 * views from the decor view and gives each Compose root's semantics tree to AppStart.composeTexts,
 * which adds the texts it finds to the shared list.
 */
package com.evvelio.wjbet;

import androidx.compose.ui.platform.ViewRootForTest;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Depth-first walk that stops at a Compose root and reads its semantics tree instead of child
     * views; a view that is neither a Compose root nor a group adds nothing.
     */
    private static void texts(View root, List<String> out) {
        if (root instanceof ViewRootForTest) {
            AppStart.composeTexts(((ViewRootForTest) root).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts(((ViewGroup) root).getChildAt(i), out);
            }
        }
    }

    @Test
    public void showsTheGreetingInTheTheme() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work still queued on the main looper, so the composition has settled before its
        // texts are read.
        ShadowLooper.idleMainLooper();
        List<String> shown = new ArrayList<>();
        texts(activity.getWindow().getDecorView(), shown);
        assertEquals(List.of("Android!"), shown);
    }
}
