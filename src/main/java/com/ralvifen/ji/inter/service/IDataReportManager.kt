/*
 * Declares one no-argument operation, postTates, which DataReportManager implements.
 */
package com.ralvifen.ji.inter.service

interface IDataReportManager {
    fun postTates()
}
