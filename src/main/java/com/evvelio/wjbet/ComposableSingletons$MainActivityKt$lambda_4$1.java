package com.evvelio.wjbet;

import androidx.compose.runtime.Composer;

/**
 * The preview content: the greeting.
 */
public final class ComposableSingletons$MainActivityKt$lambda_4$1 extends MainActivityContent {
    public static final ComposableSingletons$MainActivityKt$lambda_4$1 INSTANCE = new ComposableSingletons$MainActivityKt$lambda_4$1();

    public ComposableSingletons$MainActivityKt$lambda_4$1() {
        super(1925381076, "lambda_4");
    }

    @Override
    protected void content(Composer composer) {
        GreetingKt.Greeting("Android", null, composer, 6, 2);
    }
}
