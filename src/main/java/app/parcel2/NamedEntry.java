/*
 * A parcelable record of name, timestamp and index whose identity is its name alone. equals,
 * hashCode, compareTo and toString all read only name, so two entries with the same name and
 * different timestamps are equal. The Parcel constructor reads fields in the order writeToParcel
 * writes them: name, timestamp, index.
 */
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import v4.HeaderVisibilityUtils;

public final class NamedEntry implements Comparable, Parcelable {
    public static final Parcelable.Creator<NamedEntry> CREATOR = new HeaderVisibilityUtils(2);
    public final String name;
    public final int index;
    public final long timestamp;


    /**
     * Argument order is timestamp, index, name, unlike the name-first parcel order.
     */
    public NamedEntry(long j, int i, String str) {
        this.name = str;
        this.timestamp = j;
        this.index = i;
    }

    public NamedEntry(Parcel parcel) {
        this.name = parcel.readString();
        this.timestamp = parcel.readLong();
        this.index = parcel.readInt();
    }

    public final int compareTo(Object obj) {
        // Throws ClassCastException for a non-NamedEntry argument and NullPointerException when
        // either name is null.
        String str = ((NamedEntry) obj).name;
        return this.name.compareTo(str);
    }

    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof NamedEntry)) {
            return false;
        }
        NamedEntry namedEntry = (NamedEntry) obj;
        return this.name.equals(namedEntry.name);
    }

    public final int hashCode() {
        return this.name.hashCode();
    }

    public final String toString() {
        return this.name;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.name);
        parcel.writeLong(this.timestamp);
        parcel.writeInt(this.index);
    }
}
