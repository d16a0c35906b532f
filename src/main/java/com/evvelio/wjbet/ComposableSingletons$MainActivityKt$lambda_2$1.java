package com.evvelio.wjbet;

import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import com.evvelio.wjbet.compat.SurfaceKt;
import kotlin.jvm.functions.Function2;

/**
 * The theme content: a full-size surface in the background colour holding the greeting.
 */
public final class ComposableSingletons$MainActivityKt$lambda_2$1 extends MainActivityContent {
    public static final ComposableSingletons$MainActivityKt$lambda_2$1 INSTANCE = new ComposableSingletons$MainActivityKt$lambda_2$1();

    public ComposableSingletons$MainActivityKt$lambda_2$1() {
        super(1442283509, "lambda_2");
    }

    @Override
    protected void content(Composer composer) {
        SurfaceKt.Surface(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), (Function2) MainActivityLambdas.firstLambda, composer, 54);
    }
}
