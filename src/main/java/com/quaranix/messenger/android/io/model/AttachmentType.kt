/*
 * Lists attachment kinds; @Keep stops shrinkers from removing or renaming these constants.
 */
package com.quaranix.messenger.android.io.model

import androidx.annotation.Keep

@Keep
enum class AttachmentType {
    POWERPOINT, EXCEL, WORD, PDF, AUDIO, IMAGE, VIDEO, PLAIN, FILE, VOICE_MESSAGE, FOLDER, KEY_NOTE, NUMBERS, PAGES, RAR, ZIP, SKETCH, TEXT, UNKNOWN, CODE
}
