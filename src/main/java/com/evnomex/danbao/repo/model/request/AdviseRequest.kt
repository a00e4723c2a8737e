/*
 * Carries free-text content and an images string for a request; both fields may be null.
 */
package com.evnomex.danbao.repo.model.request

data class AdviseRequest(
        val content: String?,
        val imgs: String?
)
