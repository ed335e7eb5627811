/*
 * loadCarouselPic fetches the launch pictures off the main thread, publishes them, waits
 * SHOW_MILLIS and then calls leave. leave picks the next activity and starts it in a fresh task.
 */
package unnamed

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.fenmero.rice.android.api.entity.SplashCarouselPicModel
import com.fenmero.rice.ui.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Loads the launch pictures, shows the splash for a moment, then leaves it: to the guide on the
 * first launch, to the launch ad (the first launch picture) when the backend has one, else to the
 * main screen.
 */
class SplashViewModel : BaseViewModel() {
    val carouselPic = MutableLiveData<SplashCarouselPicModel>()

    fun loadCarouselPic() {
        launch({
            // The blocking Rx call runs on the IO dispatcher, so the coroutine's own thread is not
            // held.
            val response = withContext(Dispatchers.IO) {
                ApiClient.getFundService().carouselPic().blockingFirst()
            }
            val model = if (response.code == 0) response.data else null
            if (model != null) {
                carouselPic.value = model
            }
            // The wait starts after the load, so a 400 ms fetch keeps the splash up for about 1.4
            // s.
            delay(SHOW_MILLIS)
            leave(model)
        }, {
            // The second block also calls leave, with null, so only the guide or the main screen
            // can follow.
            leave(null)
        })
    }

    fun leave(model: SplashCarouselPicModel?) {
        val ad = model?.pics?.firstOrNull()
        val context = ContextHolder.application
        // NEW_TASK is needed to start an activity from the application context; CLEAR_TASK removes
        // the splash from the back stack.
        val intent = Intent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        when {
            // A first boot goes to the guide even when an ad exists, and only the first picture is
            // ever looked at.
            AppPreferences.isFirstTimeBoot() -> intent.setClassName(context, GUIDE)
            ad?.img.isNullOrEmpty() -> intent.setClassName(context, MAIN)
            else -> intent.setClassName(context, SPLASH_AD)
                .putExtra("ad_img_url", ad!!.img)
                .putExtra("ad_link_url", ad.link)
        }
        context.startActivity(intent)
    }

    companion object {
        const val SHOW_MILLIS = 1000L
        const val GUIDE = "com.fenmero.rice.android.ui.activities.GuideActivity"
        const val SPLASH_AD = "com.fenmero.rice.android.ui.activities.SplashAdActivity"
        const val MAIN = "com.fenmero.rice.android.ui.activities.MainActivity"
    }
}
