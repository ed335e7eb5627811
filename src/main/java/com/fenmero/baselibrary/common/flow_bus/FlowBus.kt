/*
 * Keeps one shared-flow bus per string key, built on first request and cached in a map, with a
 * sticky variant whose flow replays the latest value to new collectors. Callers fetch a bus by
 * key, send with post or emitValue, and receive with register. Register ties collection to a
 * lifecycle owner and also adds the bus as that owner's observer. When the owner is destroyed and
 * nothing is collecting, the bus removes its key from the plain-bus map.
 */
package com.fenmero.baselibrary.common.flow_bus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

object FlowBus {

    private val eventBuses: MutableMap<String, EventBus<*>>
    private val stickEventBuses: MutableMap<String, StickEventBus<*>>

    init {
        eventBuses = mutableMapOf()
        stickEventBuses = mutableMapOf()
    }

    fun <T> getStickEventBus(key: String): StickEventBus<T> {
        // The cast checks only the bus class because T is erased, so asking for a known key with
        // another type returns the existing bus as it is.
        return (stickEventBuses[key] as? StickEventBus<T>) ?: StickEventBus<T>(key).also {
            stickEventBuses[key] = it
        }
    }

    fun <T> getEventBus(key: String): EventBus<T> {
        return (eventBuses[key] as? EventBus<T>) ?: EventBus<T>(key).also {
            eventBuses[key] = it
        }
    }

    open class EventBus<T>(private val key: String) : LifecycleEventObserver {

        @get:JvmName("eventsFlow")
        private val events by lazy { createEvents() }

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                removeIfUnused()
            }
        }

        fun getEvents(): MutableSharedFlow<T> {
            return events
        }

        /**
         * Replay 0 with a one-slot buffer that drops the oldest means emit never suspends, and a
         * value sent while nobody collects is lost.
         */
        open fun createEvents() = MutableSharedFlow<T>(
            0, 1, BufferOverflow.DROP_OLDEST
        )

        private fun removeIfUnused() {

            if (getEvents().subscriptionCount.value <= 0) {
                eventBuses.remove(key)
            }
        }

        suspend fun emitValue(value: T) {
            getEvents().emit(value)
        }

        /**
         * Returns at once; the emit runs later inside the given scope and is dropped if that scope
         * is already cancelled.
         */
        fun post(scope: CoroutineScope, event: T) {
            scope.launch {
                getEvents().emit(event)
            }
        }

        fun register(lifecycleOwner: LifecycleOwner, action: (T) -> Unit) {

            lifecycleOwner.lifecycle.addObserver(this)

            // Collection runs only while the owner is at least started, is paused otherwise, and
            // lifecycleScope cancels it when the owner is destroyed.
            lifecycleOwner.lifecycleScope.launchWhenStarted {
                getEvents().collect(ActionCollector(action))
            }
        }
    }

    class StickEventBus<T>(private val stickyKey: String) : EventBus<T>(stickyKey) {

        // Replays the latest event to new subscribers
        override fun createEvents() = MutableSharedFlow<T>(
            1, 1, BufferOverflow.DROP_OLDEST
        )
    }
}
