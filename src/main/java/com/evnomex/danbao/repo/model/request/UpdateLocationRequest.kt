/*
 * Carries an optional city name with latitude and longitude; any may be null.
 */
package com.evnomex.danbao.repo.model.request

data class UpdateLocationRequest(
    val city: String?,
    val latitude: Double?,
    val longitude: Double?,
)
