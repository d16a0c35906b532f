/*
 * Drives the activity's toolbar views from page-load events and decides which link navigations
 * stay inside the WebView. Page start resets the progress bar, address text and icon, and page
 * finish hides the loading indicator and shows the page title. A link whose host belongs to the
 * activity's primaryDomain or secondaryDomain loads in the same view. Every other link is handed
 * to another app through an intent.
 */
package app.analytics;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Locale;

import com.evvelio.jili277.R;
import com.evvelio.wjbet.web.WebViewActivity;

import util.StringHelper;

public final class WebPageClient extends WebViewClient {
    public final WebViewActivity activity;

    public WebPageClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override // android.webkit.WebViewClient
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        ProgressBar progressBar = this.activity.progressBar;
        if (progressBar != null) {
            progressBar.setProgress(0);
        }
        TextView textView = this.activity.urlEditText;
        if (textView != null) {
            // While the page loads, the address text is set to a fixed string, and onPageFinished
            // later overwrites it with the page title.
            textView.setText(StringHelper.decode(new byte[]{}, new byte[]{}));
        }
        ImageView imageView = this.activity.webIcon;
        if (imageView != null) {
            imageView.setImageResource(R.drawable.internet);
        }
    }

    @Override // android.webkit.WebViewClient
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        View view2 = this.activity.loadingProgressBar;
        if (view2 != null) {
            view2.setVisibility(View.GONE);
        }
        WebViewActivity webViewActivity = this.activity;
        WebView webView = webViewActivity.webView;
        // When webView is null the title is null, and that null is passed on to setTitle and to
        // the text view.
        String title = webView != null ? webView.getTitle() : null;
        webViewActivity.setTitle(title);
        TextView textView = this.activity.urlEditText;
        if (textView != null) {
            WebView webView2 = this.activity.webView;
            textView.setText(webView2 != null ? webView2.getTitle() : null);
        }
    }

    @Override // android.webkit.WebViewClient
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri requestUri = request != null ? request.getUrl() : null;
        // String.valueOf turns a missing request URI into the text "null" instead of throwing.
        String url = String.valueOf(requestUri);
        WebViewActivity webViewActivity = this.activity;
        // A match on either domain keeps navigation in the app, and the host check also accepts
        // subdomains, so "a.primary.com" matches "primary.com".
        if (hostMatchesDomain(requestUri, webViewActivity.primaryDomain) || hostMatchesDomain(requestUri, webViewActivity.secondaryDomain)) {
            if (view != null) {
                view.loadUrl(url);
            }
        } else {
            try {
                // A link outside both domains goes to an external handler built from the URL, and
                // if the launch throws, for example because no activity can take it, a short toast
                // is shown instead.
                webViewActivity.startActivity(new Intent(StringHelper.decode(new byte[]{}, new byte[]{}), Uri.parse(url)));
            } catch (Exception unused) {
                Toast.makeText(webViewActivity, StringHelper.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            }
        }
        // Returning true for every request means WebView never loads the URL by itself, so
        // in-domain pages load only through the explicit loadUrl call above.
        return true;
    }

    /**
     * Returns true when the URI's host equals the configured domain or ends with a dot followed by
     * it, ignoring case. The domain may be a full URL or a bare host. For "example.com:8080/path",
     * Uri.parse yields no host, so the text is cut at the first slash and then at the first colon,
     * which gives "example.com".
     */
    private static boolean hostMatchesDomain(Uri uri, String domain) {
        if (uri == null || domain == null || domain.isEmpty()) {
            return false;
        }
        String host = uri.getHost();
        if (host == null || host.isEmpty()) {
            return false;
        }
        String domainHost = Uri.parse(domain).getHost();
        if (domainHost == null || domainHost.isEmpty()) {
            domainHost = domain;
            int slash = domainHost.indexOf('/');
            if (slash >= 0) {
                domainHost = domainHost.substring(0, slash);
            }
            int colon = domainHost.indexOf(':');
            if (colon >= 0) {
                domainHost = domainHost.substring(0, colon);
            }
        }
        if (domainHost.isEmpty()) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        domainHost = domainHost.toLowerCase(Locale.ROOT);
        // The leading dot rejects hosts that only share a suffix: "badexample.com" does not end
        // with ".example.com", so it fails against "example.com".
        return host.equals(domainHost) || host.endsWith("." + domainHost);
    }
}
