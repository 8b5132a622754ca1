package utils

import android.content.Context

/** A binding of the app's DI graph (ServiceContainerProvider id 137) that no screen reads yet. */
class PermissionUtils(val context: Context)
