/*
 * Screen state of the main activity that outlives a configuration change: the URI a camera capture
 * writes to, kept until the capture's result arrives.
 */
package co.galnoro.common.ui

import android.net.Uri
import androidx.lifecycle.ViewModel

class MainViewModel : ViewModel() {
    var uriTakePhoto: Uri? = null
}
