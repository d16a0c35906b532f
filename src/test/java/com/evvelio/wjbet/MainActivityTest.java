package com.evvelio.wjbet;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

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

    private static void texts(Object root, List<String> out) {
        if (root instanceof ViewRootForTest) {
            texts(((ViewRootForTest) root).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts(((ViewGroup) root).getChildAt(i), out);
            }
        } else if (root instanceof SemanticsNode) {
            List<?> text = SemanticsConfigurationKt.getOrNull(((SemanticsNode) root).getConfig(), SemanticsProperties.INSTANCE.getText());
            if (text != null) {
                text.forEach(t -> out.add(t.toString()));
            }
            ((SemanticsNode) root).getChildren().forEach(child -> texts(child, out));
        }
    }

    @Test
    public void showsTheGreetingInTheTheme() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        List<String> shown = new ArrayList<>();
        texts(activity.getWindow().getDecorView(), shown);
        assertEquals(List.of("Android!"), shown);
    }
}
