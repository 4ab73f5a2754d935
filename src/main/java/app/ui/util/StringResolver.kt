package app.ui.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.os.Build
import androidx.annotation.StringRes
import app.coord.GrantCallbackHelper
import app.permission.PermissionCallback
import app.permission.PermissionChecker2
import app.permission.PermissionConfig
import app.permission.PermissionList
import app.permission.PermissionMapHelper
import app.permission.PermissionNames
import app.permission.PermissionVersions
import app.permission.handler.PermissionHandler
import app.storage.AppContext
import java.io.IOException
import org.xmlpull.v1.XmlPullParserException

object StringResolver {

    /**
     * 格式化字符串
     *
     * @param stringRes resId
     * @param text 作为格式化参数的字符串资源 id
     */
    @JvmStatic
    fun getFormattedString(
        activity: Activity,
        @StringRes stringRes: Int,
        vararg text: Int
    ): String {
        // With no format arguments the resource is returned unformatted.
        return if (text.isEmpty()) {
            activity.getString(stringRes)
        } else {
            // Each vararg id is resolved to its string first. For example, a stringRes of "%1$s or
            // %2$s" with ids for "A" and "B" gives "A or B".
            val params = Array(text.size) { index -> activity.getString(text[index]) }
            activity.getString(stringRes, *params)
        }
    }

    /**
     * 请求权限
     *
     * @param permissions 申请的权限
     * @param onGranted 授权成后的回调
     * @param onDenied 权限被拒绝后的回调
     */
    @JvmStatic
    fun requestPermissions(
        activity: Activity,
        permissions: Array<String>, onGranted: ((MutableList<String>, Boolean) -> Unit)?,
        onDenied: ((MutableList<String>, Boolean) -> Unit)?
    ) {
        // The first check uses the application context. When every permission is already granted,
        // no validation runs and onGranted gets the original list with all = true.
        val application = AppContext.getApplication()
        val checkList = ArrayList<String>()
        checkList.addAll(PermissionList.asArrayList(permissions))

        if (!PermissionChecker2.allGranted(application, checkList)) {
            val permissionList = ArrayList<String>()
            permissionList.addAll(PermissionList.asArrayList(permissions))
            // An empty permissions array leaves requested null, so the !! below throws
            // NullPointerException.
            val requested = if (permissionList.isEmpty()) null else ArrayList(permissionList)
            val getGranted = object : PermissionCallback {
                override fun onGranted(permissions: ArrayList<String>, all: Boolean) {
                    onGranted?.invoke(permissions, all)
                }

                override fun onDenied(permissions: ArrayList<String>, never: Boolean) {
                    onDenied?.invoke(permissions, never)
                }
            }
            // The default handler is installed once in shared config and reused by later calls.
            if (PermissionConfig.interceptor == null) {
                PermissionConfig.interceptor = PermissionHandler()
            }
            val handler = PermissionConfig.interceptor
            val requestList = ArrayList<String>(requested!!)
            // Validation mode defaults to ApplicationInfo.FLAG_DEBUGGABLE (2) and is cached
            // globally. When it is true, misuse throws; otherwise the request is dropped without
            // calling either callback.
            if (PermissionConfig.checkMode == null) {
                PermissionConfig.checkMode = (activity.applicationInfo.flags and 2) != 0
            }
            val checkMode = PermissionConfig.checkMode

            // 从 Context 链中找出 Activity
            var context: Context? = activity
            var foundActivity: Activity? = null
            // The argument is already an Activity, so this loop always stops on the first pass.
            while (true) {
                if (context is Activity) {
                    foundActivity = context
                    break
                }
                if (context is ContextWrapper) {
                    context = context.baseContext
                    if (context != null) {
                        continue
                    }
                }
                break
            }

            // A finishing or destroyed activity cannot host the request. Outside validation mode
            // this returns without any callback.
            val activityUsable: Boolean
            if (foundActivity == null) {
                if (checkMode) {
                    throw IllegalArgumentException("The instance of the context must be an activity object")
                }
                activityUsable = false
            } else if (foundActivity.isFinishing) {
                if (checkMode) {
                    throw IllegalStateException("The activity has been finishing, please manually determine the status of the activity")
                }
                activityUsable = false
            } else if (!foundActivity.isDestroyed) {
                activityUsable = true
            } else {
                if (checkMode) {
                    throw IllegalStateException("The activity has been destroyed, please manually determine the status of the activity")
                }
                activityUsable = false
            }
            if (!activityUsable) {
                return
            }

            var permissionsLegal = true
            if (requestList.isEmpty()) {
                if (checkMode) {
                    throw IllegalArgumentException("The requested permission cannot be empty")
                }
                permissionsLegal = false
            } else if (Build.VERSION.SDK_INT <= 32 && checkMode) {
                val knownPermissions = ArrayList<String?>()
                val declaredFields = PermissionNames::class.java.declaredFields
                if (declaredFields.isNotEmpty()) {
                    for (field in declaredFields) {
                        if (String::class.java == field.type) {
                            try {
                                knownPermissions.add(field.get(null) as String?)
                            } catch (e: IllegalAccessException) {
                                e.printStackTrace()
                            }
                        }
                    }
                    for (permission in requestList) {
                        if (!knownPermissions.contains(permission)) {
                            throw IllegalArgumentException("The " + permission + " is not a dangerous permission or special permission, please do not apply dynamically")
                        }
                    }
                }
            }
            if (!permissionsLegal) {
                return
            }

            if (checkMode) {
                // Storage requests are cross-checked against the manifest. The ScopedStorage
                // meta-data, read with GET_META_DATA (128), counts only when its value reads as
                // "true".
                if (requestList.contains("android.permission.MANAGE_EXTERNAL_STORAGE")
                    || requestList.contains("android.permission.READ_EXTERNAL_STORAGE")
                    || requestList.contains("android.permission.WRITE_EXTERNAL_STORAGE")
                ) {
                    var scopedStorage: Boolean
                    try {
                        val metaData = activity.packageManager
                            .getApplicationInfo(activity.packageName, 128).metaData
                        scopedStorage = if (metaData != null && metaData.containsKey("ScopedStorage")) {
                            metaData.get("ScopedStorage").toString().toBoolean()
                        } else {
                            false
                        }
                    } catch (e: PackageManager.NameNotFoundException) {
                        e.printStackTrace()
                        scopedStorage = false
                    }
                    val parser = PermissionList.parseManifest(activity)
                    if (parser != null) {
                        try {
                            // Scans to the first <application> start tag (event 2 is START_TAG, 1
                            // is END_DOCUMENT). On a parse error the trace is printed, the checks
                            // are skipped, and the parser is closed either way.
                            do {
                                if (parser.eventType == 2 && "application" == parser.name) {
                                    val targetSdkVersion = activity.applicationInfo.targetSdkVersion
                                    val requestLegacyExternalStorage = parser.getAttributeBooleanValue(
                                        "http://schemas.android.com/apk/res/android",
                                        "requestLegacyExternalStorage", false
                                    )
                                    if (targetSdkVersion >= 29 && !requestLegacyExternalStorage
                                        && (requestList.contains("android.permission.MANAGE_EXTERNAL_STORAGE")
                                                || !scopedStorage)
                                    ) {
                                        throw IllegalStateException("Please register the android:requestLegacyExternalStorage=\"true\" attribute in the AndroidManifest.xml file, otherwise it will cause incompatibility with the old version")
                                    }
                                    // This is reached only if the previous check passed. So it
                                    // fires when legacy storage is declared, the target is 30 or
                                    // higher, MANAGE_EXTERNAL_STORAGE is absent and the
                                    // ScopedStorage flag is not true.
                                    if (targetSdkVersion >= 30
                                        && !requestList.contains("android.permission.MANAGE_EXTERNAL_STORAGE")
                                        && !scopedStorage
                                    ) {
                                        throw IllegalArgumentException("The storage permission application is abnormal. If you have adapted the scope storage, please register the <meta-data android:name=\"ScopedStorage\" android:value=\"true\" /> attribute in the AndroidManifest.xml file. If there is no adaptation scope storage, please use MANAGE_EXTERNAL_STORAGE to apply for permission")
                                    }
                                    break
                                }
                            } while (parser.next() != 1)
                        } catch (e: IOException) {
                            e.printStackTrace()
                        } catch (e: XmlPullParserException) {
                            e.printStackTrace()
                        } finally {
                            parser.close()
                        }
                    }
                }
                // From target 31, fine location requested without coarse location in the same call
                // throws.
                if (activity.applicationInfo.targetSdkVersion >= 31
                    && requestList.contains("android.permission.ACCESS_FINE_LOCATION")
                    && !requestList.contains("android.permission.ACCESS_COARSE_LOCATION")
                ) {
                    throw IllegalArgumentException("If your app targets Android 12 or higher and requests the ACCESS_FINE_LOCATION runtime permission, you must also request the ACCESS_COARSE_LOCATION permission. You must include both permissions in a single runtime request.")
                }
                // A background-location request may hold only the three location permissions, and
                // coarse location needs fine location alongside it.
                if (requestList.contains("android.permission.ACCESS_BACKGROUND_LOCATION")) {
                    if (requestList.contains("android.permission.ACCESS_COARSE_LOCATION")
                        && !requestList.contains("android.permission.ACCESS_FINE_LOCATION")
                    ) {
                        throw IllegalArgumentException("The application for background location permissions must include precise location permissions")
                    }
                    for (permission in requestList) {
                        if ("android.permission.ACCESS_FINE_LOCATION" != permission
                            && "android.permission.ACCESS_COARSE_LOCATION" != permission
                            && "android.permission.ACCESS_BACKGROUND_LOCATION" != permission
                        ) {
                            throw IllegalArgumentException("Because it includes background location permissions, do not apply for permissions unrelated to location")
                        }
                    }
                }
                // 所申请权限要求的最低 targetSdkVersion
                val minTargetSdk: Int
                // Branches run from the highest requirement down, so the strictest permission
                // decides. Bluetooth or exact alarm needs 31; MANAGE_EXTERNAL_STORAGE needs 30.
                // Background location, activity recognition or media location need 29;
                // ACCEPT_HANDOVER needs 28. Install packages, answer calls or phone numbers need
                // 26; anything else needs 23. For example, [BLUETOOTH_SCAN, READ_PHONE_NUMBERS]
                // needs 31.
                if (!requestList.contains("android.permission.BLUETOOTH_SCAN")
                    && !requestList.contains("android.permission.BLUETOOTH_CONNECT")
                    && !requestList.contains("android.permission.BLUETOOTH_ADVERTISE")
                    && !requestList.contains("android.permission.SCHEDULE_EXACT_ALARM")
                ) {
                    if (requestList.contains("android.permission.MANAGE_EXTERNAL_STORAGE")) {
                        minTargetSdk = 30
                    } else if (!requestList.contains("android.permission.ACCESS_BACKGROUND_LOCATION")
                        && !requestList.contains("android.permission.ACTIVITY_RECOGNITION")
                        && !requestList.contains("android.permission.ACCESS_MEDIA_LOCATION")
                    ) {
                        if (requestList.contains("android.permission.ACCEPT_HANDOVER")) {
                            minTargetSdk = 28
                        } else if (!requestList.contains("android.permission.REQUEST_INSTALL_PACKAGES")
                            && !requestList.contains("android.permission.ANSWER_PHONE_CALLS")
                            && !requestList.contains("android.permission.READ_PHONE_NUMBERS")
                        ) {
                            minTargetSdk = 23
                        } else {
                            minTargetSdk = 26
                        }
                    } else {
                        minTargetSdk = 29
                    }
                } else {
                    minTargetSdk = 31
                }
                if (activity.applicationInfo.targetSdkVersion < minTargetSdk) {
                    throw RuntimeException("The targetSdkVersion SDK must be " + minTargetSdk + " or more, if you do not want to upgrade targetSdkVersion, please apply with the old permissions")
                }
            }

            if (checkMode) {
                // 清单中注册的权限及其 maxSdkVersion
                val manifestPermissions = HashMap<String, Int>()
                val parser = PermissionList.parseManifest(activity)
                if (parser != null) {
                    try {
                        var next = 0
                        do {
                            try {
                                // maxSdkVersion falls back to Int.MAX_VALUE when the attribute is
                                // absent, so an unbounded entry is stored.
                                if (parser.eventType == 2 && "uses-permission" == parser.name) {
                                    manifestPermissions[parser.getAttributeValue(
                                        "http://schemas.android.com/apk/res/android",
                                        "name"
                                    )] = parser.getAttributeIntValue(
                                        "http://schemas.android.com/apk/res/android",
                                        "maxSdkVersion", Int.MAX_VALUE
                                    )
                                }
                                next = parser.next()
                            } catch (e: IOException) {
                                e.printStackTrace()
                                break
                            } catch (e: XmlPullParserException) {
                                e.printStackTrace()
                                break
                            }
                        } while (next != 1)
                    } finally {
                        parser.close()
                    }
                }
                // If nothing was read from the manifest, this falls back to the installed
                // package's requested permissions, fetched with GET_PERMISSIONS (4096). Each gets
                // Int.MAX_VALUE.
                if (manifestPermissions.isEmpty()) {
                    try {
                        val requestedPermissions = activity.packageManager
                            .getPackageInfo(activity.packageName, 4096).requestedPermissions
                        if (requestedPermissions != null) {
                            for (permission in requestedPermissions) {
                                manifestPermissions[permission] = Int.MAX_VALUE
                            }
                        }
                    } catch (e: PackageManager.NameNotFoundException) {
                        e.printStackTrace()
                    }
                }
                // In validation mode, an app with no registered permissions at all always throws.
                if (manifestPermissions.isEmpty()) {
                    throw IllegalStateException("No permissions are registered in the AndroidManifest.xml file")
                }
                val minSdkVersion: Int
                // ApplicationInfo.minSdkVersion exists only from API 24, so older devices assume
                // 23.
                if (Build.VERSION.SDK_INT >= 24) {
                    minSdkVersion = activity.applicationInfo.minSdkVersion
                } else {
                    minSdkVersion = 23
                }
                for (permission in requestList) {
                    // These two are never checked against the manifest.
                    if ("android.permission.NOTIFICATION_SERVICE" == permission
                        || "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE" == permission
                    ) {
                        continue
                    }
                    // When the app can run on older releases, the older equivalent of a newer
                    // permission must also be registered. Each such check passes the API level
                    // given as the last argument.
                    if (minSdkVersion < 31) {
                        if ("android.permission.BLUETOOTH_SCAN" == permission) {
                            PermissionMapHelper.checkRegistered(manifestPermissions, "android.permission.BLUETOOTH_ADMIN", 30)
                            PermissionMapHelper.checkRegistered(manifestPermissions, "android.permission.ACCESS_FINE_LOCATION", 30)
                        }
                        if ("android.permission.BLUETOOTH_CONNECT" == permission) {
                            PermissionMapHelper.checkRegistered(manifestPermissions, "android.permission.BLUETOOTH", 30)
                        }
                        if ("android.permission.BLUETOOTH_ADVERTISE" == permission) {
                            PermissionMapHelper.checkRegistered(manifestPermissions, "android.permission.BLUETOOTH_ADMIN", 30)
                        }
                    }
                    if (minSdkVersion < 30 && "android.permission.MANAGE_EXTERNAL_STORAGE" == permission) {
                        PermissionMapHelper.checkRegistered(manifestPermissions, "android.permission.READ_EXTERNAL_STORAGE", 29)
                        PermissionMapHelper.checkRegistered(manifestPermissions, "android.permission.WRITE_EXTERNAL_STORAGE", 29)
                    }
                    if (minSdkVersion < 29 && "android.permission.ACTIVITY_RECOGNITION" == permission) {
                        PermissionMapHelper.checkRegistered(manifestPermissions, "android.permission.BODY_SENSORS", 26)
                    }
                    if (minSdkVersion < 26 && "android.permission.READ_PHONE_NUMBERS" == permission) {
                        PermissionMapHelper.checkRegistered(manifestPermissions, "android.permission.READ_PHONE_STATE", 25)
                    }
                    // Every requested permission must itself be registered, with no upper level.
                    PermissionMapHelper.checkRegistered(manifestPermissions, permission, Int.MAX_VALUE)
                }
            }

            // 旧系统上补充新权限对应的旧权限
            if (!PermissionVersions.isAndroid12() && requestList.contains("android.permission.BLUETOOTH_SCAN")
                && !requestList.contains("android.permission.ACCESS_FINE_LOCATION")
            ) {
                // Before Android 12, BLUETOOTH_SCAN is not a runtime permission, so fine location
                // is added. These additions come after the manifest checks and become part of the
                // list the callbacks receive.
                requestList.add("android.permission.ACCESS_FINE_LOCATION")
            }
            // This rule throws even outside validation mode. It must run before the additions
            // below, which would otherwise always trip it before Android 11.
            if (requestList.contains("android.permission.MANAGE_EXTERNAL_STORAGE")) {
                if (requestList.contains("android.permission.READ_EXTERNAL_STORAGE")
                    || requestList.contains("android.permission.WRITE_EXTERNAL_STORAGE")
                ) {
                    throw IllegalArgumentException("If you have applied for MANAGE_EXTERNAL_STORAGE permissions, do not apply for the READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE permissions")
                }
                if (!PermissionVersions.isAndroid11()) {
                    requestList.add("android.permission.READ_EXTERNAL_STORAGE")
                    requestList.add("android.permission.WRITE_EXTERNAL_STORAGE")
                }
            }
            // READ_PHONE_NUMBERS before Android 8 and ACTIVITY_RECOGNITION before Android 10 also
            // request READ_PHONE_STATE and BODY_SENSORS respectively.
            if (!PermissionVersions.isAndroid8() && requestList.contains("android.permission.READ_PHONE_NUMBERS")
                && !requestList.contains("android.permission.READ_PHONE_STATE")
            ) {
                requestList.add("android.permission.READ_PHONE_STATE")
            }
            if (!PermissionVersions.isAndroid10() && requestList.contains("android.permission.ACTIVITY_RECOGNITION")
                && !requestList.contains("android.permission.BODY_SENSORS")
            ) {
                requestList.add("android.permission.BODY_SENSORS")
            }
            // If the expanded list is already granted, success is dispatched without showing any
            // prompt.
            if (PermissionChecker2.allGranted(activity, requestList)) {
                GrantCallbackHelper.dispatchGranted(requestList, true, getGranted)
                return
            }
            // foundActivity is non-null here, because an unusable activity returned above.
            handler.startRequest(foundActivity, getGranted, requestList)
            return
        } else {
            // onDenied is never called on this path.
            if (onGranted != null) {
                onGranted(permissions.toMutableList(), true)
            }
        }
    }
}
