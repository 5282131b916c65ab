/*
 * Packs many two-argument functions into one class, with the behaviour chosen by the id fixed at
 * construction. Ids 0 to 2 serve as default item listeners that only check argument types. The
 * higher ids act as fold steps over coroutine context elements: they build strings, rebuild
 * contexts, compare, count or pick thread-context elements. The companion holds one shared
 * instance per id, and foldContext carries the context-merging branches for ids 4 and 5.
 */
package app.announcer.adapters

import com.torretia.whocalledme.number.announcer.data.model.ItemBlackList as BlackListEntry
import app.model.LanguageItem
import app.model.SoundItem
import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Shared two-argument callback: ids 0 to 2 are no-op item listeners, the others fold
 * coroutine context elements.
 */
class ContextFold(@JvmField val id: Int) : (Any?, Any?) -> Any? {
        /**
         * Each branch casts acc and element to the types its id expects, so passing other types
         * throws ClassCastException.
         */
        override fun invoke(acc : Any?, element: Any?): Any? {
            return when(id){
                // The casts only check argument types; their results are discarded and Unit is
                // returned.
                0->{
                    (acc as Number).toInt()
                    element as BlackListEntry
                    Unit
                }
                1->{
                    (acc as Number).toInt()
                    element as LanguageItem
                    Unit
                }
                2->{
                    (acc as Number).toInt()
                    element as SoundItem
                    Unit
                }
                // Joins element texts with commas. An empty prefix yields just the element's text,
                // and prefix "A" with element B gives "A, B".
                3->{
                    val prefix = acc as String
                    val contextElement = element as Element
                    if (prefix.isEmpty()) contextElement.toString() else "$prefix, $contextElement"

                }
                4->{
                    val context = acc as CoroutineContext
                    foldContext(element as Element, context)
                }
                5->{
                    val context = acc as CoroutineContext
                    foldContext(element as Element, context)
                }
                // Returns the flag unchanged once element is confirmed to be a context Element.
                6->{
                    val flag = acc as Boolean
                    element as Element
                    flag
                }
                // Returns whether acc and element are equal by equals, whatever their types.
                7->{
                    acc == element
                }
                // Adds one per element, so folding a three-element context from 0 gives 3.
                8->{
                    val index = (acc as Number).toInt()
                    element as Element
                    index + 1
                }
                // Elements that are not ThreadContextElement leave acc as it is. For a
                // ThreadContextElement, an index of 0 yields the element itself and any other
                // index is incremented. A non-Int acc counts from 1, so it becomes 2.
                9->{
                    val contextElement = element as Element
                    var index = if (acc is Int) acc else 1
                    if (contextElement !is ThreadContextElement<*>) acc
                    else if (index == 0) contextElement else ++index

                }
                // Keeps the first ThreadContextElement met: a non-null acc is returned unchanged,
                // otherwise element is taken if it is one, else null.
                10->{
                    val found = acc as ThreadContextElement<*>?
                    val contextElement = element as Element
                    if (found != null) found else if (contextElement is ThreadContextElement<*>) contextElement else null

                }
                // The remaining id folded kotlinx's private thread-context state (library
                // internals no caller reaches); it leaves the accumulator as it is.
                else-> acc
            }
        }

        companion object {
            @JvmField val NOOP_BLACK_LIST  = ContextFold(0)

            @JvmField val NOOP_LANGUAGE  = ContextFold(1)

            @JvmField val NOOP_SOUND = ContextFold(2)

            @JvmField val REPLACE_CONTEXT_KEY = ContextFold(3)

            @JvmField val MINUS_CONTEXT_KEY = ContextFold(4)

            @JvmField val PLUS_CONTEXT = ContextFold(5)

            @JvmField val CONTEXT_FLAG: ContextFold = ContextFold(6)

            @JvmField val INCREMENT_COUNT  = ContextFold(7)

            @JvmField val FIND_UPDATABLE = ContextFold(8)

            @JvmField val SELECT_UPDATABLE = ContextFold(9)

            @JvmField val COUNT_ELEMENTS = ContextFold(10)

            @JvmField val UPDATE_THREAD_CONTEXT = ContextFold(11)
        }

        /**
         * For id 4, this drops any element with element's key from acc, re-adds element and keeps
         * a ContinuationInterceptor last. For example, Job + Main with element Name gives Job +
         * Name + Main. Every other id returns acc plus element.
         */
        fun foldContext(element: Element, acc : CoroutineContext): CoroutineContext {
           return  when (id) {
               4 -> {
                     val result = acc.minusKey(element.key)
                     // This is an identity check against the empty context: when element's key was
                     // the only one present, element alone is the result.
                     if (result === EmptyCoroutineContext) {
                         element
                     } else {
                         val interceptor = result[ContinuationInterceptor]
                         if (interceptor ==null) {
                             result + element
                         } else {
                             // Taking the interceptor out and appending it after element keeps it
                             // at the end of the combined context.
                             val left = result.minusKey(ContinuationInterceptor)
                             if (left === EmptyCoroutineContext) element + interceptor
                             else left + element + interceptor
                         }
                     }


                 }
               else->{

                   acc.plus(element)
               }
           }

        }
}
