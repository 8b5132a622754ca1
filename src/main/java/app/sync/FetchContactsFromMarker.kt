/*
 * Requests up to 100 contacts ordered by updatedId ascending, passing marker.
 */
package app.sync

internal suspend fun fetchContactsFromMarker(
  repository: ContactSync,
  marker: Long?
) = repository.run {
  api.getContacts(
    null,
    100,
    "updatedId,ASC",
    true,
    marker,
    null
  )
}
