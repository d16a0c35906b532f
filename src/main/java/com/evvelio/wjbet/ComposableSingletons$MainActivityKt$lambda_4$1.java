package com.evvelio.wjbet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * The preview content: the greeting.
 */
public final class ComposableSingletons$MainActivityKt$lambda_4$1 extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public static final ComposableSingletons$MainActivityKt$lambda_4$1 INSTANCE = new ComposableSingletons$MainActivityKt$lambda_4$1();

    public ComposableSingletons$MainActivityKt$lambda_4$1() {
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
            ComposerKt.traceEventStart(1925381076, $changed, -1, "com.evvelio.wjbet.ComposableSingletons$MainActivityKt.lambda_4.<anonymous> (MainActivity.kt)");
        }
        GreetingKt.Greeting("Android", null, composer, 6, 2);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
