/*
 * Keeps a process-wide registry of named shared-flow buses, plain ones in eventBuses and replaying
 * sticky ones in stickyEventBuses, each created on its first lookup under the FlowBus lock. Plain
 * posts are keyed by the simple name of the event class's first superclass, and listeners
 * registered through on read that shared bus and filter it by their own type. Sticky posts and
 * observers are keyed by the exact qualified class name instead. Each register ties collection to
 * a LifecycleOwner's lifecycleScope, and on destroy the bus leaves eventBuses if no collectors
 * remain, unless its key is UiEvent's simple name.
 */
package com.evnomex.danbao.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.state.UiEvent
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

    /**
     * Gives instance-style callers the same singleton object.
     */
    val instance: FlowBus get() = this

    // Keyed by the simple name of the event's first superclass
    fun <T> postAnnotated(scope: CoroutineScope, event: T) {
        // Subclasses of one base class share a bus here. A null event throws before anything is
        // posted.
        getEventBus(
            event!!::class.superclasses[0].simpleName!!
        )
            .post(scope, event)
    }

    /**
     * post, postEvent and postUiEvent all forward unchanged to postAnnotated, so they use the same
     * superclass-based key.
     */
    fun <T> post(scope: CoroutineScope, event: T) = postAnnotated(scope, event)

    fun <T> postEvent(scope: CoroutineScope, event: T) = postAnnotated(scope, event)

    fun <T> postUiEvent(scope: CoroutineScope, event: T) = postAnnotated(scope, event)

    /**
     * This member extension would also compile to postAnnotated(CoroutineScope, Object), so the
     * JvmName keeps it from clashing with the two-argument function.
     */
    @JvmName("postAnnotatedFrom") fun <T> CoroutineScope.postAnnotated(event: T) = postAnnotated(this, event)

    /**
     * The bus postAnnotated uses for subclasses of T, keyed the same way.
     */
    @Suppress("UNCHECKED_CAST")
    inline fun <reified T> with(): EventBus<T> = getEventBus(T::class.simpleName!!) as EventBus<T>

    /**
     * The lookup uses T's qualified name, so this bus only sees postSticky calls whose runtime
     * class is exactly T.
     */
    inline fun <reified T> withSticky(): StickEventBus<T> = getAnyStickyEventBus<T>()

    /**
     * For a subclass T: listens on the bus its superclass's posts go to and passes on only T.
     */
    inline fun <reified T> on(owner: LifecycleOwner, crossinline action: (T) -> Unit) =
        getEventBus(T::class.superclasses[0].simpleName!!).register(owner) { if (it is T) action(it) }

    /**
     * For example, a listener for a LoginEvent whose only superclass is UiEvent reads the UiEvent
     * bus and skips that bus's other subclasses.
     */
    inline fun <reified T> registerEvent(owner: LifecycleOwner, crossinline action: (T) -> Unit) = on<T>(owner, action)

    /**
     * The replay of 1 means a new observer gets the most recent sticky post at once.
     */
    inline fun <reified T> observeStickyEvent(owner: LifecycleOwner, noinline action: (T) -> Unit) =
        withSticky<T>().register(owner, action)

    /**
     * of, getBus and stickyOf take a raw key, which must equal the name the typed calls derive if
     * both are to share one bus.
     */
    fun of(key: String): EventBus<Any?> = getEventBus(key)

    fun getBus(key: String): EventBus<Any?> = getEventBus(key)

    fun stickyOf(key: String): StickEventBus<Any?> = getStickyEventBus(key)

    /**
     * 发送粘性消息
     */
    fun <T> postSticky(bus: CoroutineScope, event: T) {
        // A null event throws. Because the key is the event's own qualified name, an observer must
        // name that exact class to receive it.
        getStickyEventBus(event!!::class.qualifiedName!!).post(bus, event)
    }

    @PublishedApi
    @Synchronized
    internal fun getEventBus(key: String): EventBus<Any?> {
        return eventBuses.getOrPut(key) { EventBus<Any?>(key) } as EventBus<Any?>
    }

    @PublishedApi
    internal inline fun <reified T> getAnyStickyEventBus(): StickEventBus<T> {
        val key = T::class.qualifiedName!!
        // Running getOrPut inside the lock means concurrent first lookups of one key end with a
        // single shared bus.
        return synchronized(this) { (stickyEventBuses.getOrPut(key) { StickEventBus<T>(key) }) as StickEventBus<T> }
    }

    @PublishedApi
    @Synchronized
    internal fun getStickyEventBus(key: String): StickEventBus<Any?> {
        return (stickyEventBuses.getOrPut(key) { StickEventBus<Any?>(key) }) as StickEventBus<Any?>
    }

    open class EventBus<T> @PublishedApi internal constructor(
        @JvmField
        val key: String,
    ) : DefaultLifecycleObserver {
        /**
         * This must stay above readonlyFlow, whose initializer reads it during construction. In
         * the other order the lazy delegate would still be null there.
         */
        private val lazyFlow: MutableSharedFlow<T> by lazy { createFlow() }

        //创建流
        open fun createFlow(): MutableSharedFlow<T> =
            MutableSharedFlow(
                replay = 0,
                extraBufferCapacity = 1,
                onBufferOverflow = BufferOverflow.DROP_OLDEST
            )

        /**
         * Building this here forces the lazy flow, so createFlow runs inside the constructor, and
         * an override must not read subclass fields, which are not yet set.
         */
        private val readonlyFlow: SharedFlow<T> = getMutableFlow().asSharedFlow()

        @PublishedApi
        internal fun getReadonlyFlow(): SharedFlow<T> = readonlyFlow

        @PublishedApi
        internal fun getMutableFlow(): MutableSharedFlow<T> = lazyFlow

        /**
         * With replay 0 and one extra slot under DROP_OLDEST, emit never suspends. A value posted
         * with no collector is lost, and a busy collector later sees only the newest value queued
         * meanwhile.
         */
        suspend fun emit(value: T) = getMutableFlow().emit(value)

        fun post(scope: CoroutineScope, c: T) {
            // The emit runs in the caller's scope, so nothing is posted if that scope is already
            // cancelled.
            scope.launch { getMutableFlow().emit(c) }
        }

        fun observe(lifecycleOwner: LifecycleOwner, action: (T) -> Unit) = register(lifecycleOwner, action)

        fun register(lifecycleOwner: LifecycleOwner, action: (T) -> Unit) {
            // The bus observes the owner so that onDestroy can drop it. Collection runs in
            // lifecycleScope, which ends when the owner is destroyed.
            lifecycleOwner.lifecycle.addObserver(this)
            lifecycleOwner.lifecycleScope.launch {
                // Because ActionCollector catches each exception from the action, one failing
                // event does not end this listener.
                getReadonlyFlow().collect(ActionCollector(action))
            }
        }

        /**
         * A later lookup of a removed key simply builds a fresh bus.
         */
        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            //移除消息总线本身
            if (key != UiEvent::class.simpleName!! && getMutableFlow().subscriptionCount.value <= 0) {
                // Takes the FlowBus lock so the removal cannot interleave with getOrPut in the
                // lookups.
                synchronized(FlowBus) { eventBuses.remove(key) }
            }
        }
    }

    /**
     * This is the same bus with replay 1: the latest value is kept and delivered to each new
     * collector.
     */
    class StickEventBus<T> @PublishedApi internal constructor(
        key: String,
    ) : EventBus<T>(key) {
        override fun createFlow(): MutableSharedFlow<T> {
            return MutableSharedFlow(
                replay = 1,
                extraBufferCapacity = 1,
                onBufferOverflow = BufferOverflow.DROP_OLDEST
            )
        }
    }
}
