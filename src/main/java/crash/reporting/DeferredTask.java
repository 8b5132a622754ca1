/*
 * One holder class serves several callback interfaces, with two opaque values and a long stored
 * per instance. Each interface method casts the two values to the types it needs. Depending on the
 * method, it delivers a remote event, records dropped log events in SQLite, schedules a timeout
 * for a future, enqueues a delayed send, or forwards a deferred session open. Only schedule reads
 * kind; every other method assumes the creator supplied matching types.
 */
package crash.reporting;

import queueing.AnimationCallbacks;

import queueing.SendBlock;

import queueing.Queue;

import queueing.QueueImpl;

import transport.Sender;

import scheduling.SyncOperation;

import session.SyncUploadAction;

import futures.AccountAccessorStub;

import futures.ArticleFragment;

import futures.ArticleTarget;

import futures.Completer;

import storage.Applier;

import app.dispatch.TaskDispatcher;

import app.dispatch4.Canceller;

import app.dispatch4.Futures;

import app.dispatch4.TimeoutCallable;

import app.timeline.TimelineEvent;

import deferred.InstanceProvider;

import deferred.OnCompleteListener;

import content.CommentItem;

import hashing.HashCombiner;

import remote.RemoteCallable;

import remote.RemoteCallback;

import remote.ServiceRequest;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.RemoteException;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import concurrent.ContactContent;

import concurrent.TimedFuture;

public final class DeferredTask implements OnCompleteListener, ArticleTarget, Applier, AnimationCallbacks, RemoteCallable {
    /**
     * Read only by schedule: 1 selects the ArticleFragment path and any other value selects the
     * TimedFuture path.
     */
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object first;
    public final /* synthetic */ Object second;
    public final /* synthetic */ long amount;

    /**
     * The meaning of first, second and amount depends on which interface method the caller will
     * use.
     */
    public DeferredTask(Object arg1, Object arg2, long amount, int kind) {
        this.kind = kind;
        this.first = arg1;
        this.second = arg2;
        this.amount = amount;
    }

    /**
     * Used when deferring a native session open, which onComplete later unpacks in the same order.
     */
    public DeferredTask(String arg1, long amount, SyncUploadAction action) {
        this.kind = 0;
        this.first = arg1;
        this.amount = amount;
        this.second = action;
    }

    @Override
    public final void deliver(RemoteCallback remoteCallback, int arg) throws RemoteException {
        ServiceRequest r = (ServiceRequest) this.first;
        CommentItem c = (CommentItem) this.second;
        remoteCallback.onEvent(r.payload, arg, c.toParcelable(true), this.amount);
    }

    @Override
    public final Object apply(Object p0) {
        // Upserts the dropped count for one log source and reason: first holds the source, second
        // a TimelineEvent whose code is the reason, and amount the count to add.
        String[] strArr = new String[2];
        String str = (String) this.first;
        strArr[0] = str;
        TimelineEvent timelineEvent = (TimelineEvent) this.second;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) p0;
        int code = timelineEvent.code;
        strArr[1] = Integer.toString(code);
        // An existence check decides between the update and the insert below.
        Cursor cursorRawQuery = sQLiteDatabase.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", strArr);
        boolean z;
        try {
            z = cursorRawQuery.getCount() > 0;
        } finally {
            cursorRawQuery.close();
        }
        long j = this.amount;
        // An existing row is updated with a statement built from amount and the two SQL fragments,
        // keyed by the same source and reason.
        if (z) {
            sQLiteDatabase.execSQL(HashCombiner.buildUpdateSql(j, "UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ", " WHERE log_source = ? AND reason = ?"), new String[]{str, Integer.toString(code)});
            return null;
        }
        // No row yet: insert one whose count starts at amount, for example 5 dropped events give
        // events_dropped_count 5.
        ContentValues contentValues = new ContentValues();
        contentValues.put("log_source", str);
        contentValues.put("reason", Integer.valueOf(code));
        contentValues.put("events_dropped_count", Long.valueOf(j));
        sQLiteDatabase.insert("log_event_dropped", null, contentValues);
        return null;
    }

    @Override
    public final Object schedule(AccountAccessorStub p0) {
        // Both branches validate the future against p0. They schedule a timeout only while the
        // future is still pending, and return a description string either way.
        switch (this.kind) {
            case 1:
                ArticleFragment asyncFuture = (ArticleFragment) this.first;
                ScheduledExecutorService service = (ScheduledExecutorService) this.second;
                Futures.validate(asyncFuture, p0);
                Completer future = asyncFuture.future;
                // If the future already finished, no timeout is scheduled and only the description
                // is returned.
                if (!future.isDone()) {
                    TaskDispatcher timeoutTask = new TaskDispatcher(26, p0, asyncFuture);
                    TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                    // amount is the delay in milliseconds, e.g. 3000 fires the timeout task three
                    // seconds later.
                    ScheduledFuture<?> schedule = service.schedule(timeoutTask, this.amount, timeUnit);
                    // The scheduled handle is wrapped and registered on the future with the direct
                    // executor, so the listener runs on the thread that completes the future.
                    Canceller runnable = new Canceller(schedule, 0);
                    future.addListener(runnable, ContactContent.directExecutor());
                }
                return "TimeoutFuture[" + asyncFuture + "]";
            default:
                TimedFuture timedFuture = (TimedFuture)this.first;
                ScheduledExecutorService service2 = (ScheduledExecutorService) this.second;
                Futures.validate(timedFuture, p0);
                // Same pattern as case 1, but the timeout work is a TimeoutCallable that also
                // receives the delay.
                if (!timedFuture.isDone()) {
                    long delay = this.amount;
                    TimeoutCallable timeoutCallable = new TimeoutCallable(p0, timedFuture, delay);
                    TimeUnit timeUnit2 = TimeUnit.MILLISECONDS;
                    ScheduledFuture<?> schedule2 = service2.schedule(timeoutCallable, delay, timeUnit2);
                    Canceller runnable2 = new Canceller(schedule2, 1);
                    timedFuture.addListener(runnable2, ContactContent.directExecutor());
                }
                return "TimeoutFuture[" + timedFuture + "]";
        }
    }

    @Override
    public final Object execute() {
        SyncOperation u = (SyncOperation) this.first;
        Sender sender = (Sender) this.second;
        Queue queue = u.queue;
        // Due time is the clock's current value plus amount, e.g. now 1000 plus 250 gives 1250.
        long now = u.clock.now() + this.amount;
        QueueImpl queueImpl = (QueueImpl) queue;
        // Throws NullPointerException here if the queue is null, before anything is enqueued.
        queueImpl.getClass();
        queueImpl.enqueue(new SendBlock(now, sender));
        return null;
    }

    @Override
    public final void onComplete(InstanceProvider provider) {
        String str = (String) this.first;
        SyncUploadAction defaultReportOpenSession = (SyncUploadAction) this.second;
        NativeSessionDeferrer nativeSessionDeferrer = (NativeSessionDeferrer) provider.get();
        nativeSessionDeferrer.deferOpenSession(str, this.amount, defaultReportOpenSession);
    }
}
