/*
 * Keeps a parent saved state and writes it as the first value of its parcel. emptyState stands for
 * "no parent state", and CREATOR rebuilds only that placeholder.
 */
package app.parcel3;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Base for a saved state that keeps the parent's saved state.
 */
public abstract class SavedStateBase implements Parcelable {

    public static final Parcelable.Creator<SavedStateBase> CREATOR = new ParcelCreator(0);

    public final Parcelable superState;

    public SavedStateBase() {
        superState = null;
    }

    public SavedStateBase(Parcelable superState) {
        if (superState == null) {
            throw new IllegalArgumentException("superState must not be null");
        }
        // Passing emptyState stores null, and writeToParcel writes that null. Reading it back
        // through the Parcel constructor gives emptyState again, so the placeholder survives a
        // round trip.
        this.superState = superState == SavedStateBase.emptyState ? null : superState;
    }

    public SavedStateBase(Parcel source, ClassLoader loader) {
        Parcelable superState = source.readParcelable(loader);
        this.superState = superState != null ? superState : emptyState;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(superState, flags);
    }

    /**
     * Placeholder that stands for an absent super state.
     */
    public static final EmptySavedState emptyState = new EmptySavedState();
}
