package com.evnomex.danbao.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import event.UiEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlin.reflect.full.superclasses

object FlowBus {
    /**
     * 存放非粘性事件
     */
    private val eventBuses: MutableMap<String, EventBus<*>> = mutableMapOf()

    /**
     * 存放粘性事件
     */
    @PublishedApi
    internal val stickyEventBuses: MutableMap<String, StickEventBus<*>> = mutableMapOf()

    // Keyed by the qualified name of the event's first superclass
    fun <T> postAnnotated(scope: CoroutineScope, c: T) {
        // Subclasses of one base class share a bus here. A null c throws before anything is
        // posted.
        getEventBus<T>(
            c!!::class.superclasses[0].qualifiedName!!
        )
            .post(scope, c)
    }

    /**
     * 发送粘性消息
     */
    fun <T> postSticky(scope: CoroutineScope, c: T) {
        // Sticky buses are keyed by the exact runtime class, not the superclass.
        getStickyEventBus<T>(c!!::class.qualifiedName!!).post(scope, c)
    }

    @PublishedApi
    @Synchronized
    internal fun <T> getEventBus(key: String): EventBus<T> {
        // The cast is unchecked, so every caller using one key must use the same T.
        return eventBuses.getOrPut(key) { EventBus<T>(key) } as EventBus<T>
    }

    @PublishedApi
    @Synchronized
    internal inline fun <reified T> getAnyStickyEventBus(): StickEventBus<T> {
        // Keyed by the static type T. It only meets a bus from postSticky when T is the runtime
        // class.
        val key = T::class.qualifiedName!!
        return (stickyEventBuses.getOrPut(key) { StickEventBus<T>(key) }) as StickEventBus<T>
    }

    @PublishedApi
    @Synchronized
    internal fun <T> getStickyEventBus(key: String): StickEventBus<T> {
        return (stickyEventBuses.getOrPut(key) { StickEventBus<T>(key) }) as StickEventBus<T>
    }

    open class EventBus<T> @PublishedApi internal constructor(
        @JvmField
        val key: String,
    ) : DefaultLifecycleObserver {
        /**
         * Must stay declared above readonlyFlow, whose initializer forces this lazy during
         * construction and so runs any subclass createFlow override.
         */
        private val lazyFlow: MutableSharedFlow<T> by lazy { createFlow() }

        //创建流
        open fun createFlow(): MutableSharedFlow<T> =
            MutableSharedFlow(
                replay = 0,
                extraBufferCapacity = 1,
                onBufferOverflow = BufferOverflow.DROP_OLDEST
            )

        private val readonlyFlow: SharedFlow<T> = getMutableFlow().asSharedFlow()

        @PublishedApi
        internal fun getReadonlyFlow(): SharedFlow<T> = readonlyFlow

        @PublishedApi
        internal fun getMutableFlow(): MutableSharedFlow<T> = lazyFlow

        suspend fun emit(value: T) = getMutableFlow().emit(value)

        fun post(scope: CoroutineScope, c: T) {
            // Nothing is emitted if scope is already cancelled.
            scope.launch { getMutableFlow().emit(c) }
        }

        fun register(lifecycleOwner: LifecycleOwner, action: (T) -> Unit) {
            // Lets onDestroy drop the bus when this owner is destroyed.
            lifecycleOwner.lifecycle.addObserver(this)
            lifecycleOwner.lifecycleScope.launch {
                // Collection ends when the owner's lifecycleScope is cancelled.
                getReadonlyFlow().collect(ActionCollector(action))
            }
        }

        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            //移除消息总线本身
            if (key != UiEvent::class.qualifiedName!! && getMutableFlow().subscriptionCount.value <= 0) {
                eventBuses.remove(key)
            }
        }
    }

    class StickEventBus<T> @PublishedApi internal constructor(
        key: String,
    ) : EventBus<T>(key) {
        override fun createFlow(): MutableSharedFlow<T> {
            // replay = 1 gives a late subscriber the last posted value.
            return MutableSharedFlow(
                replay = 1,
                extraBufferCapacity = 1,
                onBufferOverflow = BufferOverflow.DROP_OLDEST
            )
        }
    }
}
