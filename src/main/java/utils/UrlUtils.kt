package utils

/** A binding of the app's DI graph (ServiceContainerProvider id 144) that no screen reads yet. */
class UrlUtils
