/*
 * Carries one of four service-side jobs in a single Runnable, with kind choosing how the untyped
 * fields first, lock, second and payload are read. Kinds 0 and 1 ask the client's RemoteService
 * for conditional properties. Kind 0 hands the list back through an AtomicReference and wakes a
 * waiting thread, while kind 1 delivers it to a callback through the context's ResultUtils. Kind 2
 * registers a media-browser subscription for a connection and loads its children; any other kind
 * forwards a custom action to a registered connection. Each path that finds no service or no
 * registered connection logs and does not throw.
 */
package app.analytics.dispatch;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;
import android.os.Parcelable;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.tasks.FileUploader;
import browser.BrowserService;
import browser.ConnectionRecord;
import callback.ResultCallback;
import data.Pair;
import holder.Holder;
import text.StringConcat;
import util.Assertions;

public final class ServiceTaskRunnable implements Runnable {
    /**
     * Field roles depend on kind. In kinds 0 and 1, first is the ServiceClient and tag and second
     * are the query strings. In kinds 2 and above, first and lock are Holders that wrap the
     * BrowserService and the caller's Messenger.
     */
    public final String tag;
    public final int kind;
    public final Object first;
    public final Object lock;
    public final Object second;
    public final Parcelable payload;

    public ServiceTaskRunnable(Object first, Object lock, String tag, Object second, Parcelable payload, int kind) {
        this.kind = kind;
        this.first = first;
        this.lock = lock;
        this.tag = tag;
        this.second = second;
        this.payload = payload;
    }

    /**
     * Shortcut for kind 1: the callback is stored in lock and the MessageRecord in payload,
     * matching how case 1 reads them.
     */
    public ServiceTaskRunnable(ServiceClient first, String appName, String eventName, MessageRecord record, com.google.android.gms.internal.measurement.K_2 callback) {
        this.kind = 1;
        this.first = first;
        this.tag = appName;
        this.second = eventName;
        this.payload = record;
        this.lock = callback;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                AtomicReference lockRef;
                lockRef = (AtomicReference)this.lock;
                // The worker holds the AtomicReference's monitor for the whole call, so the notify
                // in finally is legal. A thread waiting on the same object can only resume after a
                // result has been set and the monitor released.
                synchronized(lockRef) {
                    try {
                        ServiceClient client = (ServiceClient)this.first;
                        RemoteService service = client.service;
                        if (service == null) {
                            AppContext context = (AppContext)client.context;
                            AppComponent component = context.appComponent;
                            AppContext.checkAppComponent(component);
                            // With no bound service the result is an empty list rather than null,
                            // so the waiter still receives a list on this path.
                            component.errorLog.logFormatted("(legacy) Failed to get conditional properties; not connected to service", (Object)null, this.tag, this.second);
                            ((AtomicReference)this.lock).set(Collections.EMPTY_LIST);
                        } else {
                            String origin = null;
                            if (TextUtils.isEmpty((CharSequence)origin)) {
                                lockRef = (AtomicReference)this.lock;
                                client = (ServiceClient)this.first;
                                service = client.service;
                                String name = this.tag;
                                String prefix = (String)this.second;
                                MessageRecord record = (MessageRecord) this.payload;
                                lockRef.set(service.getConditionalProperties(name, prefix, record));
                            } else {
                                lockRef = (AtomicReference)this.lock;
                                client = (ServiceClient)this.first;
                                service = client.service;
                                lockRef.set(service.queryConditionalProperties(origin, this.tag, (String)this.second));
                            }

                            ServiceClient activeClient = (ServiceClient)this.first;
                            // Restarted only after a successful query; a failure leaves the idle
                            // timer as it was.
                            activeClient.restartIdleTimer();
                        }
                    } catch (RemoteException remoteException) {
                        AppContext context = (AppContext)((ServiceClient) this.first).context;
                        context = (AppContext)((ServiceClient)this.first).context;
                        AppComponent component = ((AppContext)context).appComponent;
                        AppContext.checkAppComponent(component);
                        // A remote failure also leaves an empty list, logged with the tag and the
                        // exception.
                        component.errorLog.logFormatted("(legacy) Failed to get conditional properties; remote exception", (Object)null, this.tag, remoteException);
                        lockRef = (AtomicReference)this.lock;
                        List empty = Collections.EMPTY_LIST;
                        lockRef.set(empty);
                    } finally {
                        // wake the thread waiting for the result
                        ((AtomicReference)this.lock).notify();
                    }
                }
                break;
            case 1:
                AppContext appContext = (AppContext)((ServiceClient) this.first).context;
                // Starts empty so the finally block can deliver a list whether the query succeeds,
                // finds no service, or throws RemoteException.
                ArrayList results = new ArrayList();

                try {
                    RemoteService remoteService = (RemoteService)((ServiceClient) this.first).service;
                    if (remoteService != null) {
                        ServiceClient activeClient = (ServiceClient)this.first;
                        String appName = this.tag;
                        String eventName = (String) this.second;
                        MessageRecord record = (MessageRecord) this.payload;
                        // The service result is turned into an ArrayList by
                        // ResultUtils.toArrayList before delivery.
                        results = ResultUtils.toArrayList(remoteService.getConditionalProperties(appName, eventName, record));
                        activeClient.restartIdleTimer();
                    } else {
                        AppComponent component = appContext.appComponent;
                        AppContext.checkAppComponent(component);
                        component.errorLog.logWithArgs(this.tag, "Failed to get conditional properties; not connected to service", (String) this.second);
                    }
                } catch (RemoteException remoteException) {
                    AppComponent component = appContext.appComponent;
                    AppContext.checkAppComponent(component);
                    component.errorLog.logFormatted("Failed to get conditional properties; remote exception", this.tag, (String) this.second, remoteException);
                } finally {
                    ResultUtils srv = (ResultUtils) appContext.utils;
                    AppContext.checkUtils(srv);
                    // Runs in finally, so the callback gets a list even after a missing service or
                    // a RemoteException.
                    srv.deliverList((com.google.android.gms.internal.measurement.K_2)this.lock, results);
                }
                break;
            case 2:
                // Connections are keyed by the binder of the caller's Messenger. An unknown binder
                // means the caller is not registered, so the request is only logged.
                IBinder binder = ((Messenger)((Holder)this.lock).value).getBinder();
                ConnectionRecord connection = (ConnectionRecord)((BrowserService)((Holder)this.first).value).connections.get(binder);
                if (connection == null) {
                    Log.w("MBServiceCompat", "addSubscription for callback that isn't registered id=" + this.tag);
                } else {
                    HashMap subscriptions = connection.subscriptions;
                    BrowserService browserService = (BrowserService)((Holder)this.first).value;
                    String id = this.tag;
                    IBinder callbackBinder = (IBinder)this.second;
                    Bundle options = (Bundle) this.payload;
                    // Each subscription id maps to a list of (callback binder, options) pairs. A
                    // missing list is created here and put into the map once the new pair is
                    // added.
                    List entries = (List)subscriptions.get(id);
                    if (entries == null) {
                        entries = new ArrayList();
                    }

                    // Scans existing pairs for this callback binder. A match with equivalent
                    // options returns without adding a duplicate, while a pair for another binder,
                    // or one whose options differ, is skipped and the scan continues.
                    Iterator iterator = ((List)entries).iterator();

                    while(true) {
                        while(true) {
                            if (!iterator.hasNext()) {
                                ((List)entries).add(new Pair(callbackBinder, options));
                                subscriptions.put(id, entries);
                                FileUploader result = new FileUploader((BrowserService) browserService, (String)id, (ConnectionRecord)connection, (String)id, (Bundle)options);
                                ((BrowserService) browserService).currentConnection = connection;
                                // Paging options switch the uploader to mode 1 before execute;
                                // without options it runs in its default mode.
                                if (options == null) {
                                    result.execute();
                                } else {
                                    result.mode = 1;
                                    result.execute();
                                }

                                ((BrowserService) browserService).currentConnection = null;
                                // The load must have completed during execute. Otherwise this
                                // throws IllegalStateException naming the package and id, after
                                // currentConnection has already been cleared.
                                if (!result.completed) {
                                    throw new IllegalStateException(StringConcat.join(new StringBuilder("onLoadChildren must call detach() or sendResult() before returning for package="), ((ConnectionRecord)connection).packageName, " id=", (String)id));
                                }

                                ((BrowserService) browserService).currentConnection = null;
                                return;
                            }

                            Pair entry = (Pair)iterator.next();
                            if (callbackBinder != entry.first) {
                                continue;
                            }

                            // already subscribed with the same paging options
                            Bundle stored = (Bundle) entry.second;
                            // These count as equivalent: the same Bundle reference, including both
                            // null; null against a bundle whose PAGE and PAGE_SIZE are both unset
                            // (-1); and two bundles with equal PAGE and PAGE_SIZE, where a missing
                            // key reads as -1. Example: new PAGE=2, PAGE_SIZE=10 against stored
                            // PAGE=2, PAGE_SIZE=10 returns early, but against stored PAGE=3 the
                            // scan continues.
                            if (options == stored) {
                                return;
                            }

                            if (options == null) {
                                // stored cannot be null here, since options is null and the
                                // reference check above already returned when both were null.
                                Assertions.checkNotNull(stored);
                                if (stored.getInt("android.media.browse.extra.PAGE", -1) == -1 && stored.getInt("android.media.browse.extra.PAGE_SIZE", -1) == -1) {
                                    return;
                                }
                            } else if (stored == null
                                    ? options.getInt("android.media.browse.extra.PAGE", -1) == -1 && options.getInt("android.media.browse.extra.PAGE_SIZE", -1) == -1
                                    : options.getInt("android.media.browse.extra.PAGE", -1) == stored.getInt("android.media.browse.extra.PAGE", -1) && options.getInt("android.media.browse.extra.PAGE_SIZE", -1) == stored.getInt("android.media.browse.extra.PAGE_SIZE", -1)) {
                                return;
                            }
                        }
                    }
                }
                break;
            default:
                Bundle extras = (Bundle)this.second;
                Bundle b = extras;
                IBinder actionBinder = ((Messenger)((Holder)this.lock).value).getBinder();
                ConnectionRecord actionConnection = (ConnectionRecord)((BrowserService)((Holder)this.first).value).connections.get(actionBinder);
                if (actionConnection == null) {
                    // An unregistered caller only gets a warning that includes the action name and
                    // extras.
                    Log.w("MBServiceCompat", "sendCustomAction for callback that isn't registered action=" + this.tag + ", extras=" + b);
                } else {
                    BrowserService disp = (BrowserService)((Holder)this.first).value;
                    ResultCallback customResult = (ResultCallback)this.payload;
                    ((BrowserService)disp).currentConnection = actionConnection;
                    if (b == null) {
                        b = Bundle.EMPTY;
                    }

                    // The action is answered by sending -1 with no bundle through the caller's
                    // ResultCallback while currentConnection points at this connection.
                    customResult.send(-1, (Bundle)null);
                    ((BrowserService)disp).currentConnection = null;
                }
        }

    }
}
