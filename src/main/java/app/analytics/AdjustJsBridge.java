/*
 * Exposes methods to JavaScript running in WebViewActivity's WebView, turning page calls into
 * Adjust event reports, activity launches and fixed string answers. Event methods build an
 * AdjustEvent, either from a token the page passes or from fixed strings. They may attach a
 * callback id, callback or partner parameters, revenue and an order id, then hand the event to
 * Adjust.trackEvent. The navigation methods start activities through the held activity reference:
 * either an implicit intent parsed from a URI, or a new WebViewActivity carrying a URL extra. The
 * only state is that activity reference, set once in the constructor.
 */
package app.analytics;

import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.evvelio.wjbet.web.WebViewActivity;
import util.StringHelper;

public final class AdjustJsBridge {
    /**
     * Used to start every launched activity, and in openWebView also to supply the context for the
     * explicit intent, so it has to be non-null before any launching method is called.
     */
    public final WebViewActivity activity;

    public AdjustJsBridge(WebViewActivity activityReference) {
        this.activity = activityReference;
    }

    /**
     * Dispatches on the name's hashCode, then confirms with equals, since different strings can
     * share a hash. A confirmed match in three of the cases reports a fixed Adjust event. Every
     * path, matched or not, returns true to the JavaScript caller.
     */
    @JavascriptInterface
    public final boolean eventTracker(String eventName) {
        byte[] data = new byte[]{};
        byte[] encodedValue = new byte[]{};
        // Each string argument is passed to StringHelper.checkParameter together with a decoded
        // string before it is used; the same pattern opens most of the bridge methods below.
        StringHelper.checkParameter(eventName, StringHelper.decode(data, encodedValue));

        // Known event names are forwarded to Adjust as fixed events
        switch (eventName.hashCode()) {
            case -1169187670:
                eventName.equals(StringHelper.decode(new byte[]{}, new byte[]{}));
                break;
            case -690213213:
                if (eventName.equals(StringHelper.decode(new byte[]{}, new byte[]{}))) {
                    Adjust.trackEvent(new AdjustEvent(StringHelper.decode(new byte[]{}, new byte[]{})));
                    return true;
                }
                break;
            case 1475311054:
                if (eventName.equals(StringHelper.decode(new byte[]{}, new byte[]{}))) {
                    Adjust.trackEvent(new AdjustEvent(StringHelper.decode(new byte[]{}, new byte[]{})));
                    return true;
                }
                break;
            case 1554454174:
                if (eventName.equals(StringHelper.decode(new byte[]{}, new byte[]{}))) {
                    Adjust.trackEvent(new AdjustEvent(StringHelper.decode(new byte[]{}, new byte[]{})));
                    return true;
                }
                break;
        }
        return true;
    }

    /**
     * Answers true to the page on every call, with no side effect.
     */
    @JavascriptInterface
    public final boolean h5landing() {
        return true;
    }

    @JavascriptInterface
    public final void openAndroid(String packageName) {
        byte[] data = new byte[]{};
        byte[] encodedValue = new byte[]{};
        StringHelper.checkParameter(packageName, StringHelper.decode(data, encodedValue));

        try {
            // Parse the intent URI, add the categories and drop any explicit component or selector
            Intent intent = Intent.parseUri(packageName, Intent.URI_INTENT_SCHEME);
            // The first category comes from a decoded string; both categories are added after
            // parsing, so they apply on top of any categories the URI itself carried.
            intent.addCategory(StringHelper.decode(new byte[]{}, new byte[]{}));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            // Clearing the component and selector leaves the intent implicit, so Android resolves
            // it through intent filters that accept the added categories rather than starting a
            // class named inside the URI.
            intent.setComponent(null);
            intent.setSelector(null);
            activity.startActivity(intent);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @JavascriptInterface
    public final void openWebView(String url) {
        byte[] data = new byte[]{};
        byte[] encodedValue = new byte[]{};
        StringHelper.checkParameter(url, StringHelper.decode(data, encodedValue));

        // Opens a further WebViewActivity from the activity's activityContext field, passing the
        // URL under a decoded extra key; the new screen only sees the URL if it reads that same
        // key.
        Intent intent = new Intent(activity.activityContext, WebViewActivity.class);
        intent.putExtra(StringHelper.decode(new byte[]{}, new byte[]{}), url);
        activity.startActivity(intent);
    }

    /**
     * Returns a fixed decoded string; nothing about the device or install is queried.
     */
    @JavascriptInterface
    public final String packageOrigin() {
        return StringHelper.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Like packageOrigin, a constant decoded answer with no lookup.
     */
    @JavascriptInterface
    public final String phoneType() {
        return StringHelper.decode(new byte[]{}, new byte[]{});
    }

    @JavascriptInterface
    public final void postMessage(String message, String eventType) {
        byte[] data = new byte[]{};
        byte[] encodedValue = new byte[]{};
        StringHelper.checkParameter(message, StringHelper.decode(data, encodedValue));

        // Same hashCode-then-equals dispatch as eventTracker, over seven cases; each confirmed
        // message reports its own fixed Adjust event, and an unmatched message reports nothing.
        // Nothing is returned to the page either way.
        switch (message.hashCode()) {
            case -1416014683:
                if (message.equals(StringHelper.decode(new byte[]{}, new byte[]{}))) {
                    Adjust.trackEvent(new AdjustEvent(StringHelper.decode(new byte[]{}, new byte[]{})));
                }
                break;
            case -1097329270:
                if (message.equals(StringHelper.decode(new byte[]{}, new byte[]{}))) {
                    Adjust.trackEvent(new AdjustEvent(StringHelper.decode(new byte[]{}, new byte[]{})));
                }
                break;
            case -806191449:
                if (message.equals(StringHelper.decode(new byte[]{}, new byte[]{}))) {
                    Adjust.trackEvent(new AdjustEvent(StringHelper.decode(new byte[]{}, new byte[]{})));
                }
                break;
            case -690213213:
                if (message.equals(StringHelper.decode(new byte[]{}, new byte[]{}))) {
                    Adjust.trackEvent(new AdjustEvent(StringHelper.decode(new byte[]{}, new byte[]{})));
                }
                break;
            case 103149417:
                if (message.equals(StringHelper.decode(new byte[]{}, new byte[]{}))) {
                    Adjust.trackEvent(new AdjustEvent(StringHelper.decode(new byte[]{}, new byte[]{})));
                }
                break;
            case 970694999:
                if (message.equals(StringHelper.decode(new byte[]{}, new byte[]{}))) {
                    Adjust.trackEvent(new AdjustEvent(StringHelper.decode(new byte[]{}, new byte[]{})));
                }
                break;
            case 2059953953:
                if (message.equals(StringHelper.decode(new byte[]{}, new byte[]{}))) {
                    Adjust.trackEvent(new AdjustEvent(StringHelper.decode(new byte[]{}, new byte[]{})));
                }
                break;
        }
    }

    @JavascriptInterface
    public final void trackCallbackParameterEvent(String eventToken, String key, String value) {
        byte[] data = new byte[]{};
        byte[] encodedValue = new byte[]{};
        // The three arguments are checked in order token, key, value before the event is built.
        StringHelper.checkParameter(eventToken, StringHelper.decode(data, encodedValue));

        data = new byte[]{};
        encodedValue = new byte[]{};
        StringHelper.checkParameter(key, StringHelper.decode(data, encodedValue));

        data = new byte[]{};
        encodedValue = new byte[]{};
        StringHelper.checkParameter(value, StringHelper.decode(data, encodedValue));

        // Reports the page-given token with exactly one callback parameter, so a page needing
        // several parameters makes several calls and produces several events.
        AdjustEvent adjustEvent = new AdjustEvent(eventToken);
        adjustEvent.addCallbackParameter(key, value);
        Adjust.trackEvent(adjustEvent);
    }

    @JavascriptInterface
    public final void trackEvent(String eventToken) {
        byte[] data = new byte[]{};
        byte[] encodedValue = new byte[]{};
        // The token comes straight from the page, so any string passing the check is reported as
        // an event token.
        StringHelper.checkParameter(eventToken, StringHelper.decode(data, encodedValue));

        Adjust.trackEvent(new AdjustEvent(eventToken));
    }

    @JavascriptInterface
    public final void trackEventCallbackId(String eventToken, String callbackId) {
        byte[] data = new byte[]{};
        byte[] encodedValue = new byte[]{};
        StringHelper.checkParameter(eventToken, StringHelper.decode(data, encodedValue));

        data = new byte[]{};
        encodedValue = new byte[]{};
        StringHelper.checkParameter(callbackId, StringHelper.decode(data, encodedValue));

        AdjustEvent adjustEvent = new AdjustEvent(eventToken);
        // Attaches the page-supplied callback id to the event before reporting it.
        adjustEvent.setCallbackId(callbackId);
        Adjust.trackEvent(adjustEvent);
    }

    @JavascriptInterface
    public final void trackPartnerParameterEvent(String key, String value, String eventToken) {
        // No argument check runs here. The first argument becomes the event token, and the second
        // and third become the partner parameter's key and value.
        AdjustEvent adjustEvent = new AdjustEvent(key);
        adjustEvent.addPartnerParameter(value, eventToken);
        Adjust.trackEvent(adjustEvent);
    }

    @JavascriptInterface
    public final void trackRevenueEvent(String token, String revenueType, double revenueAmount, String value) {
        AdjustEvent adjustEvent = new AdjustEvent(token);
        // Revenue is set as the amount plus the revenueType string as its currency.
        adjustEvent.setRevenue(revenueAmount, revenueType);
        // The order id is attached only when the last argument is non-empty. For example, null or
        // "" leaves the event without one, while "A1" sets order id "A1".
        boolean isEmpty = value == null || value.length() == 0;
        if (!isEmpty) {
            adjustEvent.setOrderId(value);
        }
        Adjust.trackEvent(adjustEvent);
    }

    @JavascriptInterface
    public final void eventTracker(String eventName, String eventValue) {
        byte[] data = new byte[]{};
        byte[] encodedValue = new byte[]{};
        // Compares against names held as static fields on WebViewActivity instead of decoded
        // literals.
        StringHelper.checkParameter(eventName, StringHelper.decode(data, encodedValue));

        activity.getClass();

        switch (eventName.hashCode()) {
            // Each case constant must equal the hashCode of its matching static name field. If a
            // name field is changed without updating its constant, the equals branch is never
            // reached even for the right name.
            case -690213213:
                if (eventName.equals(WebViewActivity.primaryEventName)) {
                    // The first two cases report the same sharedEventToken, the third reports
                    // extraEventToken, and any other name returns without reporting.
                    Adjust.trackEvent(new AdjustEvent(WebViewActivity.sharedEventToken));
                }
                break;
            case 1554454174:
                if (eventName.equals(WebViewActivity.secondaryEventName)) {
                    Adjust.trackEvent(new AdjustEvent(WebViewActivity.sharedEventToken));
                }
                break;
            case 1700430411:
                if (eventName.equals(WebViewActivity.extraEventName)) {
                    Adjust.trackEvent(new AdjustEvent(WebViewActivity.extraEventToken));
                }
                break;
        }
    }
}
