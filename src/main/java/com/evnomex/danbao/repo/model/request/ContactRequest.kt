/*
 * Has the same shape as AdviseRequest: nullable content text plus a nullable images string.
 */
package com.evnomex.danbao.repo.model.request

data class ContactRequest(
        val content: String?,
        val imgs: String?
)
