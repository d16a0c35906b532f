/*
 * Builds one OkHttp client with no proxy and fixed timeouts, and posts text bodies asynchronously.
 * Each response goes to a ResponseCallback that receives this client, the caller's handler and the
 * original request.
 */
package app.analytics;

import network.ResponseCallback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import util.StringHelper;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

public final class ApiClient {
    public static ApiClient instance;
    /**
     * Stays null when MediaType.parse rejects the decoded type; the body is then created with that
     * null media type.
     */
    public static final MediaType mediaType;
    public final OkHttpClient client;

    static {
        String type = StringHelper.decode(new byte[]{},
                new byte[]{});
        MediaType parsed = null;
        try {
            parsed = MediaType.parse(type);
        } catch (IllegalArgumentException e) {
        }
        mediaType = parsed;
    }

    public ApiClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        Proxy proxy = Proxy.NO_PROXY;
        builder.proxy(proxy);
        TimeUnit unit = TimeUnit.SECONDS;
        // Connecting and reading each time out after 10 seconds, while writing the request body is
        // allowed 30.
        builder.connectTimeout(10L, unit);
        builder.readTimeout(10L, unit);
        builder.writeTimeout(30L, unit);
        client = builder.build();
    }

    public void postContent(String url, String content, CallbackHolder handler) {
        // RequestBody.create appends "; charset=utf-8" when the media type declares no charset
        RequestBody body = RequestBody.create(content, mediaType);
        Request.Builder requestBuilder = new Request.Builder();
        // Request.Builder.url replaces a ws:/wss: prefix with http:/https:
        requestBuilder.url(url);
        requestBuilder.post(body);
        Request request = requestBuilder.build();
        // The request is handed to the callback alongside the client, so the callback can tell
        // which request a response belongs to.
        ResponseCallback callback = new ResponseCallback(this, handler, request);
        // enqueue returns at once, and the callback runs later on an OkHttp dispatcher thread
        // rather than the caller's thread.
        client.newCall(request).enqueue(callback);
    }
}
