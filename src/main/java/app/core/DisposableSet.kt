/*
 * Holds disposables until the container itself is disposed, storing them in the `resources` field
 * as a DisposableHashSet when `kind` is 0 and as a LinkedList for any other kind. `add` and
 * `remove` read the volatile `disposed` flag without locking, then check it again inside
 * `synchronized(this)` before touching the container. `dispose` detaches the container under the
 * lock and disposes its items after leaving it. Failures from individual items are collected: one
 * is rethrown through `ExceptionWrapper.wrapOrThrow`, and two or more are thrown together as a
 * CompositeException.
 */
package app.core

import io.reactivex.rxjava3.exceptions.CompositeException
import java.util.LinkedList
import java.util.Objects
import kotlin.jvm.internal.l_2
import util.DisposableHashSet
import util.ExceptionWrapper

/**
 * `kind` is read by every method to choose the storage branch, and the value is fixed for the
 * object's life because it is a `val`.
 */
class DisposableSet(val kind: Int) : Disposable, Releasable {

    /**
     * Volatile so the unlocked check sees a `true` written inside another thread's synchronized
     * block; this class only ever sets it to true.
     */
    @Volatile
    var disposed: Boolean = false

    /**
     * Stays null until the first successful `add` creates the container lazily, and `dispose` sets
     * it back to null so the set no longer references its items.
     */
    var resources: Any? = null

    /**
     * Returns true when the item is stored; if the set is already disposed, the item is disposed
     * at once and false is returned.
     */
    fun add(disposable: Disposable): Boolean {
        when (kind) {
            0 -> {
                if (!disposed) {
                    synchronized(this) {
                        // Checked again under the lock because `dispose` may have run between the
                        // unlocked check and acquiring the monitor.
                        if (!disposed) {
                            val set = resources as DisposableHashSet?
                                ?: DisposableHashSet().also { resources = it }
                            set.add(disposable)
                            return true
                        }
                    }
                }
                // Reached both when `disposed` was seen before locking and when the re-check
                // inside the lock failed.
                disposable.dispose()
                return false
            }

            else -> {
                if (!disposed) {
                    synchronized(this) {
                        if (!disposed) {
                            val list = resources as MutableList<Disposable>?
                                ?: LinkedList<Disposable>().also { resources = it }
                            list.add(disposable)
                            return true
                        }
                    }
                }
                disposable.dispose()
                return false
            }
        }
    }

    /**
     * Returns true only when the item was found and taken out; the item itself is not disposed
     * here, which is what `delete` adds.
     */
    fun remove(disposable: Disposable): Boolean {
        when (kind) {
            0 -> {
                Objects.requireNonNull(disposable, "disposable is null")
                if (!disposed) {
                    synchronized(this) {
                        if (!disposed) {
                            val set = resources as DisposableHashSet?
                            if (set != null) {
                                val keys = set.keys
                                val mask = set.mask
                                // Linear probing from the mixed hash slot until an empty slot is hit
                                val hash = disposable.hashCode() * -1640531527
                                // `and mask` keeps the start slot within the mask, and each probe
                                // step wraps around the same way.
                                var index = (hash xor (hash ushr 16)) and mask
                                var current = keys[index]
                                while (current != null) {
                                    // Entries are matched with `==`, so equality follows the
                                    // item's `equals`.
                                    if (current == disposable) {
                                        set.removeEntry(index, mask, keys)
                                        return true
                                    }
                                    index = (index + 1) and mask
                                    current = keys[index]
                                }
                            }
                        }
                    }
                }
                // Also reached when the set is null, when the probe hits an empty slot, or when
                // the set is disposed.
                return false
            }

            else -> {
                Objects.requireNonNull(disposable, "Disposable item is null")
                if (!disposed) {
                    synchronized(this) {
                        if (!disposed) {
                            // `MutableList.remove` takes out one equal occurrence, so an item
                            // added twice is still held once after a single remove.
                            val list = resources as MutableList<Disposable>?
                            if (list != null && list.remove(disposable)) return true
                        }
                    }
                }
                return false
            }
        }
    }

    /**
     * An item that was not held by this set is left undisposed and false is returned.
     */
    fun delete(disposable: Disposable): Boolean {
        return if (remove(disposable)) {
            disposable.dispose()
            true
        } else {
            false
        }
    }

    /**
     * Only the first caller to set `disposed` under the lock goes on; later or concurrent calls
     * return without doing anything.
     */
    override fun dispose() {
        when (kind) {
            0 -> {
                if (!disposed) {
                    // The lock is held only while swapping the container out, so items' own
                    // dispose code runs without this monitor held.
                    val set = synchronized(this) {
                        if (disposed) return
                        disposed = true
                        val old = resources as DisposableHashSet?
                        resources = null
                        old
                    }
                    disposeAll(set)
                }
            }

            else -> {
                if (!disposed) {
                    val list = synchronized(this) {
                        if (disposed) return
                        disposed = true
                        val old = resources as MutableList<Disposable>?
                        resources = null
                        old
                    }
                    if (list != null) {
                        var errors: MutableList<Throwable>? = null
                        // Every item is disposed even if an earlier one throws; each failure is
                        // passed to `l_2.I` and then recorded.
                        for (task in list) {
                            try {
                                task.dispose()
                            } catch (e: Throwable) {
                                l_2.I(e)
                                (errors ?: mutableListOf<Throwable>().also {
                                    errors = it
                                }).add(e)
                            }
                        }
                        errors?.let {
                            // Thrown only after the whole list has been processed.
                            if (it.size == 1) throw ExceptionWrapper.wrapOrThrow(it[0]) else throw CompositeException(it)
                        }
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun disposeAll(set: DisposableHashSet?) {
            if (set == null) return
            var errors: MutableList<Throwable>? = null
            for (obj in set.keys) {
                if (obj is Disposable) {
                    try {
                        obj.dispose()
                    } catch (e: Throwable) {
                        l_2.I(e)
                        (errors ?: mutableListOf<Throwable>().also {
                            errors = it
                        }).add(e)
                    }
                }
            }
            errors?.let {
                if (it.size == 1) throw ExceptionWrapper.wrapOrThrow(it[0]) else throw CompositeException(it)
            }
        }
    }
}
