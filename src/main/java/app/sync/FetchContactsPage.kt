/*
 * Requests up to 100 contacts sorted by the direction's value, passing both markers.
 */
package app.sync

internal suspend fun fetchContactsPage(
  repository: ContactSync,
  direction: SyncDirection,
  fromMarker: Long?,
  toMarker: Long?
) = repository.run {
  api.getContacts(
    null,
    100,
    direction.value,
    true,
    fromMarker,
    toMarker
  )
}
