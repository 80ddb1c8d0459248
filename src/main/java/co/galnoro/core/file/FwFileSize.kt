/*
 * A file's size in bytes.
 */
package co.galnoro.core.file

data class FwFileSize(val bytes: Long)
