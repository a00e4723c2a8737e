/*
 * Holds two optional lists, name and type, of untyped elements.
 */
package com.evnomex.danbao.repo.model.response

data class Building(
    val name: List<Any?>?,
    val type: List<Any?>?
)
