/*
 * Holds one blacklisted user's profile; equals and hashCode look only at userid.
 */
package com.evnomex.danbao.repo.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BlacklistItemData(
    val age: Int?,
    val avatar: String?,
    val birthday: String?,
    val city: String?,
    val nickname: String?,
    val sex: String?,
    val userid: Int
) {
    /**
     * Two items for the same user whose other fields differ, such as an updated nickname, still
     * compare equal and collapse to one in sets.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as BlacklistItemData
        return this.userid == other.userid
    }

    override fun hashCode(): Int {
        return userid.hashCode()
    }
}
