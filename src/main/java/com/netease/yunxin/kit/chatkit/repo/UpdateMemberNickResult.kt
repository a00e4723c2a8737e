package com.netease.yunxin.kit.chatkit.repo

/**
 * Echoes its nullable Void argument straight back; nothing is read or changed.
 */
suspend fun updateMemberNickResult(v: Void?): Void? {
    return v
}
