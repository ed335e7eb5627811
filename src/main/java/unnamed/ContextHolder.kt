/*
 * Application subclass that publishes itself in a static field during onCreate; reading
 * application before then throws, because it is lateinit.
 */
package unnamed

import android.app.Application
import android.content.Context

/**
 * Application base that keeps the running application where code without a Context can reach it.
 */
open class ContextHolder : Application() {

    override fun onCreate() {
        super.onCreate()
        application = this
    }

    companion object {
        @JvmField
        val INSTANCE = Companion

        @JvmStatic
        lateinit var application: Application

        fun getContext(): Context = application
    }
}
