package app.task

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import app.parcel4.ActivityResult
import app.parcel4.StringListParcel
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader

/**
 * Creator shared by the result parcelables: [parcelableType] 1 reads an [ActivityResult], 2 a
 * [StringListParcel]. Fields are taken by id, unknown ids are skipped.
 */
class ImageUrlsCreator<T>(val parcelableType: Int) : Parcelable.Creator<T> {

    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T {
        val end = SafeParcelReader.validateObjectHeader(parcel)
        val created: Any = when (parcelableType) {
            1 -> {
                var resultCode = 0
                var requestCode = 0
                var data: Intent? = null
                while (parcel.dataPosition() < end) {
                    val header = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(header)) {
                        1 -> resultCode = SafeParcelReader.readInt(parcel, header)
                        2 -> requestCode = SafeParcelReader.readInt(parcel, header)
                        3 -> data = SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                ActivityResult(resultCode, requestCode, data)
            }
            2 -> {
                var stringList: ArrayList<String>? = null
                var text: String? = null
                while (parcel.dataPosition() < end) {
                    val header = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(header)) {
                        1 -> stringList = SafeParcelReader.createStringList(parcel, header)
                        2 -> text = SafeParcelReader.createString(parcel, header)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                StringListParcel(text, stringList)
            }
            else -> throw IllegalArgumentException("No parcelable type $parcelableType")
        }
        SafeParcelReader.ensureAtEnd(parcel, end)
        return created as T
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T> = when (parcelableType) {
        1 -> arrayOfNulls<ActivityResult>(size)
        2 -> arrayOfNulls<StringListParcel>(size)
        else -> arrayOfNulls<Any>(size)
    } as Array<T>
}
