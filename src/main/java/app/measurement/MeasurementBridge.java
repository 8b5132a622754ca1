/*
 * Forwards measurement calls to a ContactStore by wrapping each call in a task object and passing
 * it to execute. Setters and loggers return right away without waiting. Each getter creates a
 * CommentViewModel as a result holder and passes it into the task. It then blocks on awaitResult
 * with its own timeout value and casts the result to the expected type. When that yields null, the
 * string getters return null, while the property-count, list, map and event-ID getters substitute
 * defaults.
 */
package app.measurement;

import app.analytics.dispatch.MeasurementProxy;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.CommentHolder;
import com.google.android.gms.internal.measurement.CommentViewModel;
import com.google.android.gms.internal.measurement.ConditionalUserPropertiesTask;
import com.google.android.gms.internal.measurement.FeedLoader;
import com.google.android.gms.internal.measurement.FileUploader;
import com.google.android.gms.internal.measurement.KudosViewModel;
import com.google.android.gms.internal.measurement.LoginViewModel;
import com.google.android.gms.internal.measurement.AppRepository;
import com.google.android.gms.internal.measurement.ContactStore;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class MeasurementBridge implements MeasurementProxy {
    /**
     * Shared by every call; each task also receives it, and generateEventId increments its counter
     * field.
     */
    public final ContactStore dispatcher;

    public MeasurementBridge(ContactStore dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final String getAppInstanceId() {
        CommentViewModel commentViewModel = new CommentViewModel();
        // The last AppRepository argument selects which value is read; the getters here use 0
        // through 4, each for a different value.
        this.dispatcher.execute(new AppRepository(this.dispatcher, commentViewModel, 1));
        // Shortest wait in this class: 50, against 500 for the other string getters.
        return (String) CommentViewModel.cast(commentViewModel.awaitResult(50L), String.class);
    }

    @Override
    public final String getGmpAppId() {
        CommentViewModel commentViewModel = new CommentViewModel();
        this.dispatcher.execute(new AppRepository(this.dispatcher, commentViewModel, 4));
        return (String) CommentViewModel.cast(commentViewModel.awaitResult(500L), String.class);
    }

    @Override
    public final void logEvent(String str, String str1, Bundle bundle) {
        // logEvent and logEventInternal build the same FeedLoader and differ only in its final
        // argument, 1 here and 0 there.
        this.dispatcher.execute(new FeedLoader(this.dispatcher, str, str1, bundle, 1));
    }

    @Override
    public final void setMinimumSessionDuration(String str) {
        // Same task type as setUserId; the final argument, 0 here and 1 there, selects which value
        // it applies.
        this.dispatcher.execute(new LoginViewModel(this.dispatcher, str, 0));
    }

    @Override
    public final void setUserId(String str) {
        this.dispatcher.execute(new LoginViewModel(this.dispatcher, str, 1));
    }

    @Override
    public final int getMaxUserProperties(String str) {
        CommentViewModel commentViewModel = new CommentViewModel();
        this.dispatcher.execute(new KudosViewModel(this.dispatcher, str, commentViewModel, 1));
        Integer num = (Integer) CommentViewModel.cast(commentViewModel.awaitResult(10000L), Integer.class);
        // With no Integer returned within the wait, 25 is reported as the limit.
        if (num == null) {
            return 25;
        }
        return num.intValue();
    }

    @Override
    public final String getAppName() {
        CommentViewModel commentViewModel = new CommentViewModel();
        this.dispatcher.execute(new AppRepository(this.dispatcher, commentViewModel, 3));
        return (String) CommentViewModel.cast(commentViewModel.awaitResult(500L), String.class);
    }

    @Override
    public final String getCurrentScreenClass() {
        CommentViewModel commentViewModel = new CommentViewModel();
        this.dispatcher.execute(new AppRepository(this.dispatcher, commentViewModel, 0));
        return (String) CommentViewModel.cast(commentViewModel.awaitResult(500L), String.class);
    }

    @Override
    public final List getConditionalUserProperties(String str, String str1) {
        CommentViewModel commentViewModel = new CommentViewModel();
        this.dispatcher.execute(new ConditionalUserPropertiesTask(this.dispatcher, str, str1, commentViewModel));
        List list = (List) CommentViewModel.cast(commentViewModel.awaitResult(5000L), List.class);
        // Callers get an empty list instead of null.
        return list == null ? Collections.emptyList() : list;
    }

    @Override
    public final Map getUserProperties(String str, String str1, boolean z) {
        CommentViewModel commentViewModel = new CommentViewModel();
        this.dispatcher.execute(new CommentHolder(this.dispatcher, str, str1, z, commentViewModel));
        Bundle bundle = commentViewModel.awaitResult(5000L);
        // A null or empty bundle gives an immutable empty map, so callers never receive null.
        if (bundle == null || bundle.size() == 0) {
            return Collections.emptyMap();
        }
        int size = bundle.size();
        // The map is sized for every bundle entry, but only Double, Long and String values are
        // copied. For example, a bundle holding a String, a Long and a Boolean yields a two-entry
        // map.
        Map hashMap = new HashMap(size);
        for (String str2 : bundle.keySet()) {
            Object obj = bundle.get(str2);
            if ((obj instanceof Double) || (obj instanceof Long) || (obj instanceof String)) {
                hashMap.put(str2, obj);
            }
        }
        return hashMap;
    }

    @Override
    public final void setConditionalUserProperty(Bundle bundle) {
        this.dispatcher.execute(new FileUploader(this.dispatcher, bundle, 0));
    }

    @Override
    public final void logEventInternal(String str, String str1, Bundle bundle) {
        this.dispatcher.execute(new FeedLoader(this.dispatcher, str, str1, bundle, 0));
    }

    @Override
    public final long generateEventId() {
        CommentViewModel commentViewModel = new CommentViewModel();
        this.dispatcher.execute(new AppRepository(this.dispatcher, commentViewModel, 2));
        Long l = (Long) CommentViewModel.cast(commentViewModel.awaitResult(500L), Long.class);
        if (l != null) {
            return l.longValue();
        }
        // Fallback when no Long arrives: a new Random is seeded from the nanosecond clock XOR the
        // wall clock. The pre-incremented shared counter is added to its value, so two fallback
        // calls that happen to get the same seed still return different IDs.
        long seed = System.nanoTime() ^ System.currentTimeMillis();
        return new Random(seed).nextLong() + ++dispatcher.counter;
    }
}
