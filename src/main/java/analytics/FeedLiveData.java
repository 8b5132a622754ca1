package analytics;

import app.home.lambda.ConstantFunction;

/** @noinspection unused*/
public final class FeedLiveData {
    /**
     * Groups several live sources, each paired with a mapped view built from the same constant
     * function.
     */
    public long depth;
    public final androidx.lifecycle.MutableLiveData firstSource = new androidx.lifecycle.MutableLiveData();
    public final androidx.lifecycle.LiveData firstMapped = androidx.lifecycle.Transformations.map(firstSource, new ConstantFunction(15));
    public long cutoff;
    public final androidx.lifecycle.MutableLiveData secondSource;
    public final androidx.lifecycle.LiveData secondMapped;
    public final androidx.lifecycle.MutableLiveData thirdSource;
    public final androidx.lifecycle.MutableLiveData fourthSource;
    public final androidx.lifecycle.LiveData fourthMapped;

    /** Set when the feeds must reload (the user's content language changed); the news feed observes it. */
    public final androidx.lifecycle.MutableLiveData<Boolean> refreshNeeded = new androidx.lifecycle.MutableLiveData<>();

    /** [refreshNeeded] under the name the news list resets it by once it has reloaded. */
    public androidx.lifecycle.MutableLiveData<Boolean> getLoading() {
        return refreshNeeded;
    }

    /** Asks the observers of refreshNeeded to reload their feeds. */
    public void trackRefresh() {
        refreshNeeded.postValue(Boolean.TRUE);
    }

    /** The time of the last feed update; Long.MAX_VALUE (as set at the start and on logout) means none. */
    public long getLastUpdate() {
        return cutoff;
    }

    public void setLastUpdate(long value) {
        cutoff = value;
    }

    /**
     * The time the notifications were last loaded, as the notifications screen reads it: the tracker's other
     * long, 0 at the start and after logout (unlike the last feed update, Long.MAX_VALUE then), so the screen
     * loads them on its first resume.
     */
    public long getTimestamp() {
        return depth;
    }

    /** The count of community changes that the communities list observes. */
    @SuppressWarnings("unchecked")
    public androidx.lifecycle.MutableLiveData<Integer> getChangeCount() {
        return (androidx.lifecycle.MutableLiveData<Integer>) thirdSource;
    }

    /** The feed's revision count; the logout resets it to 0. */
    public long getRevision() {
        return depth;
    }

    public void setRevision(long value) {
        depth = value;
    }

    public FeedLiveData() {
        // Created and dropped; nothing keeps a reference to this source.
        new androidx.lifecycle.MutableLiveData();
        // Starts at the largest long, so no cutoff applies until one is set.
        cutoff = Long.MAX_VALUE;
        secondSource = new androidx.lifecycle.MutableLiveData();
        secondMapped = androidx.lifecycle.Transformations.map(secondSource, new ConstantFunction(15));
        thirdSource = new androidx.lifecycle.MutableLiveData();
        // This mapped view is not stored in a field.
        androidx.lifecycle.Transformations.map(thirdSource, new ConstantFunction(15));
        fourthSource = new androidx.lifecycle.MutableLiveData();
        fourthMapped = androidx.lifecycle.Transformations.map(fourthSource, new ConstantFunction(15));
    }

    /** Whether the primary (personal) feed needs an update. */
    public androidx.lifecycle.MutableLiveData getPrimary() {
        return firstSource;
    }

    /** The personal timeline's count of items that are new today. */
    public androidx.lifecycle.MutableLiveData getTodayCount() {
        return secondSource;
    }

    /** Whether any of the user's feeds holds new items. */
    public androidx.lifecycle.MutableLiveData getAllPersonalizedStatus() {
        return fourthSource;
    }

    /** Emits each time the primary feed is marked as needing an update (true; the false that a load posts clears it). */
    public androidx.lifecycle.LiveData getInvalidations() {
        androidx.lifecycle.MediatorLiveData<Object> invalidations = new androidx.lifecycle.MediatorLiveData<>();
        invalidations.addSource(firstMapped, value -> { if (Boolean.TRUE.equals(value)) invalidations.setValue(value); });
        return invalidations;
    }

    public long getLastUpdateTime() {
        return cutoff;
    }
}
