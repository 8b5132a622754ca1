package app.render

import app.dates.DayRenderer
import app.text.TimeRenderer

/**
 * The channel list's date renderer: a row shows the time of day of a message sent today
 * ([timeRenderer]) and the day of an older one ([dayRenderer]).
 */
class LazyLoader(val dayRenderer: DayRenderer, val timeRenderer: TimeRenderer)
