/*
 * Sets up process-wide services when the application starts: onCreate registers an activity
 * lifecycle tracker, then configures the API client, title bar and pull-to-refresh defaults, a
 * Logback rolling file log, the XLog file printer, the toast libraries, MMKV storage and the
 * NetEase IM SDK with its push clients. Most steps set static or singleton state inside those
 * libraries, so they run once here before any activity uses them. The lifecycle tracker keeps
 * ActivityCollector.activities and currentActivity in step with the activity stack and logs
 * foreground and background switches. Last, a consent flag read from MMKV turns the API auth
 * policy on.
 */
package cn.tallavik.elderly.android.mobile

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Process
import ch.qos.logback.classic.Level
import ch.qos.logback.classic.LoggerContext
import ch.qos.logback.classic.encoder.PatternLayoutEncoder
import ch.qos.logback.classic.spi.ILoggingEvent
import ch.qos.logback.core.rolling.RollingFileAppender
import ch.qos.logback.core.rolling.SizeAndTimeBasedFNATP
import ch.qos.logback.core.rolling.TimeBasedRollingPolicy
import ch.qos.logback.core.util.FileSize
import cn.tallavik.elderly.android.mobile.other.TitleBarStyle
import cn.tallavik.elderly.library.data.model.enums.PlatformType
import cn.tallavik.elderly.library.network.Api
import cn.tallavik.elderly.library.toolkit.ActivityCollector
import cn.tallavik.elderly.library.toolkit.S
import cn.tallavik.elderly.library.toolkit.log.TwhLogger
import cn.tallavik.elderly.library.toolkit.utils.ContextUtils
import com.elvishew.xlog.LogConfiguration
import com.elvishew.xlog.LogLevel
import com.elvishew.xlog.XLog
import com.elvishew.xlog.flattener.ClassicFlattener
import com.elvishew.xlog.printer.Printer
import com.elvishew.xlog.printer.file.FilePrinter
import com.elvishew.xlog.printer.file.backup.NeverBackupStrategy
import com.elvishew.xlog.printer.file.clean.FileLastModifiedCleanStrategy
import com.elvishew.xlog.printer.file.naming.ChangelessFileNameGenerator
import com.heytap.msp.push.HeytapPushManager
import com.hihonor.push.sdk.b1
import com.hihonor.push.sdk.e
import com.hihonor.push.sdk.l
import com.hihonor.push.sdk.v
import com.hjq.bar.TitleBar
import com.hjq.toast.ToastParams
import com.hjq.toast.Toaster
import com.hjq.toast.style.BlackToastStyle
import com.hjq.toast.style.LocationToastStyle
import com.huawei.hms.support.common.ActivityMgr
import com.netease.nimlib.sdk.SDKOptions
import com.netease.nimlib.sdk.StatusBarNotificationConfig
import com.netease.nimlib.sdk.mixpush.MixPushConfig
import com.netease.yunxin.kit.corekit.im2.IMKitClient
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.tencent.mmkv.MMKV
import es.dmoral.toasty.Toasty
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.io.File

/**
 * MMKV key of the privacy-consent flag (written by the privacy popup and the one-click auth page);
 * once consented, requests carry the deviceId header.
 */
const val USE_ONLINE_AUTH = "key_agree_privacy"

/**
 * Android creates one instance per app process, so onCreate runs again in every process of the
 * app; that is why the IM setup checks the process name first.
 */
class App : Application() {
    /**
     * The most recently resumed activity. Only onActivityResumed writes it, and it stays null
     * until the first resume.
     */
    var currentActivity: Activity? = null

    override fun onCreate() {
        super.onCreate()
        // 注册生命周期监听回调
        registerActivityLifecycleCallbacks(lifecycleCallbacks)
        Api.initialize(PlatformType.ANDROID)

        initTitleBarStyle()
 

        // initTwhLogger catches its own exceptions, so a failing log setup never stops the rest of
        // the startup.
        initTwhLogger()
        ContextUtils.init(applicationContext as Application)
        initXLog()
        initToasty()
        // MMKV must be initialised before the defaultMMKV() call that reads the consent flag
        // below.
        MMKV.initialize(this)
        initToaster()
        initNimSDK()
        // decodeBool returns false for a key that was never written, so until consent is stored
        // the auth policy keeps its default.
        if (MMKV.defaultMMKV().decodeBool(USE_ONLINE_AUTH) == true) {
            Api.setAuthPolicy(true)
        }
    }

    

    /**
     * 标题栏初始化
     */
    private fun initTitleBarStyle() {
        TitleBar.setDefaultStyle(TitleBarStyle())
    }

    /**
     * Besides XLog, this installs SmartRefreshLayout's global header, footer and initializer
     * factories. These static hooks are read when each layout is created, so they must be set here
     * before any screen inflates one.
     */
    private fun initXLog() {
        // 自动刷新头部
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context: Context?, layout: RefreshLayout? ->
            ClassicsHeader(context).setEnableLastTime(false)
        }
        // 自动加载底部
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context: Context?, layout: RefreshLayout? ->
            ClassicsFooter(context).setDrawableSize(20f)
        }

        // Runs for every SmartRefreshLayout instance, so pulling either the header or the footer
        // moves the content along with it.
        SmartRefreshLayout.setDefaultRefreshInitializer { context: Context?, layout: RefreshLayout ->
            // 刷新头部是否跟随内容偏移
            layout.setEnableHeaderTranslationContent(true)
                .setEnableFooterTranslationContent(true)
            //下拉加载更多是否跟随内容偏移
        }
        // XLog drops any message whose level is below this threshold before it reaches
        // filePrinter. NONE ranks above every real level.
        val logConfig =
            LogConfiguration.Builder() // 日志总开关
            .logLevel(LogLevel.NONE)
            .build()

        // Writes to one fixed file name in cacheDir and never rolls it over.
        // FileLastModifiedCleanStrategy(600000L) deletes log files last modified more than 600000
        // ms (10 minutes) ago.
        val filePrinter: Printer? = FilePrinter.Builder(cacheDir.absolutePath)
            .fileNameGenerator(ChangelessFileNameGenerator("twh_meeting_crash_log"))
            .backupStrategy(NeverBackupStrategy()) // 默认使用FileSizeBackupStrategy(1024 * 1024)
            .flattener(ClassicFlattener())
            .cleanStrategy(FileLastModifiedCleanStrategy(600000L))
            .build()
        //输出日志
        XLog.init(
            logConfig,
            filePrinter
        )
    }

    /**
     * Reads the shared Toasty.Config instance and copies its typeface, text size, icon tinting and
     * offsets into Toasty's static fields. Later Toasty calls use whatever that instance held at
     * this point.
     */
    private fun initToasty() {
        val config: Toasty.Config = Toasty.Config.getInstance()
        Toasty.currentTypeface = config.typeface
        Toasty.textSize = config.textSize
        Toasty.tintIcon = config.tintIcon
        Toasty.xOffset = config.xOffset
        Toasty.yOffset = config.yOffset
    }


    /**
     * Only the main process, whose name equals packageName, initialises the IM kit and the push
     * clients. Other processes of the app skip this step. If the process name cannot be found
     * (null), nothing is initialised either.
     */
    private fun initNimSDK() {
        val currentProcessName = getCurrentProcessName()
        if (currentProcessName == packageName) {
            val sdkOptions = SDKOptions()
            sdkOptions.consoleLogEnabled = true
            sdkOptions.appKey = "YOUR_NIM_APP_KEY"
            // 配置自动选择推送
           val mixPushConfig = MixPushConfig()
            mixPushConfig.xmAppId = "YOUR_XIAOMI_APP_ID"
            mixPushConfig.xmAppKey = "YOUR_XIAOMI_APP_KEY"
            mixPushConfig.xmCertificateName = "mixpush_xiaomi_test"
            mixPushConfig.hwAppId = "YOUR_HUAWEI_APP_ID"
            mixPushConfig.hwCertificateName = "mixpush_huawei_test"
            mixPushConfig.honorCertificateName = "mixpush_honor_test"
            mixPushConfig.vivoCertificateName = "mixpush_vivo_test"
            mixPushConfig.oppoAppId = "YOUR_OPPO_APP_ID"
            mixPushConfig.oppoAppKey = "YOUR_OPPO_APP_KEY"
            mixPushConfig.oppoAppSercet = "YOUR_OPPO_APP_SECRET"
            mixPushConfig.oppoCertificateName = "mixpush_oppo_test"
            mixPushConfig.mzAppId =
                ""
            mixPushConfig.mzAppKey =
                ""
            mixPushConfig.mzCertificateName = "mixpush_mz_test"
            mixPushConfig.autoSelectPushType = true

            sdkOptions.mixPushConfig = mixPushConfig
            // 状态栏通知配置
           sdkOptions.statusBarNotificationConfig =
                    StatusBarNotificationConfig()
           // IMKitClient.init receives the fully populated sdkOptions, so any option change has to
           // be made above this call.
           IMKitClient.init(this, sdkOptions)


            ActivityMgr.INST.init(this)

            // 荣耀推送初始化
            val config = v()
            config.a = applicationContext
            config.b = true
            b1.a(e(l.e, config))

            HeytapPushManager.init(this, true)
        }
    }

    /**
     * A single instance is shared by all activities in the process. Because it is a property
     * initializer, it already exists during construction, before onCreate registers it.
     */
    private val lifecycleCallbacks: Application.ActivityLifecycleCallbacks = object : ActivityLifecycleCallbacks {
        // Counts activities that are between onStart and onStop; 0 means the app is in the
        // background. Example: A is started (1). A then opens B, and B's onStart runs before A's
        // onStop (2, then 1). The count never reaches 0, so no background switch is logged.
        private var activityStartCount= 0

        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
            S.log("ActivityLifecycleCallbacks-> onActivityCreated： " + activity.componentName)
            // Added on create and removed on destroy, so ActivityCollector.activities holds every
            // activity not yet destroyed, in creation order.
            ActivityCollector.activities.add(activity)
        }

        override fun onActivityStarted(activity: Activity) {
            S.log("ActivityLifecycleCallbacks-> onActivityStarted： " + activity.componentName)
            activityStartCount++
            if (activityStartCount == 1) {
                // Only the step from zero to one started activity counts as coming to the
                // foreground.
                S.innerLog("从后台切换到前台")
            }
        }

        override fun onActivityResumed(activity: Activity) {
            S.log("ActivityLifecycleCallbacks-> onActivityResumed： " + activity.componentName)
            currentActivity = activity
        }

        override fun onActivityPaused(activity: Activity) {
            S.log("ActivityLifecycleCallbacks-> onActivityPaused： " + activity.componentName)
        }

        override fun onActivityStopped(activity: Activity) {
            S.log("ActivityLifecycleCallbacks-> onActivityStopped： " + activity.componentName)
            activityStartCount--
            if (activityStartCount == 0) {
                // Logged only when the last started activity stops, that is, when the count drops
                // from one to zero.
                S.innerLog("从前台切换到后台")
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            S.log("ActivityLifecycleCallbacks-> onActivitySaveInstanceState： " + activity.componentName)
        }

        override fun onActivityDestroyed(activity: Activity) {
            S.log("ActivityLifecycleCallbacks-> onActivityDestroyed： " + activity.componentName)
            ActivityCollector.activities.remove(activity)
        }
    }

    /**
     * Toaster 初始化，使用黑色样式
     */
    private fun initToaster() {
        val application = applicationContext as Application
        val params = ToastParams()
        // params carries the black style but is only stored in S.toastParams. Toaster's own global
        // style is set separately below.
        params.style = BlackToastStyle()
        Toaster.init(application)
        // Replaces Toaster's global style with a positioned wrapper around the style that
        // Toaster.sToastStyle holds after Toaster.init.
        Toaster.sToastStyle = LocationToastStyle(Toaster.sToastStyle)
        S.toastParams = params
    }


    /**
     * Scans the running app processes for this pid. A null runningAppProcesses is treated as
     * empty, and null is returned when no entry matches.
     */
    private fun getCurrentProcessName(): String? {
        val pid = Process.myPid()
        var processName: String? = null
        val manager =
            getSystemService(ACTIVITY_SERVICE) as ActivityManager
        for (process in manager.runningAppProcesses.orEmpty()) {
            if (process.pid == pid) {
                processName = process.processName
                break
            }
        }
        return processName
    }

    /**
     * Sends all SLF4J logging to a rolling file, split by size and by day, under the app's
     * external files directory.
     */
    private fun initTwhLogger() {
        val logger = TwhLogger
        val context: Context = this
        // getExternalFilesDir creates the twh_log directory whenever it returns a path, so mkdir
        // only has to create the single LOGS_DIR level below it.
        val filePath = context.getExternalFilesDir("twh_log")?.absolutePath //just change this pointer to whatever you want.
        val runTimeLogDir = filePath + File.separator + TwhLogger.LOGS_DIR + File.separator
        val dirFile = File(runTimeLogDir)
        if (!dirFile.exists()) {
            dirFile.mkdir()
        }

        val dirPath = dirFile.absolutePath
        S.log(logger, "${TwhLogger.LOGS_NAME} DIR = $dirPath")

        try {
            val loggerFactory = LoggerFactory.getILoggerFactory()
            // This cast works only when SLF4J is bound to Logback. Otherwise a ClassCastException
            // goes to the catch below and the file appender is never attached.
            val loggerContext = loggerFactory as LoggerContext

            // Reset the configuration
            loggerContext.reset()
            val rollingFileAppender: RollingFileAppender<ILoggingEvent> =
                RollingFileAppender<ILoggingEvent>()
            rollingFileAppender.isAppend = true
            rollingFileAppender.context = loggerContext
            val rollingPolicy = TimeBasedRollingPolicy<ILoggingEvent>()
            // %d{yyyyMMdd} starts a new file each day, and %i numbers the files within one day
            // from 0. With the 5mb limit below, the third 5 MB file written in one day gets index
            // 2.
            rollingPolicy.fileNamePattern = runTimeLogDir + TwhLogger.LOGS_PREFIX + "_%d{yyyyMMdd}_%i.log"

            // keep 30 days worth of backup
            val value = "1gb"
            // The 1 GB totalSizeCap and maxHistory of 30 (in the pattern's day units) both limit
            // the archives; old archives are removed once either limit is exceeded.
            val fileSize: FileSize = FileSize.valueOf(value)
            rollingPolicy.setTotalSizeCap(fileSize)
            rollingPolicy.maxHistory = 30
            rollingPolicy.setParent(rollingFileAppender)
            rollingPolicy.context = loggerContext

            // Adds the size trigger, so the active file rolls when it passes 5 MB or when the day
            // changes. The policy and the trigger refer to each other, so both links are set
            // before they start.
            val sizeAndTimeBasedFNATP = SizeAndTimeBasedFNATP<ILoggingEvent>()
            sizeAndTimeBasedFNATP.setMaxFileSize(FileSize.valueOf("5mb"))
            sizeAndTimeBasedFNATP.context = loggerContext
            sizeAndTimeBasedFNATP.setTimeBasedRollingPolicy(rollingPolicy)
            rollingPolicy.timeBasedFileNamingAndTriggeringPolicy = sizeAndTimeBasedFNATP
            rollingPolicy.start()
            sizeAndTimeBasedFNATP.start()

            // The same object serves as both rolling and triggering policy. With no file property
            // set, the active file name comes from the pattern.
            rollingFileAppender.rollingPolicy = rollingPolicy
            rollingFileAppender.triggeringPolicy = rollingPolicy

            val encoder: PatternLayoutEncoder = PatternLayoutEncoder()
            // Each line holds only a timestamp, the LOGS_NAME constant and the message, with no
            // level or logger name.
            encoder.pattern = "%d{yyyy-MM-dd HH:mm:ss} - " + TwhLogger.LOGS_NAME + ": %msg%n"
            encoder.context = loggerContext
            encoder.start()
            rollingFileAppender.encoder = encoder

            rollingFileAppender.start()

            val root = LoggerFactory.getLogger(Logger.ROOT_LOGGER_NAME) as ch.qos.logback.classic.Logger // get the root logger instance
            // TRACE lets every level through. Because reset() removed the earlier appenders, this
            // rolling file is the root logger's only output.
            root.level = Level.TRACE // set the root logger level
            root.addAppender(rollingFileAppender) // add the appender to the root logger instance

            S.log(logger, "启动了")
        } catch (exception: java.lang.Exception) {
            S.log("TwhLogger", exception.message.toString())
            exception.printStackTrace()
        }
    }
}
