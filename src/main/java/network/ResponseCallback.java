/*
 * OkHttp callback that turns each outcome of a request into a trimmed body string or null. It then
 * routes that value through deliver to the holder's callback, whose kind decides the cast. A
 * network failure, a non-2xx status and a missing body all become null.
 */
package network;

import app.analytics.ApiClient;
import app.analytics.CallbackHolder;
import app.analytics.CompletionListener;
import app.analytics.ResponseHandler;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;

/**
 * Hands the server's answer to the holder's callback. A listener (kind 0) gets onError(address) when the
 * body holds an address, else onComplete(); a handler (kind 1) gets onSuccess(host1, host2, host3) when the
 * body is a JSON array of three strings, else onFailure().
 */
public final class ResponseCallback implements Callback {
    public final ApiClient client;
    /**
     * Its kind picks the branch in deliver, and its callback must match: a CompletionListener for
     * kind 0, a ResponseHandler for any other kind.
     */
    public final CallbackHolder handler;
    public final Request request;

    public ResponseCallback(ApiClient client, CallbackHolder handler, Request request) {
        this.client = client;
        this.handler = handler;
        this.request = request;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // A failed call counts as no answer: a listener gets onComplete and a handler gets
        // onFailure.
        deliver(null);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String text = null;
        // try-with-resources closes the body on every path, including an unsuccessful status.
        try (ResponseBody body = response.body()) {
            // A 500 response with a body still yields null.
            if (response.isSuccessful() && body != null) {
                text = body.string().trim();
            }
        }
        deliver(text);
    }

    private void deliver(String text) {
        if (handler.kind == 0) {
            CompletionListener listener = (CompletionListener) handler.callback;
            // An empty or whitespace-only body counts as no answer, like a failure.
            if (text == null || text.isEmpty()) {
                listener.onComplete();
            } else {
                listener.onError(text);
            }
            return;
        }
        ResponseHandler responseHandler = (ResponseHandler) handler.callback;
        String[] hosts = null;
        if (text != null) {
            try {
                JSONArray array = new JSONArray(text);
                // Any other length, such as ["a","b"], leaves hosts null and leads to onFailure.
                if (array.length() == 3) {
                    hosts = new String[]{array.getString(0), array.getString(1), array.getString(2)};
                }
            } catch (JSONException e) {
            }
        }
        // A body that is not a JSON array leaves hosts null through the caught JSONException.
        if (hosts == null) {
            responseHandler.onFailure();
        } else {
            responseHandler.onSuccess(hosts[0], hosts[1], hosts[2]);
        }
    }
}
