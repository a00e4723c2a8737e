/*
 * Holds one named region entry; only name is required, all other fields may be null.
 */
package com.evnomex.danbao.repo.model

data class District(
        val adcode: String?,
        val center: String?,
        val citycode: String?,
        val level: String?,
        val name: String
)
