package search

/**
 * A search result or filter that has a stable id (a community or a page), so a list can key its
 * entries by it.
 */
interface Identifiable {
    val id: String
}
