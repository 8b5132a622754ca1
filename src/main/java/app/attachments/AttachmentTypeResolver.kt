/*
 * Maps a file name or extension, or a MIME type, to an AttachmentType. fromExtension matches the
 * lowercased text after the last dot against fixed spellings. fromMimeType tries exact lists
 * first, then a voice-message pattern, then type prefixes, and falls back to FILE. The two methods
 * share no state, and the MIME lists and regex are used only by fromMimeType.
 */
package app.attachments

import com.quaranix.messenger.android.io.model.AttachmentType
import java.util.Locale

object AttachmentTypeResolver {

    /**
     * These lists are tested with `in`, which compares with equals, so a value only matches if it
     * has the same case and no parameters.
     */
    val excelMimeTypes = listOf(
        "application/vnd.ms-excel",
        "application/vnd.ms-excel.addin.macroEnabled.12",
        "application/vnd.ms-excel.sheet.binary.macroEnabled.12",
        "application/vnd.ms-excel.sheet.macroEnabled.12",
        "application/vnd.ms-excel.template.macroEnabled.12",
        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
        "application/vnd.openxmlformats-officedocument.spreadsheetml.template"
    )

    val powerpointMimeTypes = listOf(
        "application/vnd.ms-powerpoint",
        "application/vnd.ms-powerpoint.addin.macroEnabled.12",
        "application/vnd.ms-powerpoint.presentation.macroEnabled.12",
        "application/vnd.ms-powerpoint.slideshow.macroEnabled.12",
        "application/vnd.ms-powerpoint.template.macroEnabled.12",
        "application/vnd.openxmlformats-officedocument.presentationml.presentation",
        "application/vnd.openxmlformats-officedocument.presentationml.slideshow",
        "application/vnd.openxmlformats-officedocument.presentationml.template"
    )

    val wordMimeTypes = listOf(
        "application/msword",
        "application/vnd.ms-word.document.macroEnabled.12",
        "application/vnd.ms-word.template.macroEnabled.12",
        "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
        "application/vnd.openxmlformats-officedocument.wordprocessingml.template"
    )

    val zipMimeTypes = listOf("application/zip")
    val pdfMimeTypes = listOf("application/pdf")

    /**
     * matches() must cover the whole string, so "audio/x-m4a" matches but "audio/mp4" does not.
     */
    val voiceMessageRegex = Regex("audio/.*m4a")

    fun fromExtension(extension: String?): AttachmentType {

        // Examples: "Report.PDF" gives "pdf" and then PDF. "photo" has no dot and gives "", which
        // ends in UNKNOWN. null also ends in UNKNOWN. "a.tar.gz" gives "gz", which is UNKNOWN.
        // lowercase uses the default locale, so in a Turkish locale "GIF" becomes "gıf" and gives
        // UNKNOWN.
        return when (extension?.substringAfterLast('.', "")?.lowercase(Locale.getDefault())) {
            "bmp", "gif", "jpg", "jpeg", "png", "webp" -> AttachmentType.IMAGE
            "txt" -> AttachmentType.TEXT
            "avi", "flv", "mkv", "mov", "mp4", "wmv" -> AttachmentType.VIDEO
            "mp3", "m4a" -> AttachmentType.AUDIO
            "key" -> AttachmentType.KEY_NOTE
            "numbers" -> AttachmentType.NUMBERS
            "pages" -> AttachmentType.PAGES
            "sketch" -> AttachmentType.SKETCH
            "folder" -> AttachmentType.FOLDER
            "zip" -> AttachmentType.ZIP
            "rar" -> AttachmentType.RAR
            "pdf" -> AttachmentType.PDF
            "doc", "docx" -> AttachmentType.WORD
            "xls", "xlsx" -> AttachmentType.EXCEL
            "ppt", "pptx" -> AttachmentType.POWERPOINT
            else -> AttachmentType.UNKNOWN
        }
    }

    fun fromMimeType(mimeType: String?): AttachmentType =
        when {
            mimeType in excelMimeTypes -> AttachmentType.EXCEL
            mimeType in powerpointMimeTypes -> AttachmentType.POWERPOINT
            mimeType in wordMimeTypes -> AttachmentType.WORD
            mimeType in pdfMimeTypes -> AttachmentType.PDF
            // "application/zip" yields FILE here, while the "zip" extension yields ZIP in
            // fromExtension.
            mimeType in zipMimeTypes -> AttachmentType.FILE
            mimeType?.matches(voiceMessageRegex) == true -> AttachmentType.VOICE_MESSAGE
            mimeType?.startsWith("audio") == true -> AttachmentType.AUDIO
            mimeType?.startsWith("image/") == true -> AttachmentType.IMAGE
            mimeType?.startsWith("video") == true -> AttachmentType.VIDEO
            // This is a prefix test on the whole value, so only strings that begin with "plain"
            // reach PLAIN. "text/plain" falls through to FILE.
            mimeType?.startsWith("plain") == true -> AttachmentType.PLAIN
            else -> AttachmentType.FILE
        }

}
