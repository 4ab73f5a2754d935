package com.talberix.guides.localization;

/**
 * Gives the guides module the locale code it uses to choose localized guide content.
 */
public interface IGuidesLocalizationListener {

    /**
     * Returns the current locale.
     */
    String getCurrentLocale();
}
