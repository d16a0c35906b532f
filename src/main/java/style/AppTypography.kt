package style

import androidx.compose.material3.Typography

/** The theme's typography: material3's default text styles. */
object AppTypography {
    val typography = Typography()
}
