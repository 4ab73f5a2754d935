/*
 * Handles a successful app-configuration response. It caches the DTO in memory, stores it as JSON
 * in a key-value store, then copies selected appFields into the default MMKV store. Four passes
 * over appFields each pick their own keys: group number and key, version and update info, donate
 * settings, and ad and lock flags. Unlisted keys are ignored.
 */
package app.config

import android.text.TextUtils
import app.cache.AppConfigCache
import app.storage.KvStore
import com.google.gson.Gson
import com.talberix.core.api.bean.AppConfigurationDto
import com.talberix.core.api.response.CommonResponse
import com.tencent.mmkv.MMKV
import logging.Logger

// Default MMKV instance unless an mmap id is given
private fun mmkv(mmapId: String? = null): MMKV =
    (if (TextUtils.isEmpty(mmapId)) MMKV.defaultMMKV() else MMKV.mmkvWithID(mmapId))!!

/**
 * Passed as the success half of the ResponseCallback built in requestAppConfig. A null response or
 * null data leaves every store untouched.
 */
object AppConfigSuccessCallback : (CommonResponse<AppConfigurationDto>?) -> Unit {
    override fun invoke(response: CommonResponse<AppConfigurationDto>?) {
        val appConfigurationDto = response?.data
        if (appConfigurationDto != null) {
            // The in-memory entry is set before the JSON copy is written, both under app_config,
            // so a later response replaces both.
            AppConfigCache.map["app_config"] = appConfigurationDto
            Gson().toJson(appConfigurationDto).apply {
                // The !! throws if no default store exists, which aborts everything after this
                // line.
                KvStore.getDefaultStore()!!.putString("app_config", this)
            }
            Logger.e("QQUtil", "update qq group info: $appConfigurationDto")
            // Every field is checked, so when a key appears twice, the last value written wins.
            appConfigurationDto.appFields.map {
                if (it.fieldKey == "qq_group_number") {
                    Logger.e("QQUtil", "update number: ${it.fieldValue}")
                    mmkv().putString("qq_group_number", it.fieldValue)
                }
                else if (it.fieldKey == "qq_group_key") {
                    Logger.e("QQUtil", "update key: ${it.fieldValue}")
                    mmkv().putString("qq_group_key", it.fieldValue)
                }
            }

            appConfigurationDto.appFields.map {
                when (it.fieldKey) {
                    "app_version_code" -> {
                        mmkv().putString("app_version_code", it.fieldValue)
                    }
                    "app_update_md" -> {
                        mmkv().putString("app_update_md", it.fieldValue)
                    }
                    "app_force_update" -> {
                        // toBoolean gives true only for "true" ignoring case: "TRUE" stores true,
                        // while "1" or "yes" stores false.
                        mmkv()
                            .putBoolean("app_force_update", it.fieldValue.toBoolean())
                    }
                }
            }

            // An exception in this pass is caught below, but values already written earlier in the
            // pass stay stored.
            try {
                appConfigurationDto.appFields.map {
                    when (it.fieldKey) {
                        "app_donate_open" -> {
                            mmkv()
                                .putBoolean("app_donate_open", it.fieldValue.toBoolean())
                        }

                        "app_donate_money1" -> {
                            mmkv().putString("app_donate_money1", it.fieldValue)
                        }

                        "app_donate_money2" -> {
                            mmkv().putString("app_donate_money2", it.fieldValue)
                        }

                        "app_donate_money3" -> {
                            mmkv().putString("app_donate_money3", it.fieldValue)
                        }

                        "app_donate_money4" -> {
                            mmkv().putString("app_donate_money4", it.fieldValue)
                        }
                    }
                }
            } catch (e: java.lang.Exception) {

                Logger.d("updateDonateConfig", e)
            }

            // Caught separately from the donate pass, so a failure there does not stop these ad
            // and lock flags from updating.
            try {
                appConfigurationDto.appFields.map {
                    when (it.fieldKey) {
                        "app_show_ad_type" -> {
                            mmkv().putString("app_show_ad_type", it.fieldValue)
                        }

                        "app_ad_ban" -> {
                            mmkv()
                                .putBoolean("app_ad_ban", it.fieldValue.toBoolean())
                        }
                        "app_show_inner_banner" -> {
                            mmkv()
                                .putBoolean("app_show_inner_banner", it.fieldValue.toBoolean())
                        }
                        "app_lock_function" -> {
                            mmkv()
                                .putBoolean("app_lock_function", it.fieldValue.toBoolean())
                        }
                    }
                }
            } catch (e: java.lang.Exception) {

                Logger.d("updateDonateConfig", e)
            }
        }

    }
}
