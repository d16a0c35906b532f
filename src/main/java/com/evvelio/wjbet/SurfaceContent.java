/*
 * Singleton Compose lambda that fills the available space with the wrapped Surface and puts the
 * greeting lambda inside it.
 */
package com.evvelio.wjbet;

import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import com.evvelio.wjbet.compat.SurfaceKt;
import kotlin.jvm.functions.Function2;

/**
 * The theme content: a full-size surface in the background colour holding the greeting.
 */
public final class SurfaceContent extends MainActivityContent {
    public static final SurfaceContent INSTANCE = new SurfaceContent();

    public SurfaceContent() {
        super(1442283509, "lambda_2");
    }

    @Override
    protected void content(Composer composer) {
        // Fraction 1.0f fills the full width and height. 54 is the changed mask for the wrapper's
        // two arguments.
        SurfaceKt.Surface(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), (Function2) MainActivityLambdas.greetingLambda, composer, 54);
    }
}
