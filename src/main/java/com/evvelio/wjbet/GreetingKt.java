/*
 * Builds a single Text from a decoded prefix, the name and an exclamation mark, inside a Compose
 * restart group. The caller's $changed bits and the $default mask decide whether the body runs or
 * is skipped. The restart scope registered at the end lets the runtime call Greeting again with
 * the same arguments.
 */
package com.evvelio.wjbet;

import com.evvelio.wjbet.compat.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import util.StringHelper;

public abstract class GreetingKt {
    public static final void Greeting(final String name, Modifier modifier, Composer composer, final int $changed, final int $default) {
        StringHelper.checkParameterNotNull(name, StringHelper.decode(new byte[]{}, new byte[]{}));
        Composer restartComposer = composer.startRestartGroup(-1704414871);
        StringHelper.decode(new byte[]{}, new byte[]{});
        int $dirty = $changed;
        // Each parameter has three bits in $dirty: 2 means unchanged and 4 means changed, while a
        // set $default bit marks the value as fixed.
        if (($default & 1) != 0) {
            $dirty |= 6;
        } else if (($changed & 14) == 0) {
            $dirty |= restartComposer.changed(name) ? 4 : 2;
        }
        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 112) == 0) {
            $dirty |= restartComposer.changed(modifier) ? 32 : 16;
        }
        // 91 masks both parameters' bits, and 18 is 2 plus 16, meaning both are unchanged, so the
        // body is skipped only then and only while the composer is skipping.
        if (!(($dirty & 91) == 18 && restartComposer.getSkipping())) {
            if (($default & 2) != 0) {
                modifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1704414871, $dirty, -1, StringHelper.decode(new byte[]{}, new byte[]{}));
            }
            // $dirty & 112 passes the modifier's change bits on, and 65532 marks every Text
            // parameter after text and modifier as defaulted.
            TextKt.Text_fLXpl1I(StringHelper.decode(new byte[]{}, new byte[]{}) + name + "!", modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, restartComposer, $dirty & 112, 0, 65532);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = restartComposer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new GreetingRestartLambda(name, modifier, $changed, $default));
        }
    }
}
