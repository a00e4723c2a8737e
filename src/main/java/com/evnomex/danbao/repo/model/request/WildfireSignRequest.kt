/*
 * Requires a non-null clientId and an integer platForm; neither has a default.
 */
package com.evnomex.danbao.repo.model.request

data class WildfireSignRequest(
    val clientId: String,
    val platForm: Int
)
