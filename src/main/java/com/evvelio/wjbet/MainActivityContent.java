/*
 * Base class for the main activity's composable singletons. It skips the group when nothing
 * changed, wraps content in a trace event when tracing runs, and leaves the drawing to each
 * subclass's content. Subclasses pass a fixed key and a name such as "lambda_2", and both go into
 * the trace event.
 */
package com.evvelio.wjbet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * The shared body of the main activity's composable lambdas: skipping, tracing under the lambda's
 * key and name, and the content in between.
 */
public abstract class MainActivityContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    /**
     * Compose group key, used only as the trace event id.
     */
    private final int key;
    private final String name;

    protected MainActivityContent(int key, String name) {
        super(2);
        this.key = key;
        this.name = name;
    }

    @Override
    public Unit invoke(Composer composer, Integer num) {
        // Unboxes the changed mask for the primitive overload.
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int $changed) {
        // Mask 11 keeps the force bit and the low state bits. A value of 2 means nothing changed
        // and no run is forced, so the group is skipped when the composer allows it.
        if (($changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            // For example, name "lambda_3" gives the label
            // "com.evvelio.wjbet.ComposableSingletons$MainActivityKt.lambda_3.<anonymous>
            // (MainActivity.kt)".
            ComposerKt.traceEventStart(this.key, $changed, -1, "com.evvelio.wjbet.ComposableSingletons$MainActivityKt." + this.name + ".<anonymous> (MainActivity.kt)");
        }
        content(composer);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    /**
     * Runs between the trace start and trace end, with the same composer.
     */
    protected abstract void content(Composer composer);
}
