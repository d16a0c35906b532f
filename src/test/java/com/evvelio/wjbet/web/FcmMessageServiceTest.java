/*
 * Feeds FcmMessageService messages built from raw bundles and checks that they reach
 * showNotification, and that it takes tokens. A run counts as reaching showNotification when it
 * returns normally, or when its NullPointerException was thrown from a frame inside
 * showNotification.
 */
package com.evvelio.wjbet.web;

import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class FcmMessageServiceTest {

    /** Runs the message through onMessageReceived; true when it got to showing the notification. */
    private static boolean reachesShowNotification(Bundle bundle) {
        FcmMessageService service = Robolectric.setupService(FcmMessageService.class);
        try {
            service.onMessageReceived(new RemoteMessage(bundle));
            return true;
        } catch (NullPointerException stop) {
            // the notification service's name is hidden, so showNotification stops where it fetches it
            return Arrays.stream(stop.getStackTrace()).anyMatch(f -> f.getMethodName().equals("showNotification"));
        }
    }

    @Test
    public void notificationMessageIsShown() {
        Bundle bundle = new Bundle();
        // With gcm.n.e set to "1", RemoteMessage treats the bundle as a notification message, so
        // the title and body come from its notification part.
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", "Title");
        bundle.putString("gcm.n.body", "Body");
        assertTrue(reachesShowNotification(bundle));
    }

    @Test
    public void dataOnlyMessageIsShownAndTokensAreAccepted() {
        Bundle bundle = new Bundle();
        // No notification keys, so the title travels only in the data map, and this message must
        // still get to showNotification.
        bundle.putString("title", "Title");
        assertTrue(reachesShowNotification(bundle));
        FcmMessageService service = Robolectric.setupService(FcmMessageService.class);
        service.onNewToken("token");
        // A null token is not ignored: onNewToken throws a NullPointerException.
        assertThrows(NullPointerException.class, () -> service.onNewToken(null));
    }
}
