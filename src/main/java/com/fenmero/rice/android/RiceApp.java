/*
 * Process-wide application object. attachBaseContext builds a layout context wrapper. onCreate
 * then publishes the static instance, appContext and mainHandler. Only in the main process does it
 * go on to create the global data bean, open the greenDAO session, run the startup tasks and
 * register a foreground listener. Outside the main process, globalData and the DAO session
 * therefore stay null. Order matters: isMainProcess and the listener read appContext, so it is set
 * before either, and getSystemService needs the contextWrapper made in attachBaseContext.
 */
package com.fenmero.rice.android;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;

import cn.jiguang.api.utils.JCollectionAuth;

import com.fenmero.baselibrary.common.manager.apm.ApmManager;
import com.fenmero.baselibrary.utils.GSLog;
import com.fenmero.rice.android.bean.GlobalDataBean;
import com.fenmero.rice.android.ui.view.GSRefreshHeader;
import com.fenmero.rice.common.manager.html_config.HtmlConfigManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;

import java.util.List;

import org.greenrobot.greendao.database.Database;

import unnamed.AppBootstrap;
import unnamed.ContextHolder;
import unnamed.ContextInitializer;
import unnamed.DaoMaster;
import unnamed.DaoSession;
import unnamed.AppDatabaseOpenHelper;
import unnamed.DebugUtils;
import unnamed.ForegroundMonitor;
import unnamed.InitCallback;
import unnamed.LayoutContextWrapper;
import unnamed.Router;
import unnamed.RxUtils;
import unnamed.StartupTaskA;
import unnamed.StartupTaskB;
import unnamed.StartupTaskC;
import unnamed.StartupTaskD;
import unnamed.ThrowingConsumer;

public class RiceApp extends ContextHolder{

    /**
     * Set to this in onCreate before the process check, so it is non-null in every process once
     * onCreate starts.
     */
    public static RiceApp instance;
    public static Handler mainHandler;

    public static Application appContext;
    public DaoSession daoSession;
    /**
     * Created only in the main process; elsewhere it, and so getGlobalData, stays null.
     */
    public static GlobalDataBean globalData;

    // Every SmartRefreshLayout (most lists build theirs in code) gets the app's header: the library
    // has none by default, and without one autoRefresh does nothing.
    static {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new GSRefreshHeader(context);
            }
        });
    }
    /**
     * Built from the base context in attachBaseContext; getSystemService hands it every
     * layout-inflater request.
     */
    public LayoutContextWrapper contextWrapper;

    public static GlobalDataBean getGlobalData() {
        return globalData;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static GlobalDataBean getGlobalDataBean(){
        return globalData;
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public static String getDeviceModel(){
        return android.os.Build.MODEL;
    }

    public static RiceApp getInstance() {
        return instance;
    }

    @Override
    public void attachBaseContext(Context base) {
        final ApmManager apmManager = ApmManager.INSTANCE;
        // Called with true here and with false at the end of this method, under the same label,
        // bracketing the base-context setup.
        apmManager.init(this,"app_attachBaseContext",true);
        super.attachBaseContext(base);
        ContextInitializer.attach(base);
        DebugUtils.setDebug(isDebugBuild());
        //创建布局context
        contextWrapper = new LayoutContextWrapper(base);
        apmManager.init(this,"app_attachBaseContext",false);
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    @Override
    public Object getSystemService(String name) {
        // Relies on contextWrapper, so this works only after attachBaseContext has run; every
        // other service name goes to the normal lookup.
        return Context.LAYOUT_INFLATER_SERVICE.equals(name) ? contextWrapper.getSystemService(name) : super.getSystemService(name);
    }

    public final void registerForegroundListener() {
        ForegroundMonitor.get(appContext).addListener(new ForegroundMonitor.Listener() {
            @Override
            public void onLockRequired(Activity ctx) {
                getGlobalData().setIs_need_unlock(true);
                Bundle budle = new Bundle();
                budle.putInt("MODE_LOCK", 51);
                // The unlock flag in globalData is set before navigating, and the bundle carries
                // MODE_LOCK=51 to the gesture-lock route.
                Router.getInstance().navigate(ctx, "licairice://GestureLock",budle);
            }

            @Override
            public void onForeground(String activity) {
                GSLog.logDebugTagged("RiceApp","应用从后台回到前台  " + activity);
                // A return to SplashActivity skips the H5 config refresh; any other activity name
                // triggers HtmlConfigManager.updateConfig.
                if(!"SplashActivity".equals(activity))  {
                    GSLog.logDebugTagged("RiceApp", "应用从后台回到前台  更新H5离线包");
                    HtmlConfigManager.updateConfig();
                }
            }

            @Override
            public void onActivityStopped(Activity ctx) {
            }
        });
    }
    /**
     * True only when a running process has this pid and a name equal to the package name; a
     * secondary process such as "<package>:remote" fails the name test. Reads appContext, so it
     * must not run before onCreate sets it.
     */
    public final boolean isMainProcess() {
        ActivityManager activityManager = (ActivityManager) appContext
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        String mainProcessName = appContext.getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : appProcesses) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    public static String getAppVersionTag() {
        return "com.solnotor.gslicai/5.6.27";
    }

    /**
     * Fixed at false, so DebugUtils runs with debug off and API returns its release URLs unless
     * rice.api.url is set.
     */
    public static boolean isDebugBuild() {
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //强制关闭极光集合
        JCollectionAuth.setAuth(this, false);
        instance = this;
        appContext = this;
        // onCreate runs on the main thread, so this Handler is bound to the main Looper.
        mainHandler = new Handler();

        // Secondary processes stop here: they get the statics above but no database, startup tasks
        // or listener.
        if (!isMainProcess()) return;
        globalData = new GlobalDataBean();
        GSLog.enabled = false;
        String dbName = "rice-db";
        // Opens the rice-db database for writing and keeps a single DaoSession, which
        // getDaoSession returns.
        AppDatabaseOpenHelper openHelper = new AppDatabaseOpenHelper(
                getAppContext(), dbName);
        Database writableDb = openHelper.getWritableDb();
        final DaoMaster daoMaster = new DaoMaster(writableDb);
        daoSession = daoMaster.newSession();

        // Tasks are added in order A to D; when the bootstrap calls onInitialized, it installs a
        // global Rx error handler that reports each error to ApmManager and logs it.
        new AppBootstrap.Builder()
                .addTask(new StartupTaskA())
                .addTask(new StartupTaskB())
                .addTask(new StartupTaskC())
                .addTask(new StartupTaskD())
                .setCallback(new InitCallback() {
                    @Override
                    public void onInitialized() {
                        // If installing the handler throws, the exception is reported and printed
                        // instead of escaping the callback.
                        try {
                            RxUtils.setErrorHandler(new ThrowingConsumer<Throwable>() {
                                @Override
                                public void accept(Throwable e) throws Exception {
                                    ApmManager.INSTANCE.reportError(e,"");
                                    GSLog.logError(e);
                                }
                            });
                        } catch (Exception e) {
                            ApmManager.INSTANCE.reportError(e,"");
                            e.printStackTrace();
                        }
                    }
                })
                .start();

        registerForegroundListener();
        ApmManager.INSTANCE.init(this,"app_onCreate",true);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
