/*
 * Starts one activity under Robolectric from a built intent, runs its lifecycle through setup, and
 * idles the main looper. It then prints what is visible: View texts and Compose semantics texts in
 * tree order, the latest showing dialog, the toast count, each started activity, and whether the
 * activity finished. Errors during start are printed rather than thrown, so the report still runs.
 */
package com.evvelio.wjbet;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (not a test; surefire skips it unless named): starts the app under Robolectric through
 * App and an activity (-Dactivity, the launcher SplashActivity by default) with intent extras
 * (-Dextras=key=value,key=value; a key may be empty), then prints what the screen shows and saves it as
 * -Dscreenshot (target/screen.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Any activity class of the app can be named, and it must be a subclass of Activity.
        String name = System.getProperty("activity", "com.evvelio.wjbet.web.SplashActivity");
        Intent intent = new Intent().setClassName(app, name);
        // An empty property splits to one empty string, which has no '=' and is skipped. So are
        // pairs without '='.
        for (String pair : System.getProperty("extras", "").split(",")) {
            int at = pair.indexOf('=');
            if (at >= 0) {
                // Only the first '=' splits, so "u=a=b" puts value "a=b" under key "u", and "=x"
                // puts "x" under the empty key.
                intent.putExtra(pair.substring(0, at), pair.substring(at + 1));
            }
        }
        System.out.println("== started " + name);
        // A class that is not an Activity fails here, before the try block, so the error is not
        // caught.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent);
        // Taken before setup so the report can use the instance even if setup throws.
        Activity activity = controller.get();
        try {
            // setup runs create, start, resume and makes the activity visible. Idling then runs
            // the tasks that posted.
            controller.setup();
            ShadowLooper.idleMainLooper();
        } catch (Throwable t) {
            System.out.println("== exception: " + t);
            for (StackTraceElement frame : t.getStackTrace()) {
                // Only the first frame from the app's own packages is printed, which points at the
                // failing app code.
                if (frame.getClassName().startsWith("com.evvelio")) {
                    System.out.println("   at " + frame);
                    break;
                }
            }
            // Walks the whole cause chain, one line per cause.
            for (Throwable cause = t.getCause(); cause != null; cause = cause.getCause()) {
                System.out.println("   caused by: " + cause);
            }
        }
        // The window can be null if start failed early, and then no texts or screenshot are
        // produced.
        if (activity.getWindow() != null) {
            System.out.println("== screen texts:");
            print(activity.getWindow().getDecorView());
            shoot(activity.getWindow().getDecorView());
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog:");
            print(dialog.getWindow().getDecorView());
        }
        // Toasts are recorded on the application's shadow, so this counts toasts from every
        // activity.
        List<Toast> toasts = shadowOf(app).getShownToasts();
        if (!toasts.isEmpty()) {
            System.out.println("== toasts: " + toasts.size() + ", latest: " + ShadowToast.getTextOfLatestToast());
        }
        Intent started;
        // Each call removes one intent from the queue, so the loop prints every started activity
        // once.
        while ((started = shadowOf(app).getNextStartedActivity()) != null) {
            System.out.println("== started activity: " + started.getComponent() + " " + started.getExtras());
        }
        // True when the activity called finish, for example after handing off to another screen.
        if (activity.isFinishing()) {
            System.out.println("== " + name + " finished");
        }
    }

    private static void print(View view) {
        // Both INVISIBLE and GONE stop the walk for the whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        // A Compose host view has no child Views for its texts, so its semantics tree is read
        // instead.
        if (view instanceof ViewRootForTest) {
            List<String> texts = new ArrayList<>();
            composeTexts(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), texts);
            texts.forEach(text -> System.out.println("   Text: " + text));
        }
        // Children are visited in index order, so output follows the view tree depth-first.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** The texts a composition shows, in order. */
    static void composeTexts(SemanticsNode node, List<String> out) {
        // getOrNull returns null for nodes without a Text property, which only get their children
        // visited.
        List<?> texts = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (texts != null) {
            texts.forEach(text -> out.add(text.toString()));
        }
        // Unmerged children in order, parent texts first.
        for (SemanticsNode child : node.getChildren()) {
            composeTexts(child, out);
        }
    }

    private static void shoot(View view) throws Exception {
        // A width of 0 means the view was never laid out, so it is measured and laid out at
        // exactly 320 by 470.
        if (view.getWidth() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 320, 470);
        }
        int width = view.getWidth();
        int height = view.getHeight();
        // Draws the laid-out view into a bitmap of the same size.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        String file = System.getProperty("screenshot", "target/screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot " + file + " (" + width + "x" + height + ")");
    }
}
