/*
 * Holds one named region with an optional nested list of District children; name is the only
 * required field.
 */
package com.evnomex.danbao.repo.model

data class JsonDistirctDataItem(
        val adcode: String?,
        val center: String?,
        val citycode: String?,
        val districts: List<District>?,
        val level: String?,
        val name: String
)
