/*
 * Finds the first occurrence of a pattern in text by delegating to TextSearcher, returning its hit
 * range or null.
 */
package com.netease.yunxin.kit.chatkit.utils

import com.netease.nimlib.sdk.search.model.RecordHitInfo

class SearchEngine {
    private val kmp = TextSearcher()

    fun searchText(text: String, pattern: String): RecordHitInfo? {
        return kmp.search(text, pattern)
    }
}
