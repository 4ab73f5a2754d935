/*
 * Process-wide static settings: an enabled flag, an initializer hook and a theme resource.
 */
package app.config;

import com.talberix.common.R;

public final class SecurityConfig {

    public static boolean enabled;

    public static AppInitializer initializer;

    public static int theme = R.style.MsThemeBase;
}
