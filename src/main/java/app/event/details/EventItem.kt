/*
 * Wraps a single event so it can appear as a list entry.
 */
package app.event.details

import ui.list.ListItem

import app.model2.Event

data class EventItem(val event: Event) : ListItem()
