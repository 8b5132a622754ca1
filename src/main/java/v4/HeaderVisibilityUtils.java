package v4;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel2.NamedEntry;

/** Parcelable creator shared by several types; the kind given to the constructor selects the type (2: NamedEntry). */
public final class HeaderVisibilityUtils implements Parcelable.Creator<NamedEntry> {
    public final int kind;

    public HeaderVisibilityUtils(int kind) {
        this.kind = kind;
    }

    @Override
    public NamedEntry createFromParcel(Parcel parcel) {
        return new NamedEntry(parcel);
    }

    @Override
    public NamedEntry[] newArray(int size) {
        return new NamedEntry[size];
    }
}
