/*
 * Applies the app's Material 3 theme. On Android 12 (S) and above with dynamicColor, it uses the
 * system's dynamic color scheme; otherwise it uses the fixed dark or light AppColors scheme. It
 * then colors the status bar from the chosen primary and wraps content in MaterialTheme with
 * AppTypography.
 */
package com.evvelio.wjbet.ui.theme

import android.app.Activity
import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat
import style.AppColors
import style.AppTypography

/**
 * Only primary, secondary and tertiary are set; every other role keeps the Material 3 default.
 */
private val darkColorScheme = darkColorScheme(
    primary = AppColors.DarkPrimary,
    secondary = AppColors.DarkSecondary,
    tertiary = AppColors.DarkTertiary
)

private val lightColorScheme = lightColorScheme(
    primary = AppColors.LightPrimary,
    secondary = AppColors.LightSecondary,
    tertiary = AppColors.LightTertiary
)

@Composable
fun MooTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    dynamicColor: Boolean = true,
    content: @Composable () -> Unit
) {
    val colorScheme: ColorScheme = when {
        // The dynamic branch is tested first, so on S and above darkTheme only picks which dynamic
        // variant is used.
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            val context = LocalContext.current
            if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        }

        darkTheme -> darkColorScheme
        else -> lightColorScheme
    }

    val view = LocalView.current
    // Skipped in edit mode, as in layout previews, so the Activity cast and window changes never
    // run there.
    if (!view.isInEditMode) {
        // SideEffect runs after each successful composition, so the status bar follows later theme
        // changes.
        SideEffect {
            val window = (view.context as Activity).window
            window.statusBarColor = colorScheme.primary.toArgb()
            WindowCompat.getInsetsController(window, view)
                .isAppearanceLightStatusBars = darkTheme
        }
    }

    MaterialTheme(
        colorScheme = colorScheme,
        typography = AppTypography.typography,
        content = content
    )
}
