/*
 * Singleton Compose lambda for the preview. It renders Greeting for "Android" the same way
 * GreetingContent does.
 */
package com.evvelio.wjbet;

import androidx.compose.runtime.Composer;

/**
 * The preview content: the greeting.
 */
public final class PreviewContent extends MainActivityContent {
    public static final PreviewContent INSTANCE = new PreviewContent();

    public PreviewContent() {
        super(1925381076, "lambda_4");
    }

    @Override
    protected void content(Composer composer) {
        // Default mask 2 leaves Greeting's modifier at its default, so the null is not used.
        GreetingKt.Greeting("Android", null, composer, 6, 2);
    }
}
