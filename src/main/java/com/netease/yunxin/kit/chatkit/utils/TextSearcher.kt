/*
 * Finds the first occurrence of a query in a target string with Knuth–Morris–Pratt matching and
 * reports it as a RecordHitInfo start and end offset. kmpSearch drives the scan. pi supplies the
 * fallback length after a mismatch and is recomputed recursively on each call, not stored in a
 * table.
 */
package com.netease.yunxin.kit.chatkit.utils

import com.netease.nimlib.sdk.search.model.RecordHitInfo
import com.netease.yunxin.kit.chatkit.interfaces.ISearcher

class TextSearcher : ISearcher {
    fun kmpSearch(text: String, pattern: String): Int {
        val textLength = text.length
        val patternLength = pattern.length

        // Because an empty pattern returns -1, search gives null for an empty query.
        if (pattern.isEmpty()) return -1

        var k = 0
        for (i in 0 until textLength) {
            while (k > 0 && text[i] != pattern[k]) {
                k = pi(k - 1, pattern)
            }
            if (text[i] == pattern[k]) {
                k += 1
            }
            // Returning here stops k from reaching patternLength and indexing past the pattern.
            // For text "abcab" and pattern "cab", the match completes at i=4, giving 4-3+1=2.
            if (k == patternLength) {
                return i - patternLength + 1
            }
        }
        return -1 // not found
    }

    fun pi(q: Int, pattern: String): Int {
        if (q == 0) {
            return 0
        }

        var j = pi(q - 1, pattern)
        for (k in 1 until pattern.length) {
            if (pattern[q] != pattern[j] && j > 0) {
                j = pi(j - 1, pattern)
                continue
            }

            if (pattern[q] == pattern[j]) {
                return j + 1
            }
        }
        return 0
    }

    override fun search(target: String, query: String): RecordHitInfo? {
        val isSearchStart = kmpSearch(target, query)
        if (isSearchStart >= 0) {
            // For that example the hit is (2, 5), the start plus the query length.
            return RecordHitInfo(isSearchStart, isSearchStart + query.length)
        }
        return null
    }
}
