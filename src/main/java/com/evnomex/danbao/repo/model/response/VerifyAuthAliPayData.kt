/*
 * Carries two optional strings, appId and verifyId, each defaulting to null when not supplied.
 */
package com.evnomex.danbao.repo.model.response

import com.squareup.moshi.JsonClass
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
@JsonClass(generateAdapter = true)
data class VerifyAuthAliPayData(
    val appId: String? = null,
    val verifyId: String? = null)
