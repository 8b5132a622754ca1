package localization

import android.content.res.Resources

/** A binding of the app's DI graph (ServiceContainerProvider id 131) that no screen reads yet. */
class ResourceStrings(val resources: Resources)
