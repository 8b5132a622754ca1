package app.pages

/** Marks PagesListFragment as a page list host; the fragment adds no member to it. */
interface IdHolder
