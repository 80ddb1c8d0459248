/*
 * Describes a file-picker request as a request code plus the most files it may return.
 */
package co.galnoro.base.android.filepicker

sealed class FilePickerRequestAction {
    abstract val requestCode: Int
    abstract val numLimit: Int

    data class Attachment(override val requestCode: Int = 234, override val numLimit: Int = 1) :
            FilePickerRequestAction()
}
