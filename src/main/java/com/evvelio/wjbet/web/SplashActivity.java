/*
 * Launch screen that decides when to move on to web content. onCreate reads the home URL from
 * resources, then gates on a runtime permission on API 33 and above, or otherwise on whether
 * notifications are enabled. After that gate, checkNetwork issues a request through RequestUtil
 * whose outcome goes to SplashActionCallback. A refusal leads to a non-cancelable dialog whose
 * buttons carry DialogClickListener codes 0 and 1, and openAppNotificationSettings sends the user
 * to system settings. onRestart dismisses any earlier dialog and repeats the check, so returning
 * from settings re-evaluates the state.
 */
package com.evvelio.wjbet.web;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.evvelio.jili277.R;

import util.StringHelper;

import app.analytics.DialogClickListener;
import app.analytics.PermissionResultCallback;
import app.analytics.RequestUtil;
import app.analytics.SplashActionCallback;
import app.analytics.SplashFallbackCallback;

@StabilityInferred(parameters = 0)
public final class SplashActivity extends AppCompatActivity {

    /**
     * Set only in onCreate from R.string.home_url, so it stays null before that.
     */
    public String homeUrl;
    public AlertDialog permissionDialog;
    /**
     * Final and assigned in the constructor, because an activity result launcher has to be
     * registered before the activity reaches the started state; the grant result goes to
     * PermissionResultCallback.
     */
    public final ActivityResultLauncher<String> permissionLauncher;

    public SplashActivity() {
        StringHelper.decode(new byte[]{}, new byte[]{});
        StringHelper.decode(new byte[]{}, new byte[]{});
        StringHelper.decode(new byte[]{}, new byte[]{});
        StringHelper.decode(new byte[]{}, new byte[]{});
        StringHelper.decode(new byte[]{}, new byte[]{});
        ActivityResultLauncher<String> registerForActivityResult = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PermissionResultCallback(this));

        StringHelper.checkNotNullExpressionValue(registerForActivityResult, StringHelper.decode(new byte[]{}, new byte[]{}));

        permissionLauncher = registerForActivityResult;
    }

    /**
     * Static helper that takes the activity explicitly. It passes url and data as two string
     * extras and finishes the splash, so pressing back from WebViewActivity does not return here.
     */
    public static final void openWebView(SplashActivity activity, String url, String data) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra(StringHelper.decode(new byte[]{}, new byte[]{}), url);
        intent.putExtra(StringHelper.decode(new byte[]{}, new byte[]{}), data);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Requests url with RequestUtil.urlSuffix appended and mode 1. The original url, data and
     * extra are passed to SplashFallbackCallback unchanged, so the unsuffixed url is still
     * available to it.
     */
    public static final void requestUrl(SplashActivity activity, String url, String data, String extra) {
        RequestUtil.submitWithListener(activity, new StringBuilder().append(url).append(RequestUtil.urlSuffix).toString(), 1, new SplashFallbackCallback(activity, url, data, extra));
    }

    public final void checkNotificationPermission() {
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(this);

        StringHelper.checkNotNullExpressionValue(notificationManagerCompat, StringHelper.decode(new byte[]{}, new byte[]{}));

        // With notifications already enabled there is nothing to ask for, so the flow goes
        // straight to the network check.
        if (notificationManagerCompat.areNotificationsEnabled()) {
            checkNetwork();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            // Kept in a field rather than a local so onRestart can dismiss it before a fresh
            // dialog is built.
            this.permissionDialog = builder.create();
            AlertDialog alertDialog = this.permissionDialog;
            if (alertDialog != null) {
                alertDialog.setTitle(StringHelper.decode(new byte[]{}, new byte[]{}));
            }
            AlertDialog alertDialog2 = this.permissionDialog;
            if (alertDialog2 != null) {
                alertDialog2.setMessage(StringHelper.decode(new byte[]{}, new byte[]{}));
            }
            AlertDialog alertDialog3 = this.permissionDialog;
            if (alertDialog3 != null) {
                alertDialog3.setButton(DialogInterface.BUTTON_POSITIVE, StringHelper.decode(new byte[]{}, new byte[]{}), new DialogClickListener(this, 0));
            }
            AlertDialog alertDialog4 = this.permissionDialog;
            if (alertDialog4 != null) {
                alertDialog4.setButton(DialogInterface.BUTTON_NEGATIVE, StringHelper.decode(new byte[]{}, new byte[]{}), new DialogClickListener(this, 1));
            }
            Dialog dialog = this.permissionDialog;
            if (dialog != null) {
                // With this set, back presses and outside touches cannot close the dialog, so the
                // user has to pick one of the two buttons.
                dialog.setCancelable(false);
            }
            Dialog dialog2 = this.permissionDialog;
            if (dialog2 != null) {
                dialog2.show();
            }
        }
    }

    /**
     * Proceeds only when there is an active network that reports isConnected and whose state is
     * CONNECTED. Otherwise it shows a toast and stops, with no retry from this method.
     */
    public final void checkNetwork() {
        Object systemService = getSystemService(StringHelper.decode(new byte[]{}, new byte[]{}));

        StringHelper.checkNotNull(systemService, StringHelper.decode(new byte[]{}, new byte[]{}));
        ConnectivityManager connectivityManager = (ConnectivityManager) systemService;
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        // Null when there is no active network. areEqual against Boolean.TRUE then fails, so a
        // null and a false value end up in the same toast branch.
        Boolean connected = networkInfo != null ? Boolean.valueOf(networkInfo.isConnected()) : null;
        if (networkInfo != null && StringHelper.areEqual(connected, Boolean.TRUE) && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
            // Starts the real request to RequestUtil.baseUrl; SplashActionCallback receives the
            // activity and code 2.
            RequestUtil.submitWithListener(this, RequestUtil.baseUrl, 1, new SplashActionCallback(this, 2));
        } else {

            Toast.makeText(this, StringHelper.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Tries the first settings action with the package name and uid, each put under two separate
     * keys. If startActivity throws, the same intent is reused with a second action, so the extras
     * set earlier stay attached alongside the new package extra.
     */
    public final void openAppNotificationSettings() {
        Intent intent = new Intent();

        try {
            intent.setAction(StringHelper.decode(new byte[]{}, new byte[]{}));
            intent.putExtra(StringHelper.decode(new byte[]{}, new byte[]{}), getPackageName());
            intent.putExtra(StringHelper.decode(new byte[]{}, new byte[]{}), getApplicationInfo().uid);
            intent.putExtra(StringHelper.decode(new byte[]{}, new byte[]{}), getPackageName());
            intent.putExtra(StringHelper.decode(new byte[]{}, new byte[]{}), getApplicationInfo().uid);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            intent.setAction(StringHelper.decode(new byte[]{}, new byte[]{}));
            intent.putExtra(StringHelper.decode(new byte[]{}, new byte[]{}), getPackageName());
            startActivity(intent);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, since window features cannot be requested after content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // When this activity is not the root of its task and the intent matches a specific
        // category and action, it finishes at once instead of stacking a second splash on the
        // existing task.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(StringHelper.decode(new byte[]{}, new byte[]{})) && action != null && StringHelper.areEqual(action, StringHelper.decode(new byte[]{}, new byte[]{}))) {
                finish();
                return;
            }
        }
        setContentView(R.layout.activity_splash);
        Resources resources = getResources();
        this.homeUrl = resources.getString(R.string.home_url);
        // On API 33 and above there are three paths: granted goes straight to the network check, a
        // rationale case shows the explanatory dialog, and anything else launches the system
        // permission request. Older versions only check whether notifications are enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, StringHelper.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
                checkNetwork();
            } else if (shouldShowRequestPermissionRationale(StringHelper.decode(new byte[]{}, new byte[]{}))) {
                checkNotificationPermission();
            } else {
                this.permissionLauncher.launch(StringHelper.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            checkNotificationPermission();
        }
        // Logs an analytics event through the measurement client
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        String eventName = StringHelper.decode(new byte[]{}, new byte[]{});
        // Logs the event with no parameters every time onCreate gets past the early finish above.
        firebaseAnalytics.logEvent(eventName, null);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // Dismissing first keeps a dialog from an earlier pass from staying on screen underneath
        // the one checkNotificationPermission may create next.
        AppCompatDialog alertDialog = this.permissionDialog;
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        checkNotificationPermission();
    }
}
