package com.evvelio.wjbet;

import androidx.compose.runtime.Composer;
import com.evvelio.wjbet.ui.theme.ThemeKtKt;
import kotlin.jvm.functions.Function2;

/**
 * The activity content: the surface in MooTheme.
 */
public final class ComposableSingletons$MainActivityKt$lambda_3$1 extends MainActivityContent {
    public static final ComposableSingletons$MainActivityKt$lambda_3$1 INSTANCE = new ComposableSingletons$MainActivityKt$lambda_3$1();

    public ComposableSingletons$MainActivityKt$lambda_3$1() {
        super(1618675040, "lambda_3");
    }

    @Override
    protected void content(Composer composer) {
        ThemeKtKt.MooTheme(false, false, (Function2) MainActivityLambdas.secondLambda, composer, 384, 3);
    }
}
