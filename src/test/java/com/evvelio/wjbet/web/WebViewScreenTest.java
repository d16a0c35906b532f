/*
 * Drives WebViewActivity and the client, listener and bridge objects it hands to its WebView. Each
 * is built around the activity and called directly, and results are read from the activity's
 * fields and Robolectric's shadows. Before each test, open builds a fresh screen whose web view
 * has loaded ADDRESS.
 */
package com.evvelio.wjbet.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AlertDialog;

import app.analytics.AdjustJsBridge;
import app.analytics.DialogClickListener;
import app.analytics.FileChooserResultCallback;
import app.analytics.WebPageClient;
import app.analytics.WebViewChromeClient;
import app.analytics.WebViewDownloadListener;
import app.analytics.WebViewFocusListener;
import app.analytics.WebViewKeyListener;

import com.evvelio.jili277.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebViewScreenTest {
    /**
     * Passed as the urlExtraKey extra. The home and Enter checks expect ADDRESS to be loaded
     * again, so the tests rely on initialUrl holding it.
     */
    private static final String ADDRESS = "https://site.test/start";
    private WebViewActivity activity;

    /**
     * The screen created with an address; onCreate stops at the input-method service (its name is hidden), so
     * the views are looked up and the listeners set here as onCreate goes on to do.
     */
    @Before
    public void open() {
        ActivityController<WebViewActivity> controller = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra(WebViewActivity.urlExtraKey, ADDRESS));
        try {
            controller.create();
        } catch (NullPointerException expected) {
        }
        activity = controller.get();
        activity.webView = activity.findViewById(R.id.webView);
        activity.urlEditText = activity.findViewById(R.id.textUrl);
        activity.startButton = activity.findViewById(R.id.btnStart);
        activity.progressBar = activity.findViewById(R.id.progressBar);
        activity.urlEditText.setOnFocusChangeListener(new WebViewFocusListener(activity, 1));
        activity.urlEditText.setOnKeyListener(new WebViewKeyListener(activity));
        // The activity is its own click handler, and onClick chooses the action by the view
        // clicked, as navigationButtons shows with goHome, goBack and startButton.
        activity.startButton.setOnClickListener(activity);
        activity.webView.loadUrl(activity.initialUrl);
    }

    /**
     * Tells the start button's states apart by the drawable resource the image was created from,
     * so they can be compared with R.drawable.go and R.drawable.refresh.
     */
    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void addressFieldShowsAddressOnFocusAndEnterLoadsHome() {
        assertEquals(ADDRESS, shadowOf(activity.webView).getLastLoadedUrl());
        activity.urlEditText.requestFocus();
        assertEquals(ADDRESS, activity.urlEditText.getText().toString());
        assertEquals(R.drawable.go, icon(activity.startButton));
        // Pressing Enter on text that is not an address clears focus and brings the refresh icon
        // back. The last URL loaded is still ADDRESS, so the text was not opened as a page.
        activity.urlEditText.setText("not an address");
        activity.urlEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertFalse(activity.urlEditText.hasFocus());
        assertEquals(R.drawable.refresh, icon(activity.startButton));
        assertEquals(ADDRESS, shadowOf(activity.webView).getLastLoadedUrl());
    }

    @Test
    public void navigationButtons() {
        // Another page is loaded first, so the goHome check shows ADDRESS being loaded again
        // rather than a page that never changed.
        activity.webView.loadUrl("https://site.test/other");
        activity.onClick(activity.findViewById(R.id.goHome));
        assertEquals(ADDRESS, shadowOf(activity.webView).getLastLoadedUrl());
        // Gives the shadow history, so a goBack guarded by canGoBack has somewhere to go.
        shadowOf(activity.webView).setCanGoBack(true);
        activity.onClick(activity.findViewById(R.id.goBack));
        assertEquals(1, shadowOf(activity.webView).getGoBackInvocations());
        activity.onClick(activity.startButton);
        assertEquals(1, shadowOf(activity.webView).getReloadInvocations());
    }

    @Test
    public void backTwiceLeaves() {
        activity.onBackPressed();
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /**
     * A main-frame GET with a user gesture, as from an ordinary link click; only the URL differs
     * between calls.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return new java.util.HashMap<>(); }
        };
    }

    @Test
    public void linksInsideTheSiteStayAndOthersAndDownloadsGoToOtherApps() {
        ReflectionHelpers.setField(activity, "primaryDomain", "https://site.test");
        WebPageClient client = new WebPageClient(activity);
        assertTrue(client.shouldOverrideUrlLoading(activity.webView, request("https://www.site.test/page")));
        assertEquals("https://www.site.test/page", shadowOf(activity.webView).getLastLoadedUrl());
        // Outside the site, the URL is not loaded in the web view but handed to another app as an
        // intent carrying it as data; the download below goes the same way.
        assertTrue(client.shouldOverrideUrlLoading(activity.webView, request("https://elsewhere.test/")));
        assertEquals(Uri.parse("https://elsewhere.test/"), shadowOf(activity).getNextStartedActivity().getData());
        new WebViewDownloadListener(activity).onDownloadStart("https://site.test/file.apk", "ua", "", "application/octet-stream", 10L);
        assertEquals(Uri.parse("https://site.test/file.apk"), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void progressAndTitle() {
        WebViewChromeClient client = new WebViewChromeClient(activity);
        // 40 is a mid-load value, so the bar shows it; at 100 the load is done and the bar is
        // hidden with GONE.
        client.onProgressChanged(activity.webView, 40);
        assertEquals(40, activity.progressBar.getProgress());
        assertEquals(ProgressBar.VISIBLE, activity.progressBar.getVisibility());
        client.onProgressChanged(activity.webView, 100);
        assertEquals(ProgressBar.GONE, activity.progressBar.getVisibility());
        client.onReceivedTitle(activity.webView, "Page");
        assertEquals("Page", activity.getTitle().toString());
        assertEquals("Page", activity.urlEditText.getText().toString());
    }

    @Test
    public void popUpDialogClosesFromItsButtonOrThePage() {
        // Pass 0 closes from the dialog's button, and pass 1 as the page would, through
        // onCloseWindow. Both must dismiss the dialog and destroy secondaryWebView.
        for (int close = 0; close < 2; close++) {
            // A fresh pop-up web view and dialog are made on each pass, as the previous pass left
            // them dismissed and destroyed.
            activity.secondaryWebView = new WebView(activity);
            activity.dialog = new AlertDialog.Builder(activity).create();
            activity.dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Close", new DialogClickListener(activity, 4));
            activity.dialog.show();
            if (close == 0) {
                activity.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                // The button's listener is called through the main looper, so queued work is run
                // before checking.
                ShadowLooper.idleMainLooper();
            } else {
                new WebViewChromeClient(activity).onCloseWindow(activity.secondaryWebView);
            }
            assertFalse(activity.dialog.isShowing());
            assertTrue(shadowOf(activity.secondaryWebView).wasDestroyCalled());
        }
    }

    @Test
    public void fileChooserHandsOnTheChosenFileOrNothing() {
        List<Object> received = new ArrayList<>();
        // Records the first chosen URI, or null when the chooser sends none, one entry per call.
        ValueCallback<Uri[]> callback = value -> received.add(value == null ? null : value[0]);
        // Returning true takes over the chooser request, and a chooser activity is started for a
        // result.
        assertTrue(new WebViewChromeClient(activity).onShowFileChooser(activity.webView, callback, null));
        assertNotNull(shadowOf(activity).getNextStartedActivityForResult());
        FileChooserResultCallback result = new FileChooserResultCallback(activity);
        Uri file = Uri.parse("content://files/1");
        // Both results reach the same callback in order, so received holds the file and then null.
        result.onActivityResult(new ActivityResult(Activity.RESULT_OK, new Intent().setData(file)));
        result.onActivityResult(new ActivityResult(Activity.RESULT_CANCELED, null));
        assertEquals(file, received.get(0));
        assertNull(received.get(1));
        assertNull(activity.filePathCallback);
    }

    @Test
    public void bridgeOpensScreensAndOtherApps() {
        AdjustJsBridge bridge = new AdjustJsBridge(activity);
        // activityContext is assigned here; the screens and apps the bridge opens are then read
        // from this activity's shadow.
        activity.activityContext = activity;
        bridge.openWebView("https://site.test/next");
        assertEquals(WebViewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // An intent: URI; the started intent takes its package from the fragment and is marked
        // BROWSABLE.
        bridge.openAndroid("intent://host/path#Intent;scheme=https;package=com.example.app;end");
        Intent other = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.example.app", other.getPackage());
        assertTrue(other.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertTrue(bridge.h5landing());
        assertThrows(NullPointerException.class, () -> bridge.trackEvent(null));
    }
}
