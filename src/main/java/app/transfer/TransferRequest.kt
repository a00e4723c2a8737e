package app.transfer

import java.util.concurrent.atomic.AtomicInteger

/**
 * One download; filepath is chosen by the TransferManager that runs it.
 */
class TransferRequest private constructor(
    val url: String,
    val priority: TransferPriority,
    val listener: TransferListener,
) {
    val id: Int = nextId.incrementAndGet()

    var filepath: String = ""
        internal set

    class Builder {
        private var url: String = ""
        private var priority = TransferPriority.NORMAL
        private var listener = TransferListener.noop

        fun url(url: String) = apply { this.url = url }

        fun priority(priority: TransferPriority) = apply { this.priority = priority }

        fun listener(listener: TransferListener) = apply { this.listener = listener }

        fun build() = TransferRequest(url, priority, listener)
    }

    private companion object {
        val nextId = AtomicInteger()
    }
}
