/*
 * Keeps process-wide translation tables keyed by locale and then by source text, merged from the
 * loaded localization models. Text is translated with the current locale. The original text is
 * returned when there is no locale, no table for it or no entry.
 */
package com.talberix.guides.localization

import com.talberix.guides.model.GuidesLocalizationModel

object GuidesLocalizationManager {
    private val localizationMap = hashMapOf<String, HashMap<String, String>>()
    private var currentLocale: String? = null

    fun initLocalizationMap(list: List<GuidesLocalizationModel?>) {
        list.forEach {
            it?.localization?.forEach { localizationEntity ->
                run {
                    localizationEntity.value?.let { entityValue ->
                        if (localizationMap.get(localizationEntity.key) != null) {
                            // When a locale already has a table, later entries for the same text
                            // overwrite earlier ones. The first map for a locale is stored as it
                            // is, and later merges change that stored map.
                            localizationMap.get(localizationEntity.key)
                                ?.plusAssign(entityValue)
                        } else {
                            localizationMap.put(
                                localizationEntity.key,
                                entityValue
                            )
                        }
                    }
                }
            }
        }
    }

    fun updateCurrentLocale(locale: String) {
        if (currentLocale != locale) currentLocale = locale
    }

    fun getLocalizedText(text: String?): String? {
        val key = text ?: return text
        val locale = currentLocale ?: return text
        // With locale "de" and a table {"de": {"Next": "Weiter"}}, "Next" returns "Weiter" and
        // "Back" returns "Back".
        return localizationMap.get(locale)?.get(key) ?: text
    }
}
