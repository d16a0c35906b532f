package com.evvelio.wjbet;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Holds the composable lambda instances of the main activity.
 */
public abstract class MainActivityLambdas {
    public static final ComposableLambda firstLambda = ComposableLambdaKt.composableLambdaInstance(-1127675846, false, ComposableSingletons$MainActivityKt$lambda_1$1.INSTANCE);
    public static final ComposableLambda secondLambda = ComposableLambdaKt.composableLambdaInstance(1442283509, false, ComposableSingletons$MainActivityKt$lambda_2$1.INSTANCE);
    public static final ComposableLambda thirdLambda = ComposableLambdaKt.composableLambdaInstance(1618675040, false, ComposableSingletons$MainActivityKt$lambda_3$1.INSTANCE);
    public static final ComposableLambda fourthLambda = ComposableLambdaKt.composableLambdaInstance(1925381076, false, ComposableSingletons$MainActivityKt$lambda_4$1.INSTANCE);
}
