/*
 * Builds Handler instances for a looper, preferring asynchronous ones whose messages are not held
 * back by synchronization barriers. On API 28 and later it calls Handler.createAsync by
 * reflection. Earlier versions look up the hidden (Looper, Callback, boolean) constructor and pass
 * true, falling back to a plain Handler when that constructor is missing. The companion's init
 * block wraps a main-looper handler in a HandlerContext, which becomes null if creation throws.
 */
package app.os.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

abstract class MainThreadHandler {

    companion object {

        const val DEFAULT_MODE = 0

        @Volatile
        private var choreographer: Choreographer? = null

        init {
            // Dispatcher bound to the main looper; null when it could not be created
            val mainDispatcher: HandlerDispatcher? = runCatching {
                HandlerContext(createMainHandler(Looper.getMainLooper()))
            }.getOrNull()
        }

        /**
         * Creates an asynchronous [Handler] for [looper], falling back to a plain one
         * when the asynchronous constructor is not available.
         */
        @JvmStatic
        fun createMainHandler(looper: Looper): Handler {
            return try {
                if (Build.VERSION.SDK_INT >= 28) {
                    val createAsyncMethod = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                    createAsyncMethod.invoke(null, looper) as Handler
                } else {
                    val constructor: Constructor<Handler>
                    try {
                        // Boolean::class.java is the primitive boolean type, which matches the
                        // hidden constructor's signature.
                        constructor = Handler::class.java.getDeclaredConstructor(
                            Looper::class.java,
                            Handler.Callback::class.java,
                            Boolean::class.java
                        )
                    } catch (err: NoSuchMethodException) {
                        // Only a missing constructor falls back here; other reflection failures
                        // reach the outer catch, which rethrows them.
                        return Handler(looper)
                    }
                    return constructor.newInstance(looper, null, true)
                }
            } catch (error: Throwable) {
                throw error
            }
        }
    }
}
