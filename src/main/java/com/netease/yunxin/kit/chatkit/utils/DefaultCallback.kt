/*
 * Forwards only failures and exceptions to the wrapped callback of any type; success results are
 * dropped, so the wrapped callback never gets onSuccess from here.
 */
package com.netease.yunxin.kit.chatkit.utils

import com.netease.yunxin.kit.corekit.im.provider.FetchCallback

open class DefaultCallback<T>(
    var fetchCallback: FetchCallback<*>
) : FetchCallback<T> {

    override fun onSuccess(p0: T?) {
    }

    override fun onFailed(p0: Int) {
        fetchCallback.onFailed(p0)
    }

    override fun onException(p0: Throwable?) {
        fetchCallback.onException(p0)
    }
}
