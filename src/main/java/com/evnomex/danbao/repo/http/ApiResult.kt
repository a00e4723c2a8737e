/*
 * Outcome of an API call: either a decoded value, or an error code with display text.
 */
package com.evnomex.danbao.repo.http

sealed class ApiResult<out T> {
    data class Success<out T>(val value: T) : ApiResult<T>()

    data class Failure(val code: Int, val errorText: String) : ApiResult<Nothing>()
}
