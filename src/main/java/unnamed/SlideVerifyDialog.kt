package unnamed

import android.app.Dialog
import android.content.Context

/**
 * Slider captcha asked for when the server wants one before sending a code (code 1025). The
 * captcha service is not part of the app: this dialog holds the callback (method, ticket, random
 * string) that a passed check reports to.
 */
class SlideVerifyDialog(context: Context) : Dialog(context) {
    private var callback: ((Int, String, String) -> Unit)? = null

    fun verify(context: Context, callback: (method: Int, ticket: String, randStr: String) -> Unit) {
        this.callback = callback
    }
}
