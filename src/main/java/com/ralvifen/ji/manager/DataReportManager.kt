/*
 * Lazily created singleton implementing IDataReportManager. It holds the shared HttpApi taken from
 * HttpApiManager and a long-duration toast helper. get() is synchronized, so concurrent first
 * callers share one instance.
 */
package com.ralvifen.ji.manager

import com.blankj.utilcode.util.ToastUtils
import com.ralvifen.ji.http.HttpApiManager
import com.ralvifen.ji.inter.service.IDataReportManager
import org.apache.log4j.Logger

class DataReportManager : IDataReportManager {
    val httpApi = HttpApiManager.get().httpApi

    /**
     * Shows msg as a long-duration toast through ToastUtils.
     */
    private fun toast(msg: String) {
        ToastUtils.make().setDurationIsLong(true).show(msg)
    }

    companion object {
        private val logger = Logger.getLogger(DataReportManager::class.java)
        private var dataReportManagerImpl: DataReportManager? = null

        @Synchronized
        fun get(): DataReportManager {
            if (dataReportManagerImpl == null) {
                dataReportManagerImpl = DataReportManager()
            }
            return dataReportManagerImpl!!
        }
    }

    override fun postTates() {

    }

}
