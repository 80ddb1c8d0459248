/*
 * Offers error, info and success calls that all pass into showAlert with a message type. The
 * activity is held only through the WeakReference set by initWith, so this helper does not keep it
 * alive.
 */
package co.galnoro.base.android.useralert

import android.app.Activity
import android.widget.Toast

import java.lang.ref.WeakReference

class UserAlertImpl {

    private var activityRef: WeakReference<Activity>? = null

    fun initWith(activity: Activity) {
        this.activityRef = WeakReference(activity)
    }

    fun showError(message: String) {
        showAlert(message, MessageType.ERROR)
    }

    fun showInfo(message: String) {
        showAlert(message, MessageType.INFO)
    }

    fun showSuccess(message: String) {
        showAlert(message, MessageType.SUCCESS)
    }

    // Shown as a toast on the activity given to initWith; nothing is shown before initWith.
    private fun showAlert(message: String, type: MessageType) {
        val activity = activityRef?.get() ?: return
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
    }

    private enum class MessageType {
        INFO, ERROR, SUCCESS
    }
}
