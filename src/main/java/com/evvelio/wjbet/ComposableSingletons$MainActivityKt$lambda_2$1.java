package com.evvelio.wjbet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import com.evvelio.wjbet.compat.SurfaceKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * The theme content: a full-size surface in the background colour holding the greeting.
 */
public final class ComposableSingletons$MainActivityKt$lambda_2$1 extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public static final ComposableSingletons$MainActivityKt$lambda_2$1 INSTANCE = new ComposableSingletons$MainActivityKt$lambda_2$1();

    public ComposableSingletons$MainActivityKt$lambda_2$1() {
        super(2);
    }

    @Override
    public Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int $changed) {
        if (($changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1442283509, $changed, -1, "com.evvelio.wjbet.ComposableSingletons$MainActivityKt.lambda_2.<anonymous> (MainActivity.kt)");
        }
        SurfaceKt.Surface(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), (Function2) MainActivityLambdas.firstLambda, composer, 54);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
