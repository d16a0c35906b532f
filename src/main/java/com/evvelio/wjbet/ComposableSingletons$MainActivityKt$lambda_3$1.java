package com.evvelio.wjbet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import com.evvelio.wjbet.ui.theme.ThemeKtKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * The activity content: the surface in MooTheme.
 */
public final class ComposableSingletons$MainActivityKt$lambda_3$1 extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public static final ComposableSingletons$MainActivityKt$lambda_3$1 INSTANCE = new ComposableSingletons$MainActivityKt$lambda_3$1();

    public ComposableSingletons$MainActivityKt$lambda_3$1() {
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
            ComposerKt.traceEventStart(1618675040, $changed, -1, "com.evvelio.wjbet.ComposableSingletons$MainActivityKt.lambda_3.<anonymous> (MainActivity.kt)");
        }
        ThemeKtKt.MooTheme(false, false, (Function2) MainActivityLambdas.secondLambda, composer, 384, 3);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
