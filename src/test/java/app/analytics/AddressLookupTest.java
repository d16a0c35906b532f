/*
 * Robolectric tests for the address lookup. Posts go through ApiClient to a MockWebServer, and a
 * queue collects what the listener or handler receives, so each assertion checks one callback
 * outcome. The last two tests drive the splash callbacks directly and check that they open
 * WebViewActivity and finish the splash.
 */
package app.analytics;

import android.content.Intent;

import com.evvelio.wjbet.web.AppAndSplashTest;
import com.evvelio.wjbet.web.SplashActivity;
import com.evvelio.wjbet.web.WebViewActivity;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddressLookupTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * Collects one string per callback. Callbacks may run off the test thread, so post blocks on
     * this queue.
     */
    private final BlockingQueue<String> answers = new ArrayBlockingQueue<>(4);

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    /**
     * Records onComplete as "complete" and onError as "address " plus the message.
     */
    private final CompletionListener listener = new CompletionListener() {
        public void onComplete() {
            answers.add("complete");
        }

        public void onError(String message) {
            answers.add("address " + message);
        }
    };

    /**
     * Records the three hosts joined by spaces, or "failure".
     */
    private final ResponseHandler handler = new ResponseHandler() {
        public void onSuccess(String first, String second, String third) {
            answers.add(first + " " + second + " " + third);
        }

        public void onFailure() {
            answers.add("failure");
        }
    };

    /**
     * A null body enqueues nothing, so a test can queue its own response or let the call fail. The
     * result is null if no callback arrives within 10 seconds.
     */
    private String post(String body, Object callback, int kind) throws Exception {
        if (body != null) {
            server.enqueue(new MockResponse().setBody(body));
        }
        // Kind 0 selects the listener path and kind 1 the handler path.
        new ApiClient().postContent(server.url("/lookup").toString(), "{\"time\":1}", new CallbackHolder(callback, 1, kind));
        return answers.poll(10, TimeUnit.SECONDS);
    }

    @Test
    public void listenerGetsTheAddressThePostAnswers() throws Exception {
        // The leading space and trailing newline are trimmed before onError.
        assertEquals("address https://site.test/", post(" https://site.test/\n", listener, 0));
        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("{\"time\":1}", request.getBody().readUtf8());
    }

    @Test
    public void listenerTriesTheNextCandidateOnEmptyAnswerOrFailedCall() throws Exception {
        // An empty body counts as no address.
        assertEquals("complete", post("", listener, 0));
        server.enqueue(new MockResponse().setResponseCode(500).setBody("https://site.test/"));
        // The 500 response enqueued above has a body, but the unsuccessful status makes the answer
        // null.
        assertEquals("complete", post(null, listener, 0));
        server.shutdown();
        // With the server shut down the call fails, which also gives "complete".
        assertEquals("complete", post(null, listener, 0));
    }

    @Test
    public void handlerGetsThreeHostsOrFails() throws Exception {
        assertEquals("a b c", post("[\"a\",\"b\",\"c\"]", handler, 1));
        // Two elements instead of three give onFailure.
        assertEquals("failure", post("[\"a\",\"b\"]", handler, 1));
        // Text that does not parse as JSON gives onFailure.
        assertEquals("failure", post("not json", handler, 1));
    }

    @Test
    public void answeredAddressOpensTheWebView() {
        SplashActivity activity = AppAndSplashTest.splash();
        // An address passed to onError starts WebViewActivity and finishes the splash at once,
        // without idling the looper.
        new SplashActionCallback(activity, 2).onError("https://site.test/");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lastFallbackOpensTheWebViewAtHome() {
        SplashActivity activity = AppAndSplashTest.splash();
        new SplashStepCallback(activity, 3).onFailure();
        // Runs what is queued on the main looper before the started intent is checked.
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
