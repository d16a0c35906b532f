package com.evvelio.wjbet;

import androidx.compose.runtime.Composer;

/**
 * The surface content: the greeting.
 */
public final class ComposableSingletons$MainActivityKt$lambda_1$1 extends MainActivityContent {
    public static final ComposableSingletons$MainActivityKt$lambda_1$1 INSTANCE = new ComposableSingletons$MainActivityKt$lambda_1$1();

    public ComposableSingletons$MainActivityKt$lambda_1$1() {
        super(-1127675846, "lambda_1");
    }

    @Override
    protected void content(Composer composer) {
        GreetingKt.Greeting("Android", null, composer, 6, 2);
    }
}
