/*
 * Declares an empty Retrofit service interface that DataRepository both implements and creates.
 */
package com.ralvifen.ji.http

interface ApiService {

}
