/*
 * Wraps a path string and exposes its last path segment as the file name.
 */
package co.galnoro.core.file

import java.io.File

class FwFile(val fileUrl: String){
    val fileName: String
    get() = File(fileUrl).name
}
