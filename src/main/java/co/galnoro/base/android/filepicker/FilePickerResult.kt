/*
 * Pairs the picked files with the request code they answer.
 */
package co.galnoro.base.android.filepicker

data class FilePickerResult(
        val files: List<Any>,
        val requestCode: Int
)
