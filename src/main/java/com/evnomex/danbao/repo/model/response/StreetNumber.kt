/*
 * Carries one street-number part of an address, and every field is a nullable string.
 */
package com.evnomex.danbao.repo.model.response

data class StreetNumber(
    val direction: String?,
    val distance: String?,
    val location: String?,
    val number: String?,
    val street: String?
)
