/*
 * Compose restart lambda for Greeting. It keeps Greeting's four arguments so that recomposition
 * can call Greeting again with the same name, modifier and masks.
 */
package com.evvelio.wjbet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Greeting's restart lambda: composes Greeting again with the same arguments.
 */
public final class GreetingRestartLambda extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final String name;
    public final Modifier modifier;
    /**
     * Greeting's changed mask from the original call.
     */
    public final int changed;
    /**
     * Greeting's default mask. It is passed through unchanged because the same parameters are
     * still defaulted.
     */
    public final int defaultFlags;

    public GreetingRestartLambda(String name, Modifier modifier, int changed, int defaultFlags) {
        super(2);
        this.name = name;
        this.modifier = modifier;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // OR-ing in 1 sets the force bit, so the restarted call recomposes instead of skipping.
        GreetingKt.Greeting(this.name, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
    }
}
