/*
 * Defines the app's Material 3 theme for Compose. It holds fixed light and dark colour schemes and
 * Material's default text styles and shapes, and ApplyTheme passes one of the schemes into
 * MaterialTheme according to a dark flag.
 */
package app.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme as darkScheme
import androidx.compose.material3.lightColorScheme as lightScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Despite the name, both schemes use this grey as onSurfaceVariant, not as primary.
 */
val primaryColor = Color(0xFF999999)

/**
 * Both schemes use this colour as outlineVariant.
 */
val secondaryColor = Color(0xFF878A95)

/** The theme's text styles and shapes: Material 3's defaults. */
val appTypography = Typography()

val appShapes = Shapes()

/**
 * Roles not set here keep lightColorScheme's defaults. Primary, secondary, tertiary and error
 * match the dark scheme, while the containers, background, surface and outline differ.
 */
@JvmField
val lightColorScheme = lightScheme(
    primary = Color(0xFF9A66FF),
    onPrimary = Color.White,
    primaryContainer = Color(0xFFEEE0FD),
    onPrimaryContainer = Color(0xFF121045),
    secondary = Color(0xFF949EFF),
    onSecondary = Color.White,
    secondaryContainer = Color(0xFFC669FF),
    onSecondaryContainer = Color.White,
    tertiary = Color(0xFF63DB78),
    onTertiary = Color.White,
    background = Color(0xFFF3F5FC),
    onBackground = Color(0xFF000000),
    surface = Color(0xFFFFFFFF),
    onSurface = Color(0xFF323232),
    surfaceVariant = Color(0xFFF5F5F5),
    onSurfaceVariant = primaryColor,
    error = Color(0xFFF53D37),
    onError = Color.White,
    outline = Color(0xFFF5F5F5),
    outlineVariant = secondaryColor
)

@JvmField
val darkColorScheme = darkScheme(
    primary = Color(0xFF9A66FF),
    onPrimary = Color.White,
    primaryContainer = Color(0xFF494949),
    onPrimaryContainer = Color.White,
    secondary = Color(0xFF949EFF),
    onSecondary = Color.White,
    secondaryContainer = Color(0xFFC669FF),
    onSecondaryContainer = Color.White,
    tertiary = Color(0xFF63DB78),
    onTertiary = Color.White,
    background = Color(0xFF000000),
    onBackground = Color.White,
    surface = Color(0xFF494949),
    onSurface = Color(0xFFEBEBEB),
    surfaceVariant = Color(0xFF292929),
    onSurfaceVariant = primaryColor,
    error = Color(0xFFF53D37),
    onError = Color.White,
    outline = Color(0xFF484848),
    outlineVariant = secondaryColor
)

/**
 * The default is read from the system when the composable runs, so callers follow the system's
 * mode unless they pass a value. For example, darkTheme = false gives the light scheme on a dark
 * system.
 */
@Composable
fun ApplyTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    MaterialTheme(
        colorScheme = if (darkTheme) darkColorScheme else lightColorScheme,
        typography = appTypography,
        shapes = appShapes,
        content = content
    )
}
