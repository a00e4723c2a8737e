package app.request

import android.view.View
import androidx.annotation.MainThread
import app.util.getCompletedOrNull
import app.util.isMainThread
import coil3.request.ViewTargetRequestDelegate
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Manages the lifecycle of the active image request associated with a view. */
class ViewTargetRequestManager(private val view: View) : View.OnAttachStateChangeListener {

    private var requestHandle: BaseEvent? = null
    private var disposeJob: Job? = null
    private var delegate: ViewTargetRequestDelegate? = null
    private var attached = false

    @Synchronized
    fun dispose() {
        disposeJob?.let { it.cancel() }
        // Only one dispose stays pending. Main.immediate runs the clearing inline when already on
        // the main thread, otherwise posts it there.
        disposeJob = GlobalScope.launch(
            context = Dispatchers.Main.immediate,
            block = {
                setDelegate(null)
            }
        )
        requestHandle = null
    }

    /** Return a [BaseEvent] for [result], reusing the current one after a re-attach, and cancel any pending dispose. */
    @Synchronized
    fun restart(result: Deferred<ImageResult>): BaseEvent {
        // Attempt to reuse the existing handle.
        val requestHandle = requestHandle
        // Reuse happens only on the main thread right after a re-attach; clearing the flag makes
        // any later restart build a fresh handle.
        if (requestHandle != null && isMainThread() && attached) {
            attached = false
            requestHandle.update(result)
            return requestHandle
        }

        // If we can't reuse the existing handle, create a new one.
        disposeJob?.let { it.cancel() }
        // A new request cancels the pending dispose so it cannot clear the delegate after this
        // request starts.
        disposeJob = null
        return BaseEvent(view, result).apply {
            this@ViewTargetRequestManager.requestHandle = this
        }
    }

    /** Return the last [ImageResult] sent to this view, or null if no request has completed. */
    @Synchronized
    fun getResult(): ImageResult? {
        return requestHandle?.deferred?.getCompletedOrNull()
    }

    /** Return true if this [BaseEvent] is no longer associated with [view]. */
    @Synchronized
    fun isStale(handle: BaseEvent): Boolean {
        // Identity check: after dispose() nulls the handle, every earlier handle reads as stale.
        return handle !== requestHandle
    }

    /** Set the new delegate for this view. */
    @MainThread
    fun setDelegate(delegate: ViewTargetRequestDelegate?) {
        // The outgoing delegate is disposed before replacement, so at most one stays live.
        this.delegate?.let { it.dispose() }
        this.delegate = delegate
    }

    @MainThread
    override fun onViewAttachedToWindow(v: View) {
        // Without a delegate, attaching does nothing and the flag stays false, so no reuse
        // follows.
        val delegate = delegate ?: return
        attached = true
        delegate.d()
    }

    @MainThread
    override fun onViewDetachedFromWindow(v: View) {
        delegate?.let { it.dispose() }
    }
}
