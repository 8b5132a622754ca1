package chat

import android.content.Context

/** A binding of the app's DI graph (ServiceContainerProvider id 114) that no screen reads yet. */
class MessageFormatter(val context: Context)
