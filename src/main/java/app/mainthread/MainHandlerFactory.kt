package app.mainthread

import android.annotation.SuppressLint
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainHandlerFactory {

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // main-thread handler wrapper, null when it cannot be created
        runCatching { createHandler(Looper.getMainLooper()).asCoroutineDispatcher() }.getOrNull()
    }

    /**
     * Creates an asynchronous Handler for the given looper, falling back to a plain Handler
     * when the async constructor is not available
     */
    fun createHandler(looper: Looper): Handler {
        // createAsync is public from API 28 but is still looked up by reflection here.
        if (Build.VERSION.SDK_INT >= 28) {
            val createAsyncMethod = Handler::class.java.getDeclaredMethod(
                "createAsync",
                Looper::class.java
            )
            // Static method, so the receiver passed to invoke is null.
            return createAsyncMethod.invoke(null, looper) as Handler
        } else {
            // hidden constructor that takes the async flag
            @SuppressLint("DiscouragedPrivateApi")
            val handlerConstructor: Constructor<Handler> = try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
                )
            } catch (e: NoSuchMethodException) {
                // Without the hidden constructor the handler is a plain, non-async one.
                return Handler(looper)
            }
            // Arguments are looper, no callback, and async = true.
            return handlerConstructor.newInstance(looper, null, true)
        }
    }

}
