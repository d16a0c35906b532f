/*
 * Sends a target string to a shared ApiClient together with a signed JSON body, reporting the
 * result either to a CompletionListener or to a ResponseHandler. Both submit methods create
 * ApiClient.instance on first use, build the body with buildSignature, and wrap the callback in a
 * CallbackHolder tagged 0 for a listener or 1 for a handler, which tells later code which
 * interface to call. The body holds a timestamp, the package name and a hex digest computed over
 * those two values plus a fixed suffix.
 */
package app.analytics;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

import util.StringHelper;

public abstract class RequestUtil {
    /**
     * These constants are computed once, when the class is initialised, and none of them is read
     * by the methods in this class.
     */
    public static final String ACTION = StringHelper.decode(new byte[]{}, new byte[]{});
    public static final String CATEGORY = StringHelper.decode(new byte[]{}, new byte[]{});
    public static final String CHANNEL = StringHelper.decode(new byte[]{}, new byte[]{});
    public static final String DOMAIN = StringHelper.decode(new byte[]{}, new byte[]{});
    public static final String EVENT = StringHelper.decode(new byte[]{}, new byte[]{});
    public static final String FORMAT = StringHelper.decode(new byte[]{}, new byte[]{});
    public static final String GROUP = StringHelper.decode(new byte[]{}, new byte[]{});
    public static final String HEADER = StringHelper.decode(new byte[]{}, new byte[]{});
    public static final String baseUrl = StringHelper.decode(new byte[]{}, new byte[]{});
    public static final String urlSuffix = StringHelper.decode(new byte[]{}, new byte[]{});
    public static final String listenerPath = StringHelper.decode(new byte[]{}, new byte[]{});
    public static final String handlerPath = StringHelper.decode(new byte[]{}, new byte[]{});
    public static final String primaryListenerUrl = StringHelper.decode(new byte[]{}, new byte[]{});
    public static final String secondaryListenerUrl = StringHelper.decode(new byte[]{}, new byte[]{});
    public static final String tertiaryListenerUrl = StringHelper.decode(new byte[]{}, new byte[]{});
    public static final String primaryHandlerUrl = StringHelper.decode(new byte[]{}, new byte[]{});
    public static final String secondaryHandlerUrl = StringHelper.decode(new byte[]{}, new byte[]{});
    public static final String tertiaryHandlerUrl = StringHelper.decode(new byte[]{}, new byte[]{});
    public static final String searchToken = StringHelper.decode(new byte[]{}, new byte[]{});
    public static final String replaceToken = StringHelper.decode(new byte[]{}, new byte[]{});
    public static final String adid = StringHelper.decode(new byte[]{}, new byte[]{});

    /**
     * Routes a listener-style callback; apart from the callback type and the kind value 0, the
     * steps are the same as in submitWithHandler.
     */
    public static void submitWithListener(Context context, String target, int requestId, CompletionListener completionListener) {
        StringHelper.checkNotNullParameter(context, StringHelper.decode(new byte[]{}, new byte[]{}));
        StringHelper.checkNotNullParameter(target, StringHelper.decode(new byte[]{}, new byte[]{}));
        StringHelper.decode(new byte[]{}, new byte[]{});
        // Double-checked creation: the unsynchronised test skips the lock once the client exists,
        // and the test inside the lock stops two threads that both saw null from each creating a
        // client.
        if (ApiClient.instance == null) {
            synchronized (ApiClient.class) {
                if (ApiClient.instance == null) {
                    ApiClient.instance = new ApiClient();
                }
            }
        }
        // A new signature, with a fresh timestamp, is built for every call, so two submissions
        // never share a body unless they land in the same millisecond.
        ApiClient.instance.postContent(target, buildSignature(context), new CallbackHolder(completionListener, requestId, 0));
    }

    public static void submitWithHandler(Context context, String target, int requestId, ResponseHandler responseHandler) {
        StringHelper.checkNotNullParameter(context, StringHelper.decode(new byte[]{}, new byte[]{}));
        StringHelper.checkNotNullParameter(target, StringHelper.decode(new byte[]{}, new byte[]{}));
        StringHelper.decode(new byte[]{}, new byte[]{});
        if (ApiClient.instance == null) {
            synchronized (ApiClient.class) {
                if (ApiClient.instance == null) {
                    ApiClient.instance = new ApiClient();
                }
            }
        }
        // Kind 1 marks the holder's callback as a ResponseHandler rather than a
        // CompletionListener.
        ApiClient.instance.postContent(target, buildSignature(context), new CallbackHolder(responseHandler, requestId, 1));
    }

    /**
     * Builds a JSON object of the current time and the package name, plus an upper-case hex digest of
     * the sorted non-empty parameters followed by a fixed suffix.
     */
    public static String buildSignature(Context context) {
        // TreeMap keeps keys in natural string order, so the payload is built in the same key
        // order on every call, which a digest over the joined pairs depends on.
        TreeMap treeMap = new TreeMap();
        Long timestamp = Long.valueOf(System.currentTimeMillis());
        treeMap.put(StringHelper.decode(new byte[]{}, new byte[]{}), timestamp);
        treeMap.put(StringHelper.decode(new byte[]{}, new byte[]{}), context.getPackageName());
        String signatureKey = StringHelper.decode(new byte[]{}, new byte[]{});
        String suffix = StringHelper.decode(new byte[]{}, new byte[]{});
        StringBuffer stringBuffer = new StringBuffer();
        for (Object entryObject : treeMap.entrySet()) {
            StringHelper.checkNotNull(entryObject, StringHelper.decode(new byte[]{}, new byte[]{}));
            Map.Entry entry = (Map.Entry) entryObject;
            Object key = entry.getKey();
            Object value = entry.getValue();
            StringHelper.checkNotNull(key, StringHelper.decode(new byte[]{}, new byte[]{}));
            String name = (String) key;
            // Null or empty values are left out of the digest input; the timestamp is never empty,
            // while an empty package name would be skipped here yet still appear in the JSON.
            if (value != null && !StringHelper.areEqual("", value)) {
                stringBuffer.append(name + "=" + value + "&");
            }
        }
        // The last pair keeps its trailing '&', and the extra string and suffix follow it, so for
        // two pairs the input is a=1&b=2& followed by both strings.
        StringBuffer signedBuffer = stringBuffer.append(StringHelper.decode(new byte[]{}, new byte[]{}).concat(suffix));
        StringHelper.decode(new byte[]{}, new byte[]{});
        String payload = signedBuffer.toString();
        StringHelper.checkNotNullExpressionValue(payload, StringHelper.decode(new byte[]{}, new byte[]{}));
        try {
            // Lets the compiler accept the catch clause for UnsupportedEncodingException below.
            if (false) {
                throw new UnsupportedEncodingException();
            }
            // An unavailable algorithm or charset makes this call or the next throw, and both are
            // rethrown below as unchecked exceptions.
            MessageDigest instance = MessageDigest.getInstance(StringHelper.decode(new byte[]{}, new byte[]{}));
            Charset charset = Charset.forName(StringHelper.decode(new byte[]{}, new byte[]{}));
            StringHelper.checkNotNullExpressionValue(charset, StringHelper.decode(new byte[]{}, new byte[]{}));
            byte[] bytes = payload.getBytes(charset);
            StringHelper.checkNotNullExpressionValue(bytes, StringHelper.decode(new byte[]{}, new byte[]{}));
            byte[] digest = instance.digest(bytes);
            StringHelper.checkNotNullExpressionValue(digest, StringHelper.decode(new byte[]{}, new byte[]{}));
            // Capacity of two characters per digest byte, matching the two hex characters each
            // byte normally yields.
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Masking with 255 turns a negative byte into 0 to 255, so -1 becomes 255 and
                // prints as ff instead of a sign-extended value.
                int i = b & 255;
                // Integer.toHexString returns a single character below 16, for example 10 gives a,
                // so another string is appended first for those bytes.
                if (i < 16) {
                    sb.append(StringHelper.decode(new byte[]{}, new byte[]{}));
                }
                sb.append(Integer.toHexString(i));
            }
            String hex = sb.toString();
            StringHelper.checkNotNullExpressionValue(hex, StringHelper.decode(new byte[]{}, new byte[]{}));
            String upperCase = hex.toUpperCase(Locale.ROOT);
            StringHelper.checkNotNullExpressionValue(upperCase, StringHelper.decode(new byte[]{}, new byte[]{}));
            // The signature is added only after the digest is computed, so it is not part of its
            // own input; the JSON then holds the timestamp, the package name and the upper-case
            // signature.
            treeMap.put(signatureKey, upperCase);
            return new JSONObject(treeMap).toString();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(StringHelper.decode(new byte[]{}, new byte[]{}), e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(StringHelper.decode(new byte[]{}, new byte[]{}), e);
        }
    }
}
