/*
 * Picks the resultStatus, result and memo entries out of a string map into properties and ignores
 * every other key. A key that is absent leaves its property null. toString renders the three
 * values as resultStatus={...};memo={...};result={...}.
 */
package com.evnomex.danbao.repo.model.response

import android.text.TextUtils

class PayResult(map: Map<String, String>?) {

    var resultStatus: String? = null

    var result: String? = null

    var memo: String? = null

    init {
        // The !! throws NullPointerException when map is null, even though the parameter type
        // allows null.
        val iterator: Iterator<*> = map!!.keys.iterator()
        while (iterator.hasNext()) {
            val key = iterator.next() as String
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = map[key]
            } else if (TextUtils.equals(key, "result")) {
                result = map[key]
            } else if (TextUtils.equals(key, "memo")) {
                memo = map[key]
            }
        }
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("resultStatus={").append(resultStatus).append("};")
        sb.append("memo={").append(memo).append("};")
        sb.append("result={").append(result).append("}")
        return sb.toString()
    }
}
