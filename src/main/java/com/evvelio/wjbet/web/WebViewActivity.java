/*
 * Hosts a single in-app browser screen built around one WebView. onCreate inflates the layout,
 * binds the URL field and navigation buttons, configures the WebView with its clients, listeners
 * and a JavaScript bridge, then loads the URL passed in the launching Intent. onClick routes every
 * button press by view id: the start button either navigates to the typed text or reloads, while
 * back, forward and home act on the WebView. onBackPressed walks WebView history first and closes
 * the screen only on a second press within two seconds. If the Intent also carries a non-empty
 * source URL containing RequestUtil.searchToken, onCreate submits a rewritten copy of it through
 * RequestUtil.
 */
package com.evvelio.wjbet.web;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.internal.StabilityInferred;

import com.evvelio.jili277.R;

import util.StringHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.analytics.RequestUtil;
import app.analytics.WebViewKeyListener;
import app.analytics.WebViewDownloadListener;
import app.analytics.WebViewChromeClient;
import app.analytics.WebPageClient;
import app.analytics.FileChooserResultCallback;
import app.analytics.AdjustJsBridge;
import app.analytics.ReportResponseHandler;
import app.analytics.WebViewFocusListener;

@StabilityInferred(parameters = 0)
public final class WebViewActivity
        extends AppCompatActivity
        implements View.OnClickListener {

    /**
     * Window in milliseconds within which a second back press, with no page history left, closes
     * the screen instead of showing the hint again.
     */
    public final int backPressIntervalMs = 2000;
    /**
     * Time of the last back press that showed the hint toast. It starts at 0, so the first press
     * with no history always shows the toast, because the current time is far more than 2000 ms
     * past zero.
     */
    public long lastBackPressTime;

    /**
     * Name under which the AdjustJsBridge object is exposed to page scripts in onCreate.
     */
    public static final String javascriptInterfaceName;
    /**
     * Intent extra key read in onCreate for the first URL the WebView loads and for the home
     * fallback.
     */
    public static final String urlExtraKey;
    public static final String secondExtraKey;
    public static final String thirdExtraKey;
    public static final String fourthExtraKey;
    public static final String fifthExtraKey;
    public static final String sixthExtraKey;
    public static final String primaryEventName;
    public static final String secondaryEventName;
    public static final String sharedEventToken;
    public static final String extraEventName;
    public static final String extraEventToken;

    // Decoded string constants
    static {
        // Each static final field is assigned exactly once in this block, as the language
        // requires. Calls whose result is not assigned are still evaluated and their result
        // dropped.
        StringHelper.decodeString(new byte[]{}, new byte[]{});
        javascriptInterfaceName = StringHelper.decodeString(new byte[]{}, new byte[]{});
        StringHelper.decodeString(new byte[]{}, new byte[]{});
        StringHelper.decodeString(new byte[]{}, new byte[]{});
        StringHelper.decodeString(new byte[]{}, new byte[]{});
        urlExtraKey = StringHelper.decodeString(new byte[]{}, new byte[]{});
        secondExtraKey = StringHelper.decodeString(new byte[]{}, new byte[]{});
        thirdExtraKey = StringHelper.decodeString(new byte[]{}, new byte[]{});
        fourthExtraKey = StringHelper.decodeString(new byte[]{}, new byte[]{});
        fifthExtraKey = StringHelper.decodeString(new byte[]{}, new byte[]{});
        sixthExtraKey = StringHelper.decodeString(new byte[]{}, new byte[]{});
        primaryEventName = StringHelper.decodeString(new byte[]{}, new byte[]{});
        secondaryEventName = StringHelper.decodeString(new byte[]{}, new byte[]{});
        sharedEventToken = StringHelper.decodeString(new byte[]{}, new byte[]{});
        extraEventName = StringHelper.decodeString(new byte[]{}, new byte[]{});
        extraEventToken = StringHelper.decodeString(new byte[]{}, new byte[]{});
        StringHelper.decodeString(new byte[]{}, new byte[]{});
        StringHelper.decodeString(new byte[]{}, new byte[]{});
        StringHelper.decodeString(new byte[]{}, new byte[]{});
        StringHelper.decodeString(new byte[]{}, new byte[]{});
    }

    /**
     * Raw ValueCallback for file-chooser results. No method in this class reads or assigns it.
     */
    public ValueCallback filePathCallback;

    /**
     * Both domain strings are decoded per instance at construction. Neither is read by any method
     * in this class.
     */
    public final String primaryDomain =
            StringHelper.decodeString(new byte[]{}, new byte[]{});
    public final String secondaryDomain =
            StringHelper.decodeString(new byte[]{}, new byte[]{});

    /**
     * Launcher whose results are delivered to FileChooserResultCallback, created with this
     * activity.
     */
    public final ActivityResultLauncher<Intent> activityResultLauncher;

    public WebView webView;

    public ProgressBar progressBar;
    public EditText urlEditText;
    public ImageView webIcon, startButton, goBackButton,
            goForwardButton, navSetButton, goHomeButton;
    public ProgressBar loadingProgressBar;
    public WebView secondaryWebView;

    /**
     * initialUrl comes from the urlExtraKey extra and may be null. Home navigation and the
     * start-button fallback then use R.string.home_url instead. sourceUrl is only used for the
     * one-off report in onCreate.
     */
    public String initialUrl, sourceUrl;
    /**
     * Set to this in onCreate and used as the Toast context. It is null before onCreate runs.
     */
    public WebViewActivity activityContext;
    public InputMethodManager inputMethodManager;
    public AlertDialog dialog;

    {
        // Registration runs in an instance initializer, during construction and before onCreate.
        // registerForActivityResult must be called before the activity reaches STARTED, or it
        // throws.
        ActivityResultLauncher<Intent> launcher =
                this.registerForActivityResult(
                        new ActivityResultContracts.StartActivityForResult(),
                        new FileChooserResultCallback(this)
                );
        StringHelper.checkNotNull(
                launcher,
                StringHelper.decodeString(new byte[]{}, new byte[]{})
        );
        this.activityResultLauncher = launcher;
    }

    /**
     * Example: the toast was shown at t=10000. A press at t=11500 gives 1500 ≤ 2000, so
     * super.onBackPressed closes the screen. A press at t=12500 gives 2500 > 2000, so the toast
     * shows again and the timestamp resets.
     */
    @Override
    public final void onBackPressed() {
        boolean canGoBack = false;
        if (this.webView != null) {
            canGoBack = this.webView.canGoBack();
        }
        if (canGoBack) {
            if (this.webView != null) {
                this.webView.goBack();
            }
        } else if (System.currentTimeMillis() - lastBackPressTime > backPressIntervalMs) {
            Toast.makeText(
                    this.activityContext,
                    StringHelper.decodeString(new byte[]{}, new byte[]{}),
                    Toast.LENGTH_SHORT
            ).show();
            // The timestamp is taken after the toast, so the two-second window is measured from
            // the hint the user saw.
            lastBackPressTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        // The id is boxed so that a null view matches no branch. Tracing the nested checks with a
        // null id ends in the home test, which requires a non-null id, so nothing happens.
        Integer viewId = null;
        if (view != null) {
            viewId = view.getId();
        }
        int btnStart = R.id.btnStart;
        if (viewId != null && viewId == btnStart) {
            EditText editText = this.urlEditText;
            boolean isFocused = false;
            if (editText != null) {
                isFocused = editText.hasFocus();
            }
            // The start button has two modes. While the URL field has focus, it navigates to the
            // typed text; otherwise it reloads the current page.
            if (isFocused) {
                InputMethodManager inputMethodManager2 = this.inputMethodManager;
                boolean isActive = false;
                if (inputMethodManager2 != null) {
                    isActive = inputMethodManager2.isActive();
                }
                // The soft keyboard is hidden only when the input method is active, using the URL
                // field's window token.
                if (isActive) {
                    InputMethodManager inputMethodManager3 = this.inputMethodManager;
                    if (inputMethodManager3 != null) {
                        View view2 = this.urlEditText;
                        android.os.IBinder windowToken =
                                view2 != null ? view2.getApplicationWindowToken() : null;
                        inputMethodManager3.hideSoftInputFromWindow(windowToken, 0);
                    }
                }
                EditText editText2 = this.urlEditText;
                // If the URL field is missing, String.valueOf turns the null into the
                // four-character text "null".
                String inputUrl = String.valueOf(editText2 != null ? editText2.getText() : null);

                String patternString =
                        StringHelper.decodeString(new byte[]{}, new byte[]{});

                // Trim whitespace from both ends of the pattern
                int len = patternString.length();
                // This loop trims like String.trim, dropping leading and then trailing characters.
                // Example: "  ab " advances start to 2, switches to the end side, moves end from 4
                // to 3, and keeps "ab". An all-blank string leaves start past end, giving an empty
                // result.
                int start = 0;
                int end = len - 1;
                boolean startFound = false;
                while (start <= end) {
                    // A character counts as blank when StringHelper.compareChar against a space
                    // gives zero or less. The index looked at is start until the first non-blank
                    // is found, and end after that.
                    boolean c = StringHelper.compareChar(
                            patternString.charAt(startFound ? end : start),
                            ' '
                    ) <= 0;
                    if (!startFound) {
                        if (!c) {
                            startFound = true;
                            // continue re-enters the loop with startFound set, so the same
                            // iteration now checks the end index without advancing start.
                            continue;
                        }
                        start++;
                    } else {
                        if (!c) break;
                        end--;
                    }
                }
                // The pattern is decoded, trimmed and compiled again on every start-button press.
                Pattern compiledPattern = Pattern.compile(patternString.subSequence(start, end + 1).toString());
                StringHelper.checkNotNull(
                        compiledPattern,
                        StringHelper.decodeString(new byte[]{}, new byte[]{})
                );

                // Trim whitespace from both ends of the input
                int l2 = inputUrl.length();
                int s2 = 0;
                int e2 = l2 - 1;
                boolean sFound2 = false;
                while (s2 <= e2) {
                    boolean c2 = StringHelper.compareChar(
                            inputUrl.charAt(sFound2 ? e2 : s2),
                            ' '
                    ) <= 0;
                    if (!sFound2) {
                        if (!c2) {
                            sFound2 = true;
                            continue;
                        }
                        s2++;
                    } else {
                        if (!c2) break;
                        e2--;
                    }
                }
                // The same trim is applied to the typed text. Only this trimmed copy is tested
                // against the pattern.
                String inputUrl2 = inputUrl.subSequence(s2, e2 + 1).toString();
                Matcher matcher = compiledPattern.matcher(inputUrl2);
                StringHelper.checkNotNull(
                        matcher,
                        StringHelper.decodeString(new byte[]{}, new byte[]{})
                );
                // When the trimmed text does not match, the typed text is replaced by initialUrl,
                // or by R.string.home_url when that is null. When it matches, the original
                // untrimmed inputUrl is what gets loaded.
                if (!matcher.matches()) {
                    String encodedUrl = null;
                    try {
                        encodedUrl = java.net.URLEncoder.encode(
                                inputUrl,
                                StringHelper.decodeString(new byte[]{}, new byte[]{})
                        );
                        StringHelper.checkNotNull(
                                encodedUrl,
                                StringHelper.decodeString(new byte[]{}, new byte[]{})
                        );
                    } catch (java.io.UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    inputUrl = initialUrl;
                    if (inputUrl == null) {
                        inputUrl = this.getResources().getString(R.string.home_url);
                        StringHelper.checkNotNull(
                                inputUrl,
                                StringHelper.decodeString(new byte[]{}, new byte[]{})
                        );
                    }
                }
                if (this.webView != null) {
                    this.webView.loadUrl(inputUrl);
                }
                if (this.urlEditText != null) {
                    // Clearing focus matters: the next start press sees no focus and reloads,
                    // instead of navigating from the field again.
                    this.urlEditText.clearFocus();
                }

            } else {
                if (this.webView != null) {
                    this.webView.reload();
                }
            }
        } else {
            // The checks are inverted and nested, testing back, then forward, then home. Ids other
            // than these three, and the start button, take no action in this method.
            int goBack = R.id.goBack;
            if (viewId == null || viewId != goBack) {
                int goForward = R.id.goForward;
                if (viewId == null || viewId != goForward) {
                    int goHome = R.id.goHome;
                    if (viewId != null && viewId == goHome) {
                        String navUrl = null;
                        // Home loads initialUrl, falling back to the home_url resource, only when
                        // the WebView exists.
                        if (this.webView != null) {
                            navUrl = initialUrl;
                            if (navUrl == null) {
                                navUrl = this.getResources().getString(R.string.home_url);
                                StringHelper.checkNotNull(navUrl, StringHelper.decodeString(new byte[]{}, new byte[]{}));
                            }
                            this.webView.loadUrl(navUrl);
                        }
                    }
                } else {
                    if (this.webView != null) {
                        this.webView.goForward();
                    }
                }
            } else {
                if (this.webView != null) {
                    this.webView.goBack();
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null.
        this.setContentView(R.layout.activity_web_view);

        // getStringExtra returns null when the extra is absent, and later code allows for that.
        this.initialUrl = this.getIntent().getStringExtra(urlExtraKey);
        this.sourceUrl = this.getIntent().getStringExtra(
                StringHelper.decodeString(new byte[]{}, new byte[]{})
        );
        this.activityContext = this;

        // Initialize InputMethodManager
        Object inputService = this.getSystemService(
                StringHelper.decodeString(new byte[]{}, new byte[]{})
        );
        // The system service is null-checked through StringHelper before the cast to
        // InputMethodManager.
        StringHelper.checkNotNullExpressionValue(
                inputService,
                StringHelper.decodeString(new byte[]{}, new byte[]{})
        );
        this.inputMethodManager = (InputMethodManager) inputService;

        // Find views
        View viewWebView = this.findViewById(R.id.webView);
        // These casts assume the view types used in activity_web_view. A change in the layout
        // would throw ClassCastException here.
        this.webView = (WebView) viewWebView;
        View viewProgressBar = this.findViewById(R.id.progressBar);
        this.progressBar = (ProgressBar) viewProgressBar;
        View viewTextUrl = this.findViewById(R.id.textUrl);
        this.urlEditText = (EditText) viewTextUrl;
        View viewWebIcon = this.findViewById(R.id.webIcon);
        this.webIcon = (ImageView) viewWebIcon;
        View viewBtnStart = this.findViewById(R.id.btnStart);
        this.startButton = (ImageView) viewBtnStart;
        View viewGoBack = this.findViewById(R.id.goBack);
        this.goBackButton = (ImageView) viewGoBack;
        View viewGoForward = this.findViewById(R.id.goForward);
        this.goForwardButton = (ImageView) viewGoForward;
        View viewNavSet = this.findViewById(R.id.navSet);
        this.navSetButton = (ImageView) viewNavSet;
        View viewGoHome = this.findViewById(R.id.goHome);
        this.goHomeButton = (ImageView) viewGoHome;
        View viewLoading = this.findViewById(R.id.loading);
        this.loadingProgressBar = (ProgressBar) viewLoading;

        // Set click listeners
        View btnStart = this.startButton;
        // All five buttons share this activity as their listener, and onClick tells them apart by
        // view id.
        if (btnStart != null) {
            btnStart.setOnClickListener(this);
        }
        View btnBack = this.goBackButton;
        if (btnBack != null) {
            btnBack.setOnClickListener(this);
        }
        View btnForward = this.goForwardButton;
        if (btnForward != null) {
            btnForward.setOnClickListener(this);
        }
        View btnNavSet = this.navSetButton;
        if (btnNavSet != null) {
            btnNavSet.setOnClickListener(this);
        }
        View btnGoHome = this.goHomeButton;
        if (btnGoHome != null) {
            btnGoHome.setOnClickListener(this);
        }
        View urlEdit = this.urlEditText;
        if (urlEdit != null) {
            // The URL field also gets a focus listener, created with this activity and the
            // argument 1, and a key listener created with this activity.
            urlEdit.setOnFocusChangeListener(new WebViewFocusListener(this, 1));
        }
        View urlEdit2 = this.urlEditText;
        if (urlEdit2 != null) {
            urlEdit2.setOnKeyListener(
                    new WebViewKeyListener(this)
            );
        }

        // WebView clients
        WebView wv = this.webView;
        if (wv != null) {
            // Page loading events go to WebPageClient, and browser UI events go to
            // WebViewChromeClient, both created with this activity.
            wv.setWebViewClient(new WebPageClient(this));
        }
        WebView wv2 = this.webView;
        if (wv2 != null) {
            wv2.setWebChromeClient(new WebViewChromeClient(this));
        }

        // Web settings
        WebView wv3 = this.webView;
        if (wv3 != null) {
            WebSettings settings = wv3.getSettings();
            if (settings != null) {
                settings.setJavaScriptEnabled(true);
                // The user agent is a system property value followed by a decoded suffix. If the
                // property is missing, StringBuilder appends the text "null" in its place.
                String ua = System.getProperty(
                        StringHelper.decodeString(new byte[]{}, new byte[]{})
                );
                settings.setUserAgentString(
                        new StringBuilder().append(ua)
                                .append(
                                        StringHelper.decodeString(new byte[]{}, new byte[]{})
                                )
                                .toString()
                );
                settings.setUseWideViewPort(true);
                settings.setLoadWithOverviewMode(true);
                settings.setSupportZoom(true);
                settings.setBuiltInZoomControls(true);
                settings.setDisplayZoomControls(false);
                settings.setCacheMode(WebSettings.LOAD_DEFAULT);
                // The page may not read local files, and mixed HTTP content on HTTPS pages is
                // always blocked.
                settings.setAllowFileAccess(false);
                settings.setJavaScriptCanOpenWindowsAutomatically(true);
                settings.setLoadsImagesAutomatically(true);
                settings.setDefaultTextEncodingName(StringHelper.decodeString(new byte[]{}, new byte[]{}));
                settings.setDomStorageEnabled(true);
                CookieManager.getInstance().setAcceptCookie(true);
                // The third-party cookie setting applies per WebView and is given the webView
                // field, the same instance as wv3.
                CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
                // With multiple-window support on, window.open and target=_blank requests go to
                // the WebChromeClient's onCreateWindow instead of loading in place.
                settings.setSupportMultipleWindows(true);
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            }
        }

        // Listener setup
        WebView wv4 = this.webView;
        if (wv4 != null) {
            // Download requests from pages are handed to WebViewDownloadListener.
            wv4.setDownloadListener(new WebViewDownloadListener(this));
        }
        WebView wv5 = this.webView;
        if (wv5 != null) {
            // Register JavaScript interface
            wv5.addJavascriptInterface(new AdjustJsBridge(this), WebViewActivity.javascriptInterfaceName);
        }

        // Initial load
        WebView wv6 = this.webView;
        if (wv6 != null) {
            // If the extra was absent, String.valueOf makes this load the text "null".
            wv6.loadUrl(String.valueOf(initialUrl));
        }

        // A null and an empty sourceUrl are both treated as empty, so neither one triggers a
        // report.
        boolean sourceEmpty = false;
        if (sourceUrl != null) {
            sourceEmpty = sourceUrl.length() == 0;
        } else {
            sourceEmpty = true;
        }
        if (!sourceEmpty) {
            String srcUrl = sourceUrl;
            // Only source URLs containing RequestUtil.searchToken are reported. String.replace
            // rewrites every occurrence of it with replaceToken, not just the first.
            boolean containsToken = srcUrl != null && srcUrl.contains(RequestUtil.searchToken);
            if (containsToken) {
                String reportUrl = null;
                if (sourceUrl != null) {
                    reportUrl = sourceUrl.replace(
                            RequestUtil.searchToken,
                            RequestUtil.replaceToken
                    );
                }
                // The rewritten URL is submitted with this activity, the argument 1 and a fresh
                // ReportResponseHandler. This runs in onCreate, so a recreated activity submits it
                // again.
                RequestUtil.submitWithHandler(
                        this,
                        String.valueOf(reportUrl),
                        1,
                        new ReportResponseHandler()
                );
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after super.onDestroy, but the field keeps pointing at the
        // destroyed instance.
        WebView wv = this.webView;
        if (wv != null) {
            wv.destroy();
        }
    }
}
