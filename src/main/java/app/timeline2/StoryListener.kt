package app.timeline2

/** A list that shows stories. */
interface StoryListener
