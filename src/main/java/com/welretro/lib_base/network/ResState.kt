/*
 * Closed result type: Success carries data, Error carries the exception plus optional data.
 */
package com.welretro.lib_base.network

sealed class ResState<T> {

    data class Success<T>(val data: T) : ResState<T>()

    data class Error<T>(val exception: Exception, val data: T?) : ResState<T>()
}
