package utils

/** A binding of the app's DI graph (ServiceContainerProvider id 134) that no screen reads yet. */
class DeviceUtils
