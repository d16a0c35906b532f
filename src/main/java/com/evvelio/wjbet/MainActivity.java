package com.evvelio.wjbet;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.internal.StabilityInferred;
import kotlin.jvm.functions.Function2;

/**
 * The greeting screen: its content is MooTheme holding the surface with the greeting.
 */
@StabilityInferred(parameters = 0)
public final class MainActivity extends ComponentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentActivityKt.setContent(this, null, (Function2) MainActivityLambdas.activityLambda);
    }
}
