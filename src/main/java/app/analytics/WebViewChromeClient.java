/*
 * Connects WebView browser-level events to the owning activity. Load progress drives the progress
 * bar, and received titles and icons update the toolbar views. File input requests launch a picker
 * whose answer comes back through FileChooserResultCallback. A page that opens a new window gets a
 * fresh WebView hosted in an AlertDialog; the view and dialog are stored in the activity's
 * secondaryWebView and dialog fields and handed back to WebView through the message transport.
 * onCloseWindow later destroys that view and dismisses that dialog, so these two fields are state
 * shared by both callbacks.
 */
package app.analytics;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.evvelio.wjbet.web.WebViewActivity;

import util.StringHelper;

public final class WebViewChromeClient extends WebChromeClient {
    public final WebViewActivity activity;
    /**
     * This is the progress value at which loading counts as complete and the bar is hidden.
     */
    public final int fullProgress = 100;

    public WebViewChromeClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override // android.webkit.WebChromeClient
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        ProgressBar progressBar = this.activity.progressBar;
        if (progressBar != null) {
            progressBar.setProgress(newProgress);
        }
        // Progress of 0 or less leaves visibility unchanged. Any value from 1 to 99, such as 45,
        // shows the bar, and exactly 100 hides it.
        if (newProgress > 0) {
            WebViewActivity webViewActivity = this.activity;
            if (newProgress != this.fullProgress) {
                ProgressBar progressBar2 = webViewActivity.progressBar;
                if (progressBar2 != null) {
                    progressBar2.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            }
            ProgressBar progressBar3 = webViewActivity.progressBar;
            if (progressBar3 != null) {
                progressBar3.setVisibility(View.GONE);
            }
        }
    }

    @Override // android.webkit.WebChromeClient
    public void onReceivedIcon(WebView view, Bitmap icon) {
        super.onReceivedIcon(view, icon);
        ImageView imageView = this.activity.webIcon;
        if (imageView != null) {
            imageView.setImageBitmap(icon);
        }
    }

    @Override // android.webkit.WebChromeClient
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // The title goes both to the activity title and to the address text view.
        this.activity.setTitle(title);
        TextView textView = this.activity.urlEditText;
        if (textView != null) {
            textView.setText(title);
        }
    }

    @Override // android.webkit.WebChromeClient
    public void onCloseWindow(WebView view) {
        super.onCloseWindow(view);
        // Each cleanup step has its own try block, so a failure while destroying the popup WebView
        // still lets the dialog be dismissed.
        try {
            WebView webView = this.activity.secondaryWebView;
            if (webView != null) {
                webView.destroy();
            }
        } catch (Exception e) {
            Log.d(StringHelper.decode(new byte[]{}, new byte[]{}), Log.getStackTraceString(e));
        }
        try {
            AppCompatDialog appCompatDialog = this.activity.dialog;
            if (appCompatDialog != null) {
                appCompatDialog.dismiss();
            }
        } catch (Exception e) {
            Log.d(StringHelper.decode(new byte[]{}, new byte[]{}), Log.getStackTraceString(e));
        }
    }

    @Override // android.webkit.WebChromeClient
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        Log.e(StringHelper.decode(new byte[]{}, new byte[]{}), StringHelper.decode(new byte[]{}, new byte[]{}) + (view != null ? view.getUrl() : null));
        Log.e(StringHelper.decode(new byte[]{}, new byte[]{}), StringHelper.decode(new byte[]{}, new byte[]{}) + (resultMsg != null ? resultMsg.toString() : null));
        WebViewActivity webViewActivity = this.activity;
        Context applicationContext = webViewActivity.getApplicationContext();
        // The popup WebView is built on the application context, and it replaces whatever
        // reference secondaryWebView held before.
        webViewActivity.secondaryWebView = new WebView(applicationContext);
        WebView webView = this.activity.secondaryWebView;
        if (webView != null) {
            // The popup gets its own instance of this client, so progress, titles, icons and
            // further popups from it act on the same activity fields.
            webView.setWebChromeClient(new WebViewChromeClient(this.activity));
        }
        WebView webView2 = this.activity.secondaryWebView;
        if (webView2 != null) {
            WebSettings settings = webView2.getSettings();
            if (settings != null) {
                settings.setJavaScriptEnabled(true);
                // The user agent is a system property value with a fixed suffix appended.
                settings.setUserAgentString(new StringBuilder().append(System.getProperty(StringHelper.decode(new byte[]{}, new byte[]{})))
                        .append(StringHelper.decode(new byte[]{}, new byte[]{})).toString());
                settings.setUseWideViewPort(true);
                settings.setLoadWithOverviewMode(true);
                settings.setSupportZoom(true);
                settings.setBuiltInZoomControls(true);
                settings.setDisplayZoomControls(false);
                settings.setCacheMode(WebSettings.LOAD_DEFAULT);
                // File access is off and mixed content is never allowed. JavaScript, DOM storage
                // and script-opened windows are on, so the popup page can run scripts and open
                // further windows.
                settings.setAllowFileAccess(false);
                settings.setJavaScriptCanOpenWindowsAutomatically(true);
                settings.setLoadsImagesAutomatically(true);
                settings.setDefaultTextEncodingName(StringHelper.decode(new byte[]{}, new byte[]{}));
                settings.setDomStorageEnabled(true);
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            }
        }
        WebView webView3 = this.activity.secondaryWebView;
        if (webView3 != null) {
            webView3.setScrollContainer(false);
        }
        WebView webView4 = this.activity.secondaryWebView;
        if (webView4 != null) {
            webView4.setVerticalScrollBarEnabled(false);
        }
        WebView webView5 = this.activity.secondaryWebView;
        if (webView5 != null) {
            webView5.setHorizontalScrollBarEnabled(false);
        }
        // The popup dialog gets an empty title, the popup WebView as its content and one positive
        // button, whose listener is a DialogClickListener built with code 4.
        this.activity.dialog = new AlertDialog.Builder(this.activity).create();
        AlertDialog alertDialog = this.activity.dialog;
        if (alertDialog != null) {
            alertDialog.setTitle("");
        }
        AlertDialog alertDialog2 = this.activity.dialog;
        if (alertDialog2 != null) {
            alertDialog2.setView(this.activity.secondaryWebView);
        }
        AlertDialog alertDialog3 = this.activity.dialog;
        if (alertDialog3 != null) {
            alertDialog3.setButton(DialogInterface.BUTTON_POSITIVE, StringHelper.decode(new byte[]{}, new byte[]{}), new DialogClickListener(this.activity, 4));
        }
        WebView webView6 = this.activity.secondaryWebView;
        if (webView6 != null) {
            webView6.setWebViewClient(new WebViewPageClient(this.activity));
        }
        Dialog dialog = this.activity.dialog;
        if (dialog != null) {
            dialog.show();
        }
        Dialog dialog2 = this.activity.dialog;
        if (dialog2 != null) {
            Window window = dialog2.getWindow();
            if (window != null) {
                // Clears FLAG_NOT_FOCUSABLE and FLAG_ALT_FOCUSABLE_IM so the popup can take keyboard input
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            }
        }
        // The cookie manager is shared, and cookies, including third-party ones, are enabled for
        // both the popup view and the main view.
        CookieManager instance = CookieManager.getInstance();
        instance.setAcceptCookie(true);
        instance.setAcceptThirdPartyCookies(this.activity.secondaryWebView, true);
        instance.setAcceptThirdPartyCookies(this.activity.webView, true);
        Object obj = resultMsg != null ? resultMsg.obj : null;
        // A null resultMsg or obj is passed to checkNotNull here. The cast that follows expects
        // the WebView.WebViewTransport that WebView places in a create-window message.
        StringHelper.checkNotNull(obj, StringHelper.decode(new byte[]{}, new byte[]{}));
        WebView.WebViewTransport webViewTransport = (WebView.WebViewTransport) obj;
        WebView webView7 = this.activity.secondaryWebView;
        // Putting the popup view into the transport and sending the message lets WebView load the
        // new window's content into it. Returning true tells WebView that a window was created.
        webViewTransport.setWebView(webView7);
        resultMsg.sendToTarget();
        return true;
    }

    @Override // android.webkit.WebChromeClient
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // The pending callback is stored on the activity, replacing any earlier one, so that
        // FileChooserResultCallback can answer it once the picker returns.
        this.activity.filePathCallback = filePathCallback;
        Intent intent = new Intent(StringHelper.decode(new byte[]{}, new byte[]{}));
        // The picker intent targets the external image media store with a fixed MIME type.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, StringHelper.decode(new byte[]{}, new byte[]{}));
        // The read and write URI grant flags are added only on API 24 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        this.activity.activityResultLauncher.launch(intent);
        // Returning true claims the request, so WebView waits until filePathCallback is called.
        return true;
    }
}
