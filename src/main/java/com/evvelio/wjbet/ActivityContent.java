/*
 * Singleton Compose lambda that renders the surface lambda inside MooTheme, using the skip and
 * trace steps it inherits from MainActivityContent.
 */
package com.evvelio.wjbet;

import androidx.compose.runtime.Composer;
import com.evvelio.wjbet.ui.theme.ThemeKt;
import kotlin.jvm.functions.Function2;

/**
 * The activity content: the surface in MooTheme.
 */
public final class ActivityContent extends MainActivityContent {
    public static final ActivityContent INSTANCE = new ActivityContent();

    public ActivityContent() {
        super(1618675040, "lambda_3");
    }

    @Override
    protected void content(Composer composer) {
        // 384 is the changed mask and 3 the default mask passed to MooTheme.
        ThemeKt.MooTheme(false, false, (Function2) MainActivityLambdas.surfaceLambda, composer, 384, 3);
    }
}
