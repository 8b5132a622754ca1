package host

/** An activity that shows a timeline and is told when it shows. */
interface TimelineHost
