/*
 * Holds one user entry with follow flags, read from JSON by Moshi, whose equality depends only on
 * userid, isFocus and eachOther.
 */
package com.evnomex.danbao.repo.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FansFocusItemData(
    /**
     * 头像
     */
    val avatar: String?,
    /**
     * 是否互相关注
     */
    var eachOther: Boolean?,
    /**
     * 昵称
     */
    val nickname: String?,
    /**
     * 自我介绍
     */
    val selfIntroduction: String?,
    /**
     * 性别
     */
    val sex: String?,
    /**
     * 用户id
     */
    val userid: Int,
    /**
     * 是否关注
     */
    val isFocus: Boolean?,
) {

    /**
     * Items that differ only in avatar, nickname, selfIntroduction or sex compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (null != other && FansFocusItemData::class.java == other.javaClass) {
            val item: FansFocusItemData = other as FansFocusItemData
            return userid == item.userid && isFocus == item.isFocus && eachOther == item.eachOther
        }
        return false
    }

    /**
     * Adds the hashes of the three fields equals uses, so equal items hash alike; a null Boolean
     * contributes 0.
     */
    override fun hashCode(): Int {
        var result = userid.hashCode()
        result += isFocus.hashCode()
        result += eachOther.hashCode()
        return result
    }
}
