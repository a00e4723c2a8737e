/*
 * Adapts a FetchCallback<E> so it can take T results: success values go through convert, and
 * failure codes and exceptions are forwarded unchanged.
 */
package com.netease.yunxin.kit.chatkit.utils

import com.netease.yunxin.kit.corekit.im.provider.FetchCallback

open class ConvertCallback<T, E>(
    var fetchCallback: FetchCallback<E>,
    var convert: ((T) -> E)?
) : FetchCallback<T> {

    override fun onSuccess(p0: T?) {
        // A null result and a null convert both deliver null.
        fetchCallback.onSuccess(if (p0 != null) convert?.invoke(p0) else null)
    }

    override fun onFailed(p0: Int) {
        fetchCallback.onFailed(p0)
    }

    override fun onException(p0: Throwable?) {
        fetchCallback.onException(p0)
    }
}
