/*
 * A single repository object that extends BaseRepository and lazily builds its ApiService through
 * RetrofitManager.
 */
package com.ralvifen.ji.http

import com.ralvifen.library_base.http.BaseRepository

import com.ralvifen.library_base.http.RetrofitManager

object DataRepository : ApiService,BaseRepository() {



    private val service: ApiService by lazy {  RetrofitManager.getService(ApiService::class.java) }

}
