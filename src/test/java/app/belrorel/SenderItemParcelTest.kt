/*
 * Writes a SenderItem into a Parcel, rewinds it and reads it back through CREATOR, checking that
 * the two selection flags and the sender come back equal, including null external membership and
 * display name.
 */
package app.belrorel

import android.os.Parcel
import app.model2.Sender
import com.quaranix.messenger.android.io.model.receive.ImageUrls
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Selected senders travel between screens as parcels: flags first, then the sender's own fields. */
@RunWith(RobolectricTestRunner::class)
class SenderItemParcelTest {
    private fun roundTrip(item: SenderItem): SenderItem {
        val parcel = Parcel.obtain()
        item.writeToParcel(parcel, 0)
        // Reading starts at the current position, so without this rewind createFromParcel would
        // read past the written data.
        parcel.setDataPosition(0)
        return SenderItem.CREATOR.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun selectionFlagsAndSenderComeBackWithTheThreeStatesOfExternalMembership() {
        val page = Sender("p1", "news", 1, 2, "News", "N", "#fff", true, ImageUrls("c", "a"), "page", false)
        val back = roundTrip(SenderItem(checked = true, committed = false, sender = page))
        assertEquals(SenderItem(true, false, page), back)
        // Null is a third state beside true and false, and it must come back as null rather than
        // false.
        val unknown = page.copy(externalWorkspaceMember = null, displayName = null)
        assertEquals(unknown, roundTrip(SenderItem(false, true, unknown)).sender)
    }
}
