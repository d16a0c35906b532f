package com.evvelio.wjbet.compat

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Java-callable material3 Surface in the theme's background colour; the real one's JVM name is mangled
 * by its Color parameter and cannot be written in Java source.
 */
@Composable
fun Surface(modifier: Modifier, content: @Composable () -> Unit) = androidx.compose.material3.Surface(
    modifier = modifier, color = MaterialTheme.colorScheme.background, content = content
)
