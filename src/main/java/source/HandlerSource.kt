package source

/** What an [handler.EventHandler] is created for. */
interface HandlerSource
