package managers

import android.content.Context

/** A binding of the app's DI graph (ServiceContainerProvider id 73) that no screen reads yet. */
class DeviceInfoManager(val context: Context)
