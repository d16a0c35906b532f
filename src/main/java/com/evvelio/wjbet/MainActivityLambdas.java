/*
 * Creates four composable lambdas once, as static fields, each wrapping the shared INSTANCE of a
 * content class under a fixed integer key so the Compose runtime finds the same group on every
 * recomposition.
 */
package com.evvelio.wjbet;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Holds the composable lambda instances of the main activity.
 */
public abstract class MainActivityLambdas {
    /**
     * false marks each of these lambdas as untracked.
     */
    public static final ComposableLambda greetingLambda = ComposableLambdaKt.composableLambdaInstance(-1127675846, false, GreetingContent.INSTANCE);
    public static final ComposableLambda surfaceLambda = ComposableLambdaKt.composableLambdaInstance(1442283509, false, SurfaceContent.INSTANCE);
    public static final ComposableLambda activityLambda = ComposableLambdaKt.composableLambdaInstance(1618675040, false, ActivityContent.INSTANCE);
    public static final ComposableLambda previewLambda = ComposableLambdaKt.composableLambdaInstance(1925381076, false, PreviewContent.INSTANCE);
}
