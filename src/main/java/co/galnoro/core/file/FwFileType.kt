/*
 * The file types the app accepts as attachments, each with its MIME type; NOT_SUPPORT stands for
 * anything else.
 */
package co.galnoro.core.file

enum class FwFileType(val mimeType: String) {
    PDF("application/pdf"),
    JPEG("image/jpeg"),
    PNG("image/png"),
    GIF("image/gif"),
    DOC("application/msword"),
    DOCX("application/vnd.openxmlformats-officedocument.wordprocessingml.document"),
    XLS("application/vnd.ms-excel"),
    XLSX("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"),
    PPT("application/vnd.ms-powerpoint"),
    PPTX("application/vnd.openxmlformats-officedocument.presentationml.presentation"),
    TXT("text/plain"),
    ZIP("application/zip"),
    NOT_SUPPORT("")
}
