/*
 * Bootstraps the process: it configures logging, crash handling, theming, routing, networking,
 * update checks and analytics, then loads cached Bluetooth device models and starts app services.
 * onCreate is the only entry point, and it runs the init helpers in a fixed order, because later
 * steps read state that earlier ones set up, such as AppContext, MMKV, the Retrofit instance and
 * meta values. Several steps run only after the user has accepted the privacy policy. initBaseSdk
 * sets one-shot flags on SecurityConfig and StartupState, so repeated calls do nothing. Results
 * are shared through static holders (instance, RetrofitClient, AppConfigCache, SpeechReport)
 * instead of return values.
 */
package com.talberix.airpodsking

import app.autosize.AutoSizeAdapter

import adsdk.MsAdSdk

import android.app.Application
import android.os.Build
import android.os.HandlerThread
import android.os.Process
import android.speech.tts.TextToSpeech
import android.text.TextUtils
import android.webkit.WebView

import app.di.AppConfigInitializer
import app.di.BaseApplication

import app.cache.AppConfigCache
import app.config.SecurityConfig
import app.config.requestAppConfig
import base.HeaderInterceptor

import channel.ChannelReader

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.launcher.ArouterRegister
import com.alibaba.android.arouter.routes.`ARouter$$Group$$ad`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$arouter`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$core`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$pay`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$ui`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$user`
import com.ap.common.bluetooth.DeviceInfo
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Activity
import com.bytedance.sdk.openadsdk.stub.activity.Stub_SingleTask_Activity
import com.bytedance.sdk.openadsdk.stub.activity.Stub_SingleTask_Activity_T
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Activity
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Activity_T
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Landscape_Activity
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity
import com.google.gson.Gson
import com.talberix.core.init.LogicRequestSdk
import com.tencent.bugly.beta.Beta
import com.jeremyliao.liveeventbus.LiveEventBus
import com.talberix.ad.splash.HomeSplashActivity
import com.talberix.ad.video.FullScreenVideoActivity
import com.talberix.ad.video.MediationRewardActivity
import com.talberix.core.api.bean.AppConfigurationDto
import com.talberix.core.api.service.BasicLogicService
import com.talberix.guides.domain.GuidesSdk
import com.talberix.pay.util.WxPaySdkUtil
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.ss.android.downloadlib.activity.JumpKllkActivity
import com.ss.android.downloadlib.addownload.compliance.AppDetailInfoActivity
import com.ss.android.downloadlib.addownload.compliance.AppPrivacyPolicyActivity
import com.ss.android.socialbase.appdownloader.view.DownloadTaskDeleteActivity
import com.ss.android.socialbase.appdownloader.view.JumpUnknownSourceActivity
import com.tencent.mmkv.MMKV
import com.umeng.commonsdk.UMConfigure

import app.earbuds.AppConfig

import app.bluetooth.model.DeviceModelManager
import devicemodel.toJson
import devicemodel.withFallback

import app.earphone.EarphoneRepository

import app.storage.AppContext
import common.AppInfo
import env.ProcessInfo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import ads.SplashAdManager
import lifecycle.AppLifecycle

import logadapter.FileAdapter
import logadapter.LogcatAdapter

import logger.DiskLogStrategy
import logger.FileFormatStrategy
import logger.LogcatFormatStrategy
import logger.LogcatLogStrategy
import logging.Logger

import me.jessyan.autosize.AutoSizeConfig

import metainfo.MetaInfoConfig

import network.RetrofitClient

import okhttp3.OkHttpClient
import okhttp3.Protocol

import app.earbud.PodDevice.AirPodsModel

import privacy.PrivacyHelper

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import screen.DesignSize

import startup.ApplicationInitializer

import app.hearing.SpeechReport
import app.hearing.TtsInitListener

import startup.StartupState

import theme.ThemeWatcher

import tracker.CrashHandler

import java.io.File
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Open for subclassing, but onCreate, onTerminate and onLowMemory are final, so subclasses cannot
 * change the startup order.
 */
open class MyApplication : BaseApplication() {

    companion object {
        /**
         * Assigned at the start of onCreate, so reading it from code that runs before
         * Application.onCreate throws UninitializedPropertyAccessException.
         */
        lateinit var instance: MyApplication
    }

    /**
     * Holds the two MMKV device stores and the in-memory maps. It must be assigned before onCreate
     * reaches initAutoStoreDeviceMap, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var bleDeviceModelManager: DeviceModelManager

    /**
     * Like bleDeviceModelManager, this must be injected before initializeEarphoneDatabase reads
     * its state.
     */
    lateinit var earphoneRepository: EarphoneRepository

    /**
     * super.onCreate runs first so BaseApplication can do its setup before anything here reads app
     * state.
     */
    final override fun onCreate() {
        super.onCreate()
        instance = this

        Logger.info("MyApplication", "onCreate")

        // Runs before everything else, because it calls AppContext.init, MMKV.initialize and the
        // logger setup, and later calls such as AppContext.isDebug and the MMKV-backed device
        // loaders depend on them.
        initBaseSdk()

        LiveEventBus.config().enableLogger(AppContext.isDebug())
        AppContext.logEnabled = AppContext.isDebug()

        // Creates the TTS engine whether or not privacy was accepted. Any failure is caught inside
        // initTTS.
        initTTS()

        // The payment registration runs only when privacy is accepted. If consent is given later,
        // this method is not called again from here.
        if (PrivacyHelper.isPrivacyAccepted()) {
            initWxApi()
        }

        initGuides()

        // Ad SDK init is gated on privacy inside the method, but the splash foreground listener
        // and the exclusion list for screen adaptation are set up in every case.
        initGreatModel()

        // Must run before initUserSelectDeviceMap, because the migration here can wipe the
        // user-selected store that the next call reads.
        initAutoStoreDeviceMap()
        initUserSelectDeviceMap()

        // 初始化耳机数据库
        initializeEarphoneDatabase()

        Logger.info("MyServiceManager", "startAppServiceByApplicationOnCreate : ${PrivacyHelper.isPrivacyAccepted()}")
        // Services start only with privacy consent. This is the same check as before the payment
        // registration, evaluated again here.
        if (PrivacyHelper.isPrivacyAccepted()) {
            ServiceManager.startServices()
        }
    }

    /**
     * The whole body is guarded by SecurityConfig.enabled, which is set true only at the end. A
     * second call skips everything, but an exception part-way through leaves it false, so a later
     * call would repeat the earlier steps.
     */
    private fun initBaseSdk() {
        val initializer = AppConfigInitializer()
        // This fixed resource id is copied into StartupState.themeResId and later registered as
        // the QMUI skin.
        SecurityConfig.theme = 2131886839
        SecurityConfig.initializer = initializer
        if (!SecurityConfig.enabled) {
            AppContext.init(this)
            SecurityConfig.initializer?.initialize(this)
            StartupState.themeResId = SecurityConfig.theme
            // This inner guard is separate from SecurityConfig.enabled, so the logger, crash
            // handler, skin and MMKV setup are skipped if StartupState was already marked
            // initialized.
            if (!StartupState.initialized) {
                setTheme(applicationInfo.theme)
                AppContext.init(this)
                val sdkInt = Build.VERSION.SDK_INT
                // Application.getProcessName exists only from API 28, which is also the level
                // where WebView needs a separate data directory for each process.
                if (sdkInt >= 28) {
                    val processName = Application.getProcessName()
                    // 非主进程的 WebView 使用独立的数据目录
                    if (AppContext.packageName() != processName) {
                        // Must be called before any WebView is created in this process. Otherwise
                        // sharing the default directory between processes makes WebView fail.
                        WebView.setDataDirectorySuffix(processName)
                    }
                }
                Logger.startTime = System.currentTimeMillis()
                // Logger adapters are attached only outside processes whose name contains
                // "channel". Those processes still call Logger, but with no adapters added here.
                if (!ProcessInfo.processName().contains("channel", false)) {
                    initLogger(sdkInt)
                }

                // 注册全局Activity生命周期回调
                val activityTracker = AppLifecycle.instance
                // The same AppLifecycle.instance is later given the splash foreground listener in
                // initGreatModel.
                registerActivityLifecycleCallbacks(activityTracker)
                MetaInfoConfig.initMetaInfo(this)

                // The previous default handler is saved on the crash handler before it is
                // replaced, so it stays reachable after the swap.
                val crashHandler = CrashHandler()
                crashHandler.defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
                Thread.setDefaultUncaughtExceptionHandler(crashHandler)
                crashHandler.context = this

                val themeResId = StartupState.themeResId
                // Creates and registers the watcher only if none exists yet, so the callback is
                // not registered twice.
                if (ThemeWatcher.instance == null) {
                    val themeWatcher = ThemeWatcher()
                    ThemeWatcher.instance = themeWatcher
                    registerActivityLifecycleCallbacks(themeWatcher)
                }
                val skinManager = QMUISkinManager.defaultInstance(this)
                // Adds the theme under index Int.MAX_VALUE and switches to that same index, so
                // both calls must use the same key.
                skinManager.addSkin(Int.MAX_VALUE, themeResId)
                skinManager.changeSkin(Int.MAX_VALUE)

                // MMKV must be initialized before any defaultMMKV or mmkvWithID call, including
                // the reads further down and the device stores used in onCreate.
                val rootDir = MMKV.initialize(this)
                Logger.debug("MMKV RootDir : $rootDir")
                LiveEventBus.config().enableLogger(AppContext.isDebug())
                // Set last, so an exception above leaves the flag false and the block runs again
                // on the next call.
                StartupState.initialized = true
            }

            val metaValues = MetaInfoConfig.metaInfoMap
            // The casts throw if the meta values are missing or have another type, so initMetaInfo
            // must have filled these keys before this point.
            DesignSize.widthInDp = metaValues["design_width_in_dp"] as Int
            DesignSize.heightInDp = metaValues["design_height_in_dp"] as Int
            initAutoSizeAdapt()
            if (AppContext.isDebug()) {
                ARouter.openLog()
                ARouter.openDebug()
            }
            ARouter.init(this)
            // Route groups are found by scanning the APK's dex files, which a JVM host has none
            // of, so ARouter's own services (autowired injection, interceptors) and the app's
            // route groups are added here.
            ARouter.getInstance().addRouteGroup(`ARouter$$Group$$arouter`())
            listOf(`ARouter$$Group$$ad`(), `ARouter$$Group$$core`(), `ARouter$$Group$$pay`(), `ARouter$$Group$$ui`(), `ARouter$$Group$$user`())
                .forEach { ARouter.getInstance().addRouteGroup(it) }
            ArouterRegister.afterGroupsAdded()

            // Both URLs must be present as strings. Only one is used, picked by AppContext.isDebug
            // when the Retrofit instance is built.
            val debugBaseUrl = metaValues["debug_base_url"] as String
            val releaseBaseUrl = metaValues["release_base_url"] as String
            val interceptor = HeaderInterceptor()
            val builder = OkHttpClient.Builder()
            // The connect and write timeouts are 2000 ms. No read timeout is set, so the OkHttp
            // default applies. The protocol list offers HTTP/2 with HTTP/1.1 as fallback.
            val client = builder.connectTimeout(2000L, TimeUnit.MILLISECONDS)
                .writeTimeout(2000L, TimeUnit.MILLISECONDS)
                .protocols(listOf(Protocol.HTTP_2, Protocol.HTTP_1_1))
                .addInterceptor(interceptor)
                .build()
            RetrofitClient.retrofit = Retrofit.Builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .baseUrl(if (!AppContext.isDebug()) releaseBaseUrl else debugBaseUrl)
                .build()

            // Bugly starts with the Beta fields set here.
            Beta.autoInit = true
            // 86400000 ms is 24 hours between automatic upgrade checks. The first check is delayed
            // by initDelay, 1000 ms.
            Beta.upgradeCheckPeriod = 86400000L
            Beta.initDelay = 1000L
            Beta.storageDir = filesDir
            Beta.autoCheckUpgrade = true
            Beta.showInterruptedStrategy = true
            Beta.enableNotification = true
            Beta.autoDownloadOnWifi = true
            Beta.canShowApkInfo = true
            Beta.enableHotfix = true
            // The Beta fields above must be set before this call, because they are read when Bugly
            // starts.
            ApplicationInitializer.initBugly()

            UMConfigure.setLogEnabled(AppContext.isDebug())
            // The channel is read from ChannelReader only when AppConfig.channel is still empty,
            // so a value set earlier wins.
            if (AppConfig.channel.isEmpty()) {
                AppConfig.channel = ChannelReader.read()
            }
            Logger.info("UMengSdk initChannel: ${AppConfig.channel}")
            UMConfigure.preInit(this, AppConfig.umengAppKey, AppConfig.channel)

            val privacyMmkv = if (TextUtils.isEmpty(null)) MMKV.defaultMMKV() else MMKV.mmkvWithID(null)
            // ApplicationInitializer.init runs only when the stored privacy flag is true. A
            // missing key counts as false.
            if (privacyMmkv!!.getBoolean("user_privacy_state", false)) {
                ApplicationInitializer.init(this)
            }

            // Built from the Retrofit instance above, so it uses the same base URL and header
            // interceptor.
            LogicRequestSdk.basicLogicService = RetrofitClient.retrofit.create(BasicLogicService::class.java)

            val configMmkv = if (TextUtils.isEmpty(null)) MMKV.defaultMMKV() else MMKV.mmkvWithID(null)
            val configJson = configMmkv!!.getString("app_config", "")
            // An empty or missing cached JSON stores null under "app_config". Otherwise the last
            // saved configuration is available at once, before the network request finishes.
            AppConfigCache.map["app_config"] =
                if (configJson.isNullOrEmpty()) null else Gson().fromJson(configJson, AppConfigurationDto::class.java)
            CoroutineScope(Dispatchers.IO).launch {
                requestAppConfig()
            }
            // Marks initialization done so later calls to initBaseSdk return at once.
            SecurityConfig.enabled = true
        }
    }

    /**
     * Adds two adapters to Logger.printer, one for logcat and one for files. Both use the "MS-TAG"
     * tag and one method frame of stack info.
     */
    private fun initLogger(sdkInt: Int) {
        val logcatBuilder = LogcatFormatStrategy.Builder()
        logcatBuilder.methodCount = 1
        logcatBuilder.methodOffset = 0
        logcatBuilder.tag = "MS-TAG"
        if (logcatBuilder.logStrategy == null) {
            logcatBuilder.logStrategy = LogcatLogStrategy()
        }
        // Adapters are appended to the list, so calling this twice would print each message twice.
        val logcatAdapter = LogcatAdapter(LogcatFormatStrategy(logcatBuilder))
        val printer = Logger.printer
        printer.logAdapters.add(logcatAdapter)

        val fileBuilder = FileFormatStrategy.Builder()
        fileBuilder.methodCount = 1
        fileBuilder.methodOffset = 0
        fileBuilder.tag = "MS-TAG"
        if (fileBuilder.date == null) {
            fileBuilder.date = Date()
        }
        if (fileBuilder.dateFormat == null) {
            fileBuilder.dateFormat = SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.UK)
        }
        // File writes go through a dedicated HandlerThread looper, so disk I/O runs off the
        // calling thread. The folder is "log" under the app's external files directory.
        if (fileBuilder.logStrategy == null) {
            val folder = "${AppContext.application().getExternalFilesDir(null)!!.absolutePath}${File.separatorChar}log"
            val thread = HandlerThread("AndroidFileLogger.$folder")
            thread.start()
            fileBuilder.logStrategy = DiskLogStrategy(DiskLogStrategy.WriteHandler(thread.looper, folder))
        }
        printer.logAdapters.add(FileAdapter(FileFormatStrategy(fileBuilder)))

        Logger.info(
            "Current App Information : ${AppInfo.appName()} , ${AppInfo.versionName()}, ${AppInfo.versionCode()}, isDebug : " +
                "${AppContext.isDebug()}, Android version: $sdkInt, Manufacturer : ${Build.MANUFACTURER}, Build.BRAND: ${Build.BRAND}"
        )
        // Logged after both adapters are attached, so this line goes to logcat and to the file.
        Logger.info("Current Process : uid : ${Process.myUid()}, pid : ${Process.myPid()}, name : ${ProcessInfo.processName()}")
    }

    /**
     * 初始化自动识别的设备Map
     * 支持数据版本迁移，版本低于目标版本时先执行迁移
     */
    private fun initAutoStoreDeviceMap() {
        val tag = bleDeviceModelManager.tag
        // A missing version key counts as 0. For example, stored 1 with storeVersion 2 runs the
        // clearing step, while stored 2 with target 2 skips straight to loading.
        val currentDataVersion = bleDeviceModelManager.getMmkv()?.decodeInt(bleDeviceModelManager.migrationVersionKey) ?: 0
        val targetVersion = bleDeviceModelManager.storeVersion

        if (currentDataVersion < targetVersion) {
            Logger.info(tag, "执行数据迁移: v$currentDataVersion -> v$targetVersion")

            // 迁移到版本2：支持 AIRPODS_PRO3，清除所有设备缓存
            if (currentDataVersion < 2) {
                Logger.info(tag, "开始迁移到版本2：支持 AIRPODS_PRO3，清除所有设备缓存")

                // 统计迁移前的设备数量
                val autoDevicesCount = bleDeviceModelManager.getMmkv()?.allKeys()?.size ?: 0
                val userDevicesCount = bleDeviceModelManager.getUserMmkv()?.allKeys()?.size ?: 0
                Logger.info(tag, "准备清除设备：自动识别 $autoDevicesCount 个，用户选择 $userDevicesCount 个")

                // 1. 清除所有自动识别的设备缓存（保留版本号）
                bleDeviceModelManager.getMmkv()?.allKeys()?.forEach { key ->
                    if (key != bleDeviceModelManager.migrationVersionKey) {
                        bleDeviceModelManager.getMmkv()?.removeValueForKey(key)
                    }
                }

                // 2. 清除用户选择的所有设备缓存
                bleDeviceModelManager.getUserMmkv()?.allKeys()?.forEach { key ->
                    bleDeviceModelManager.getUserMmkv()?.removeValueForKey(key)
                }

                Logger.info(tag, "版本2迁移完成：已清除所有设备缓存（自动识别 + 用户选择）")
            }

            // 所有迁移完成后更新版本号
            bleDeviceModelManager.getMmkv()?.encode(bleDeviceModelManager.migrationVersionKey, targetVersion)
            Logger.info(tag, "数据迁移完成")
        }

        // Keys are read after any migration, so a cleared store leaves only the version key to
        // iterate.
        val autoStoreDevices = bleDeviceModelManager.getMmkv()?.allKeys()
        // Each key becomes a device id in sessionDevices. Entries are added to the map and never
        // removed here.
        bleDeviceModelManager.sessionDevices.let { deviceMap ->
            autoStoreDevices?.forEach { deviceId ->
                bleDeviceModelManager.getMmkv()?.getString(deviceId, null)?.let { json ->
                    try {
                        // 首先尝试解析为新的DeviceInfo格式
                        val deviceInfo = json.withFallback(
                            fallback = DeviceInfo(model = AirPodsModel.NO_SAVE_MODEL),
                            adapter = bleDeviceModelManager.moshi.adapter(DeviceInfo::class.java)
                        )
                        // If decoding as DeviceInfo throws, the catch below treats the value as an
                        // older entry holding a bare AirPodsModel.
                        deviceMap[deviceId] = deviceInfo
                    } catch (e: Exception) {
                        try {
                            // 兼容旧格式：解析为AirPodsModel，转换为DeviceInfo
                            val oldModel = json.withFallback(
                                fallback = AirPodsModel.NO_SAVE_MODEL,
                                adapter = bleDeviceModelManager.moshi.adapter(AirPodsModel::class.java)
                            )
                            val deviceInfo = DeviceInfo(
                                deviceName = "",  // 旧数据没有设备名
                                model = oldModel,
                                timestamp = System.currentTimeMillis()
                            )
                            deviceMap[deviceId] = deviceInfo
                            // 立即更新到新格式
                            deviceInfo.toJson(bleDeviceModelManager.moshi.adapter(DeviceInfo::class.java))?.let { newJson ->
                                bleDeviceModelManager.getMmkv()?.putString(deviceId, newJson)
                            }
                        } catch (e2: Exception) {
                            // An entry that fails both formats is logged and skipped, and loading
                            // goes on with the next key.
                            Logger.error(tag, "解析设备信息失败: $deviceId", e2)
                        }
                    }
                }
            }
        }
        Logger.info(tag, "initAutoStoreDeviceMap: ${bleDeviceModelManager.sessionDevices.size} devices")
    }

    /**
     * 初始化用户选择的设备Map
     */
    private fun initUserSelectDeviceMap() {
        val userSelectDevices = bleDeviceModelManager.getUserMmkv()?.allKeys()
        // Follows the same two-format load and write-back as the auto-detected store, but fills
        // storedDevices from the user store.
        bleDeviceModelManager.storedDevices.let { storedDevices ->
            userSelectDevices?.forEach { deviceId ->
                bleDeviceModelManager.getUserMmkv()?.getString(deviceId, null)?.let { json ->
                    try {
                        // 首先尝试解析为新的DeviceInfo格式
                        val deviceInfo = json.withFallback(
                            fallback = DeviceInfo(model = AirPodsModel.NO_SAVE_MODEL),
                            adapter = bleDeviceModelManager.moshi.adapter(DeviceInfo::class.java)
                        )
                        storedDevices[deviceId] = deviceInfo
                    } catch (e: Exception) {
                        try {
                            // 兼容旧格式：解析为AirPodsModel，转换为DeviceInfo
                            val oldModel = json.withFallback(
                                fallback = AirPodsModel.NO_SAVE_MODEL,
                                adapter = bleDeviceModelManager.moshi.adapter(AirPodsModel::class.java)
                            )
                            val deviceInfo = DeviceInfo(
                                deviceName = "",  // 旧数据没有设备名
                                model = oldModel,
                                timestamp = System.currentTimeMillis()
                            )
                            storedDevices[deviceId] = deviceInfo
                            // 立即更新到新格式
                            deviceInfo.toJson(bleDeviceModelManager.moshi.adapter(DeviceInfo::class.java))?.let { newJson ->
                                bleDeviceModelManager.getUserMmkv()?.putString(deviceId, newJson)
                            }
                        } catch (e2: Exception) {
                            Logger.error(bleDeviceModelManager.tag, "解析用户选择设备失败: $deviceId", e2)
                        }
                    }
                }
            }
        }
        Logger.info(bleDeviceModelManager.tag, "initUserSelectDeviceMap: ${bleDeviceModelManager.storedDevices.size} devices")
    }

    /**
     * 初始化耳机数据库
     */
    private fun initializeEarphoneDatabase() {
        Logger.info("MyApplication", "========== 开始初始化耳机数据库 ==========")
        Logger.info("MyApplication", "Repository: $earphoneRepository")
        // State is logged before initializeOnAppStart, so the log shows what the repository held
        // before this start.
        Logger.info("MyApplication", "当前导入状态: ${earphoneRepository.state.value}")

        // 调用 Repository 的初始化方法
        earphoneRepository.initializeOnAppStart()

        Logger.info("MyApplication", "已调用 initializeOnAppStart()")
    }

    private fun initAutoSizeAdapt() {
        AutoSizeConfig.getInstance().onAdaptListener = AutoSizeAdapter()
    }

    private fun initGreatModel() {
        if (PrivacyHelper.isPrivacyAccepted()) {
            // The ad SDK is initialized only with privacy consent. Otherwise only a warning is
            // logged.
            MsAdSdk.init(this)
        } else {
            Logger.warn("MsAdSdk", "GM Init Error : user not agree to use privacy policy?")
        }

        // Registered on AppLifecycle, which the lifecycle callbacks in initBaseSdk feed, so the
        // splash listener hears about foreground changes.
        val lifecycleCallback = SplashAdManager.foregroundListener
        val callbacks = AppLifecycle.instance.callbacks
        var flag = false
        // The list holds weak references, so membership is checked by identity on get(). This
        // keeps one foreground listener registered even if this runs again.
        for (ref in callbacks) {
            if (ref.get() === lifecycleCallback) {
                flag = true
                break
            }
        }
        if (!flag) {
            // A weak reference does not keep the listener alive, so SplashAdManager must keep its
            // own strong reference to foregroundListener.
            AppLifecycle.instance.callbacks.add(WeakReference(lifecycleCallback))
        }

        // 穿山甲广告等页面不做屏幕适配
        val externalAdaptManager = AutoSizeConfig.getInstance().externalAdaptManager
        // The listed ad, download and video activities are excluded from AutoSize adaptation, so
        // they keep their own layout sizing.
        externalAdaptManager
            .addCancelAdaptOfActivity(HomeSplashActivity::class.java)
            .addCancelAdaptOfActivity(Stub_Activity::class.java)
            .addCancelAdaptOfActivity(Stub_SingleTask_Activity::class.java)
            .addCancelAdaptOfActivity(Stub_SingleTask_Activity_T::class.java)
            .addCancelAdaptOfActivity(Stub_Standard_Activity::class.java)
            .addCancelAdaptOfActivity(Stub_Standard_Activity_T::class.java)
            .addCancelAdaptOfActivity(Stub_Standard_Landscape_Activity::class.java)
            .addCancelAdaptOfActivity(Stub_Standard_Portrait_Activity::class.java)
            .addCancelAdaptOfActivity(AppPrivacyPolicyActivity::class.java)
            .addCancelAdaptOfActivity(AppDetailInfoActivity::class.java)
            .addCancelAdaptOfActivity(JumpKllkActivity::class.java)
            .addCancelAdaptOfActivity(DownloadTaskDeleteActivity::class.java)
            .addCancelAdaptOfActivity(JumpUnknownSourceActivity::class.java)
            .addCancelAdaptOfActivity(MediationRewardActivity::class.java)
            .addCancelAdaptOfActivity(FullScreenVideoActivity::class.java)
    }

    private fun initGuides() {
        // Guides相关的初始化
        GuidesSdk.initGuides(this, "guides_v1.zip")
    }

    private fun initWxApi() {
        WxPaySdkUtil.regToWx(this)
    }

    /**
     * Public and guarded on SpeechReport.tts, so calling it again while an engine exists does
     * nothing.
     */
    fun initTTS() {
        // Initialize Text-To-Speech
        if (SpeechReport.tts == null) {
            try {
                SpeechReport.tts =
                    TextToSpeech(this, TtsInitListener())
            } catch (e: Exception) {
                Logger.warn("PlayBatteryManager", "initTTS error = ${e.message}, 不支持语音播报")
            }
        }
    }

    /**
     * onTerminate is only called on emulators, so cleanup placed here would not run on devices.
     */
    final override fun onTerminate() {
        super.onTerminate()
        Logger.info("MyApplication", "onTerminate")
    }

    final override fun onLowMemory() {
        super.onLowMemory()
        Logger.info("MyApplication", "onLowMemory")
    }
}
