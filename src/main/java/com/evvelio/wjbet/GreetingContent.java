/*
 * Singleton Compose lambda that renders Greeting for "Android" under the shared skip and trace
 * steps.
 */
package com.evvelio.wjbet;

import androidx.compose.runtime.Composer;

/**
 * The surface content: the greeting.
 */
public final class GreetingContent extends MainActivityContent {
    public static final GreetingContent INSTANCE = new GreetingContent();

    public GreetingContent() {
        super(-1127675846, "lambda_1");
    }

    @Override
    protected void content(Composer composer) {
        // Default mask 2 marks Greeting's second parameter as defaulted, so the null modifier is
        // not used.
        GreetingKt.Greeting("Android", null, composer, 6, 2);
    }
}
