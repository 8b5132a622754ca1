package handler

/** Handles the events of a [source.HandlerSource]. */
interface EventHandler
