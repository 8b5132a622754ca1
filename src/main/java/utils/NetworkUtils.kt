package utils

import android.content.Context

/** A binding of the app's DI graph (ServiceContainerProvider id 130) that no screen reads yet. */
class NetworkUtils(val context: Context)
