/*
 * Checks the application class and the splash screen's notification-permission flow under
 * Robolectric. The splash helper runs only onCreate, so each test starts from a created screen and
 * drives the rationale path itself. One test turns notifications off and calls
 * checkNotificationPermission, and the other feeds a refusal to PermissionResultCallback. Each
 * expects the dialog kept in permissionDialog to be showing and its positive button to start
 * another activity.
 */
package com.evvelio.wjbet.web;

import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.analytics.ActivityLifecycleTracker;
import app.analytics.PermissionResultCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppAndSplashTest {

    @Test
    public void appKeepsItsContextAndTracksActivities() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof App);
        assertSame(app, App.appContext);
        // Application keeps its registered lifecycle callbacks in a private list, so it is read by
        // reflection to find the ActivityLifecycleTracker the app must have registered.
        List<?> callbacks = ReflectionHelpers.getField(app, "mActivityLifecycleCallbacks");
        assertTrue(callbacks.stream().anyMatch(c -> c instanceof ActivityLifecycleTracker));
    }

    /** A splash screen past onCreate's permission request (its permission name is hidden) with homeUrl set. */
    public static SplashActivity splash() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class);
        // Only create() is run, so start and resume never happen; the exception it throws is
        // expected, and get() still returns the created activity.
        try {
            controller.create();
        } catch (IllegalArgumentException expected) {
        }
        return controller.get();
    }

    @Test
    public void notificationsOffShowRationaleWhosePositiveButtonOpensSettings() {
        SplashActivity activity = splash();
        // With notifications reported off, checkNotificationPermission takes the branch that shows
        // the rationale dialog.
        shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        activity.checkNotificationPermission();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertSame(activity.permissionDialog, dialog);
        assertTrue(dialog.isShowing());
        activity.permissionDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // AlertDialog delivers a button's click to its listener through the main looper, so queued
        // work is run before the started intent is read.
        ShadowLooper.idleMainLooper();
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void refusedPermissionShowsTheRationale() {
        SplashActivity activity = splash();
        new PermissionResultCallback(activity).onActivityResult(false);
        AlertDialog dialog = activity.permissionDialog;
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        activity.permissionDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }
}
