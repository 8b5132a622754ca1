package app.sync

import android.content.Context

/**
 * Holds an Android Context for whoever receives this holder.
 */
internal class ContextHolder(val context: Context)
