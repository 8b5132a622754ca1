/*
 * Pairs an untyped contact list with a sync marker; toString prints both fields.
 */
package app.messaging

import app.syncmarker.SyncMarker

public data class ContactsWithSyncMarker(val contacts: ArrayList<*>, val marker: SyncMarker) {
  public override fun toString(): String =
    "ContactsWithSyncMarker(contacts=" + this.contacts.toString() + ", marker=" + this.marker.toString() + ")"
}
