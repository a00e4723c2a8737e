/*
 * Holds two nullable lists whose elements may be any value or null.
 */
package com.evnomex.danbao.repo.model.response

data class Neighborhood(
    val name: List<Any?>?,
    val type: List<Any?>?
)
