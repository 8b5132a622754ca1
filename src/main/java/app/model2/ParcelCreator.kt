/*
 * Rebuilds the app's parcelable classes from Android parcels through one creator type, configured
 * either by a numeric type code or by a reading function. createFromParcel tries the function
 * first, then the plain ContactSummary layout. Otherwise it validates a safe-parcel object header,
 * passes the end offset to one field-loop reader, and checks that the parcel stopped exactly
 * there. Nested values get fresh creators with their matching code: ResultEnvelope pulls in the
 * Feature and PartialState readers, and PartialState pulls in DisplaySettings. In every field
 * loop, an id that appears twice keeps its later value.
 */
package app.model2

import android.accounts.Account
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import app.feature.Feature
import app.parcel.AccountRequest
import app.parcel.AccountTokenRecord
import app.parcel.DisplaySettings
import app.parcel.ItemList
import app.parcel.PartialState
import app.parcel.ResultEnvelope
import app.parcel.TimedRecord
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.quaranix.messenger.android.io.model.receive.ImageUrls
import kotlinx.parcelize.parcelableCreator

/**
 * Creator shared by the safe-parcelable classes: [parcelableType] picks the class that is read
 * back. Each reader takes the fields by the ids that the class's writeToParcel gives them, in any
 * order, skips ids it does not know and keeps the default of a field that is absent.
 * 2 Feature, 17 ItemList, 18 TimedRecord, 19 AccountRequest, 20 AccountTokenRecord, 21 DisplaySettings,
 * 22 ResultEnvelope, 23 PartialState. 0 is ContactSummary, which writes itself plainly (no
 * safe-parcel header), in the order of its writeToParcel.
 */
class ParcelCreator<T>(val parcelableType: Int) : Parcelable.Creator<T> {

    /** Reads the class plainly with a function of its own (SenderItem's), instead of by [parcelableType]. */
    private var reader: ((Parcel) -> T)? = null

    /**
     * The -1 code matches no branch of either when. A creator built this way therefore relies
     * entirely on the reader set here, and its newArray falls back to an untyped Any array.
     */
    constructor(reader: (Parcel) -> T) : this(-1) {
        this.reader = reader
    }

    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T {
        // A custom reader takes priority over any type code and consumes the object itself, so no
        // header validation or end check runs for it.
        reader?.let { return it(parcel) }
        // This branch must come before validateObjectHeader, because ContactSummary's layout
        // starts straight with its fields and has no header to validate.
        if (parcelableType == 0) return readContactSummary(parcel) as T
        // validateObjectHeader consumes the object header and returns the absolute parcel offset
        // where this object's fields end. Each reader below loops until dataPosition reaches that
        // offset.
        val end = SafeParcelReader.validateObjectHeader(parcel)
        // An unknown code throws here, after the header has already been consumed, so the parcel
        // position is no longer at the object start.
        val created: Any = when (parcelableType) {
            2 -> readFeature(parcel, end)
            17 -> readItemList(parcel, end)
            18 -> readTimedRecord(parcel, end)
            19 -> readAccountRequest(parcel, end)
            20 -> readAccountTokenRecord(parcel, end)
            21 -> readDisplaySettings(parcel, end)
            22 -> readResultEnvelope(parcel, end)
            23 -> readPartialState(parcel, end)
            else -> throw IllegalArgumentException("No parcelable type $parcelableType")
        }
        // ensureAtEnd fails unless the reader stopped exactly at end. A field that ran past the
        // object's declared size raises an error instead of returning a half-read value.
        SafeParcelReader.ensureAtEnd(parcel, end)
        // This cast is unchecked. The caller must pair each code with the matching T, otherwise
        // the mismatch only surfaces where the result is used as T.
        return created as T
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T> = when (parcelableType) {
        0 -> arrayOfNulls<ContactSummary>(size)
        2 -> arrayOfNulls<Feature>(size)
        17 -> arrayOfNulls<ItemList>(size)
        18 -> arrayOfNulls<TimedRecord>(size)
        19 -> arrayOfNulls<AccountRequest>(size)
        20 -> arrayOfNulls<AccountTokenRecord>(size)
        21 -> arrayOfNulls<DisplaySettings>(size)
        22 -> arrayOfNulls<ResultEnvelope>(size)
        23 -> arrayOfNulls<PartialState>(size)
        else -> arrayOfNulls<Any>(size)
    } as Array<T>

    /**
     * Fields are read positionally, in exactly the order ContactSummary's writeToParcel writes
     * them. Reordering either side shifts every later field. Missing id or slug strings become
     * empty, and senderIsPublic is true for any nonzero int.
     */
    private fun readContactSummary(parcel: Parcel): ContactSummary {
        val id = parcel.readString() ?: ""
        val slug = parcel.readString() ?: ""
        val created = parcel.readLong()
        val modified = parcel.readLong()
        val displayName = parcel.readString()
        val displayNameInitials = parcel.readString()
        val color = parcel.readString()
        val senderIsPublic = parcel.readInt() != 0
        // ImageUrls is read inline with no presence flag before it, so this layout expects it to
        // be written at this position every time.
        val imageUrls = parcelableCreator<ImageUrls>().createFromParcel(parcel)
        val typeName = parcel.readString()
        // A leading flag tells whether the nullable value follows.
        val externalWorkspaceMember = if (parcel.readInt() == 0) null else parcel.readInt() != 0
        return ContactSummary(
            id, slug, created, modified, displayName, displayNameInitials, color, senderIsPublic,
            imageUrls, typeName, externalWorkspaceMember
        )
    }

    /**
     * When a field is absent, its default stays: name null, legacyVersion 0, rawVersion -1.
     */
    private fun readFeature(parcel: Parcel, end: Int): Feature {
        var name: String? = null
        var legacyVersion = 0
        var rawVersion = -1L
        while (parcel.dataPosition() < end) {
            val header = SafeParcelReader.readHeader(parcel)
            when (SafeParcelReader.getFieldId(header)) {
                1 -> name = SafeParcelReader.createString(parcel, header)
                2 -> legacyVersion = SafeParcelReader.readInt(parcel, header)
                3 -> rawVersion = SafeParcelReader.readLong(parcel, header)
                else -> SafeParcelReader.skipUnknownField(parcel, header)
            }
        }
        // The constructor takes the values in the reverse order of their field ids 3, 2 and 1.
        return Feature(rawVersion, legacyVersion, name)
    }

    /**
     * If field 2 is absent, entries stays null rather than becoming an empty list. A missing field
     * 1 leaves pageIndex at 0.
     */
    private fun readItemList(parcel: Parcel, end: Int): ItemList {
        var pageIndex = 0
        var entries: ArrayList<Any?>? = null
        while (parcel.dataPosition() < end) {
            val header = SafeParcelReader.readHeader(parcel)
            when (SafeParcelReader.getFieldId(header)) {
                1 -> pageIndex = SafeParcelReader.readInt(parcel, header)
                2 -> entries = ArrayList<Any?>().also {
                    // readList fills the fresh list in place. It resolves parcelable element
                    // classes with ItemList's class loader.
                    SafeParcelReader.readList(parcel, header, it, ItemList::class.java.classLoader)
                }
                else -> SafeParcelReader.skipUnknownField(parcel, header)
            }
        }
        return ItemList(pageIndex, entries)
    }

    /**
     * Every field defaults to zero or null when absent, except highLimit, which keeps -1 if field
     * 9 never arrives.
     */
    private fun readTimedRecord(parcel: Parcel, end: Int): TimedRecord {
        var kind = 0
        var version = 0
        var priority = 0
        var startTime = 0L
        var endTime = 0L
        var title: String? = null
        var summary: String? = null
        var lowLimit = 0
        var highLimit = -1
        while (parcel.dataPosition() < end) {
            val header = SafeParcelReader.readHeader(parcel)
            when (SafeParcelReader.getFieldId(header)) {
                1 -> kind = SafeParcelReader.readInt(parcel, header)
                2 -> version = SafeParcelReader.readInt(parcel, header)
                3 -> priority = SafeParcelReader.readInt(parcel, header)
                4 -> startTime = SafeParcelReader.readLong(parcel, header)
                5 -> endTime = SafeParcelReader.readLong(parcel, header)
                6 -> title = SafeParcelReader.createString(parcel, header)
                7 -> summary = SafeParcelReader.createString(parcel, header)
                8 -> lowLimit = SafeParcelReader.readInt(parcel, header)
                9 -> highLimit = SafeParcelReader.readInt(parcel, header)
                else -> SafeParcelReader.skipUnknownField(parcel, header)
            }
        }
        return TimedRecord(kind, version, priority, startTime, endTime, title, summary, lowLimit, highLimit)
    }

    /**
     * The nested Account and GoogleSignInAccount values are read with their own creators and stay
     * null when their field ids are absent.
     */
    private fun readAccountRequest(parcel: Parcel, end: Int): AccountRequest {
        var requestId = 0
        var account: Account? = null
        var scopeFlags = 0
        var signInAccount: GoogleSignInAccount? = null
        while (parcel.dataPosition() < end) {
            val header = SafeParcelReader.readHeader(parcel)
            when (SafeParcelReader.getFieldId(header)) {
                1 -> requestId = SafeParcelReader.readInt(parcel, header)
                2 -> account = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR)
                3 -> scopeFlags = SafeParcelReader.readInt(parcel, header)
                4 -> signInAccount = SafeParcelReader.createParcelable(parcel, header, GoogleSignInAccount.CREATOR)
                else -> SafeParcelReader.skipUnknownField(parcel, header)
            }
        }
        return AccountRequest(requestId, account, scopeFlags, signInAccount)
    }

    /**
     * Field 2 carries a raw binder rather than a parcelable. Both flags read false when their
     * fields are missing.
     */
    private fun readAccountTokenRecord(parcel: Parcel, end: Int): AccountTokenRecord {
        var version = 0
        var accessorBinder: IBinder? = null
        var connection: ConnectionResult? = null
        var hasAccess = false
        var allowed = false
        while (parcel.dataPosition() < end) {
            val header = SafeParcelReader.readHeader(parcel)
            when (SafeParcelReader.getFieldId(header)) {
                1 -> version = SafeParcelReader.readInt(parcel, header)
                2 -> accessorBinder = SafeParcelReader.readIBinder(parcel, header)
                3 -> connection = SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR)
                4 -> hasAccess = SafeParcelReader.readBoolean(parcel, header)
                5 -> allowed = SafeParcelReader.readBoolean(parcel, header)
                else -> SafeParcelReader.skipUnknownField(parcel, header)
            }
        }
        return AccountTokenRecord(version, accessorBinder, connection, hasAccess, allowed)
    }

    /**
     * Also reached as a nested value of PartialState through code 21. Every field that is absent
     * stays zero or false.
     */
    private fun readDisplaySettings(parcel: Parcel, end: Int): DisplaySettings {
        var width = 0
        var visible = false
        var locked = false
        var depth = 0
        var rotation = 0
        while (parcel.dataPosition() < end) {
            val header = SafeParcelReader.readHeader(parcel)
            when (SafeParcelReader.getFieldId(header)) {
                1 -> width = SafeParcelReader.readInt(parcel, header)
                2 -> visible = SafeParcelReader.readBoolean(parcel, header)
                3 -> locked = SafeParcelReader.readBoolean(parcel, header)
                4 -> depth = SafeParcelReader.readInt(parcel, header)
                5 -> rotation = SafeParcelReader.readInt(parcel, header)
                else -> SafeParcelReader.skipUnknownField(parcel, header)
            }
        }
        return DisplaySettings(width, visible, locked, depth, rotation)
    }

    /**
     * The envelope is created first and each field is assigned as it arrives, so any field not
     * present keeps whatever ResultEnvelope() starts with.
     */
    private fun readResultEnvelope(parcel: Parcel, end: Int): ResultEnvelope {
        val envelope = ResultEnvelope()
        while (parcel.dataPosition() < end) {
            val header = SafeParcelReader.readHeader(parcel)
            when (SafeParcelReader.getFieldId(header)) {
                1 -> envelope.extras = SafeParcelReader.createBundle(parcel, header)
                // Each array element goes through a code-2 creator, so every Feature carries its
                // own header and gets its own end check.
                2 -> envelope.items = SafeParcelReader.createTypedArray(parcel, header, ParcelCreator<Feature>(2))
                3 -> envelope.status = SafeParcelReader.readInt(parcel, header)
                // The details field is read by a nested code-23 creator, which in turn reads its
                // DisplaySettings with code 21.
                4 -> envelope.details = SafeParcelReader.createParcelable(parcel, header, ParcelCreator<PartialState>(23))
                else -> SafeParcelReader.skipUnknownField(parcel, header)
            }
        }
        return envelope
    }

    /**
     * If fields 4 and 6 are absent, ids and codes stay null. Count is read as its own field and is
     * not derived from either array's length.
     */
    private fun readPartialState(parcel: Parcel, end: Int): PartialState {
        var settings: DisplaySettings? = null
        var enabled = false
        var active = false
        var ids: IntArray? = null
        var count = 0
        var codes: IntArray? = null
        while (parcel.dataPosition() < end) {
            val header = SafeParcelReader.readHeader(parcel)
            when (SafeParcelReader.getFieldId(header)) {
                1 -> settings = SafeParcelReader.createParcelable(parcel, header, ParcelCreator<DisplaySettings>(21))
                2 -> enabled = SafeParcelReader.readBoolean(parcel, header)
                3 -> active = SafeParcelReader.readBoolean(parcel, header)
                4 -> ids = SafeParcelReader.createIntArray(parcel, header)
                5 -> count = SafeParcelReader.readInt(parcel, header)
                6 -> codes = SafeParcelReader.createIntArray(parcel, header)
                else -> SafeParcelReader.skipUnknownField(parcel, header)
            }
        }
        return PartialState(settings, enabled, active, ids, count, codes)
    }
}
