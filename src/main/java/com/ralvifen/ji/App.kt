package com.ralvifen.ji

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.ralvifen.ji.manager.StoragePathManager
import com.ralvifen.library_base.BaseApp
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import java.io.File

/**
 * The Application: registers the routes that arouter-compiler generated and starts ARouter, then the push service.
 */
class App : BaseApp() {
    companion object {
        /** Route tables that arouter-compiler writes: this app's module and ARouter's own services. */
        private val ROUTE_MODULES = arrayOf("app", "arouterapi")
        private lateinit var instance: App

        @JvmStatic
        fun getInstance(): App = instance
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        registerRoutes()
        ARouter.init(this)
        PushServiceFactory.init(this)
        // Refresh layouts that set no header/footer of their own get the classic ones, or they can neither refresh nor load more.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> ClassicsHeader(context) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context) }
    }

    /**
     * ARouter finds its generated route tables by scanning the installed dex files; where there are none to scan
     * they are handed to it here, group by group, before ARouter.init starts its services from them.
     */
    private fun registerRoutes() {
        for (module in ROUTE_MODULES) {
            val root = Class.forName("com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$$module")
                .getConstructor().newInstance() as IRouteRoot
            val groups = HashMap<String, Class<out IRouteGroup>>()
            root.loadInto(groups)
            for ((name, group) in groups) {
                LogisticsCenter.addRouteGroupDynamic(name, group.getConstructor().newInstance())
            }
        }
    }

    /** Creates the local folders that StoragePathManager hands out. */
    fun initLocalConfig() {
        File(StoragePathManager.get().dynamicCachePath()).mkdirs()
    }
}
