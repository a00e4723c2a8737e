/*
 * Holds a name, token and user id, and of these only the name may be null.
 */
package com.evnomex.danbao.repo.model.response

data class WildfireSignData(
    val wfcName: String? ,
    val wfcToken: String,
    val wfcUserid: String,
)
