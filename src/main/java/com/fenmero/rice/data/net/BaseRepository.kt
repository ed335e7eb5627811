/*
 * Lazily creates one Retrofit implementation of the given interface on first use, then reuses it.
 */
package com.fenmero.rice.data.net

import unnamed.ApiClient

open class BaseRepository<T>(
    private val clazz: Class<T>
){
    private val serviceLazy: Lazy<T> = lazy{
        ApiClient.retrofit.create(clazz)
    }

    val service: T
        get() = serviceLazy.value

    fun getServiceInstance(): T = service
}
