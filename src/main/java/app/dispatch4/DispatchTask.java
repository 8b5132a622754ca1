/*
 * Packs many unrelated deferred actions into one Runnable. The int kind chosen at construction
 * selects a branch in run(), and that branch casts target and payload to the types it expects
 * before acting on them. The branches cover future and task completion callbacks, the worker loop
 * of a sequential executor, IPC request timeouts, binder cleanup, client connection, distinct
 * live-value updates, view and activity callbacks, and a long measurement start-up sequence. The
 * task holds no lock of its own. Branches that need locking synchronize on the objects they touch,
 * and a target or payload of the wrong type for the kind fails with ClassCastException only when
 * run is called.
 */
package app.dispatch4;

import measurement.Action2;
import measurement.AppComponent;
import app.analytics.dispatch.AppContext;
import measurement.CategoryParams;
import measurement.CommentViewModel;
import measurement.CommunityVisibility;
import measurement.ConsentMigrator;
import measurement.ConsentSettings;
import measurement.ConsentSettingsHelper;
import measurement.ConsentType;
import measurement.DispatchState;
import measurement.EventProcessor;
import measurement.EventRunnable;
import measurement.HeaderVisibilityUtils;
import measurement.HealthMonitorState;
import app.analytics.dispatch.LevelLogger;
import measurement.LongPreference;
import measurement.MeasurementUtils;
import app.analytics.dispatch.MessageRecord;
import measurement.PageRepository;
import measurement.Preference;
import measurement.ResourceUtils;
import app.analytics.dispatch.SessionFlags;
import measurement.SessionManager;
import measurement.StringPreference;
import measurement.ThreadUtils;
import measurement.WorkerComponent;
import measurement.WorkerStarter;

import tasks.AppRepository2;
import tasks.ContinuationTask;
import tasks.OnTaskComplete;
import tasks.Task;
import tasks.TaskCompletion;
import tasks.TaskContinuation;
import tasks.TaskExecutors;
import tasks.TaskWrapper;

import executors.DirectExecutor;

import lang.Result;
import lang.ResultKt;

import suspending.SuspendContinuation;

import listeners.OnDocumentFileClickListener;

import app.parcel.Preconditions;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.android.gms.cloudmessaging.zzt;
import com.google.android.gms.internal.measurement.K_2;
import com.google.android.gms.internal.measurement.P2_2;
import com.google.android.gms.internal.measurement.P_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.tasks.RuntimeExecutionException;

import java.lang.reflect.Method;
import java.security.SecureRandom;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

import model.LiveDataHolder;

import storage.FileDao;

import accounts.AccountAccessorProxy;
import accounts.Action1;

import values.PendingValue;

/**
 * kind is fixed for the life of the task, but target is left mutable because the kind 5 worker
 * writes the runnable it is currently executing into it, and toString reads it back.
 */
public final class DispatchTask implements Runnable {

    /**
     * Selects the branch in run() and the text in toString(). Values 0 through 22 have their own
     * branch. Any other value falls to the default branch, which delivers a Typeface to a font
     * callback.
     */
    public final int kind;
    /**
     * For most kinds this is the object acted on or the value being delivered. For kind 5 it holds
     * the runnable being executed and is cleared after each one, so it is null whenever the worker
     * is between tasks.
     */
    public Object target;
    /**
     * What this field holds depends on kind. Examples are the callback or executor that receives
     * the outcome, the measurement context, or the delivered value itself.
     */
    public final Object payload;

    /**
     * General form, with arguments in the order kind, target, payload.
     */
    public DispatchTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Assigns the same two fields, but takes the arguments in the order kind, payload, target.
     */
    public DispatchTask(int kind, Object payload, Object target, boolean reversed) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Builds the worker for a sequential executor (kind 5). target starts null, which toString
     * reports as not running until drainQueue stores a polled task there.
     */
    public DispatchTask(sequential.SequentialExecutor sequentialExecutor) {
        this.kind = 5;
        this.payload = sequentialExecutor;
    }

    /**
     * Builds the listener-notification task (kind 22). target is a new AtomicReference holding
     * null. If nothing stores a proxy in it before run executes, notifyListeners finds null and
     * invokes no listener.
     */
    public DispatchTask(Action1 action) {
        kind = 22;
        payload = action;
        target = new AtomicReference<>(null);
    }

    /**
     * Kind 14. The lookup, removal and failure all happen under the client's monitor, so they are
     * atomic with respect to any other code that synchronizes on the same client. If no request is
     * registered under the id, because it was already answered or removed, the method returns
     * without logging or failing anything, so a late timeout has no effect.
     */
    private final void timeOutRequest() {
        ipc.MessengerIpcClient client = (ipc.MessengerIpcClient) target;
        int requestId = ((ipc.ClientRequest) payload).requestId;
        synchronized (client) {
            ipc.ClientRequest request = (ipc.ClientRequest) client.requests.get(requestId);
            if (request == null) {
                return;
            }
            Log.w("MessengerIpcClient", "Timing out request: " + requestId);
            // The entry is removed before the request is failed, so any later lookup of this id
            // under the same lock finds nothing.
            client.requests.remove(requestId);
            request.fail(new zzt("Timed out waiting for response", null));
            // Called after every timed-out removal, so the client can react to a request table
            // that may now be empty.
            client.unbindIfIdle();
        }
    }

    /**
     * Kind 17. Both fields are holders whose value field is read: target's value as a Messenger,
     * and payload's value as a registry whose recipients map is keyed by binder. The recipient
     * registered for target's binder is removed from that map.
     */
    private final void unregisterBinder() {
        IBinder binder = ((Messenger) ((messaging.MessengerHolder) target).value).getBinder();
        linking.DeathRecipient recipient = (linking.DeathRecipient) ((linking.BinderRegistry) ((messaging.MessengerHolder) payload).value).recipients
                .remove(binder);
        // When no recipient was registered for that binder, nothing is unlinked. Otherwise the
        // recipient is unlinked from the binder of the Messenger kept in the recipient's own
        // holder.
        if (recipient != null) {
            messaging.MessengerHolder holder = recipient.holder;
            ((Messenger) holder.value).getBinder().unlinkToDeath(recipient, 0);
        }
    }

    /**
     * Kind 18. Looks up the client handle registered under the request's key. A missing handle
     * means the result has no receiver and is dropped. A nonzero error code is forwarded to the
     * handle as a connection failure. Otherwise the request is marked bound and the remote service
     * is requested from the broker.
     */
    private final void connectClient() {
        app.feature.ConnectionInfo info = (app.feature.ConnectionInfo) this.target;
        connection.ConnectionRequest request = (connection.ConnectionRequest) this.payload;
        client.ConnectionBroker broker = (client.ConnectionBroker) request.client;
        apimanager.ClientHandle handle = (apimanager.ClientHandle) ((apimanager.ClientRegistry) request.manager).clients
                .get((apimanager.ClientKey) request.key);
        if (handle == null) {
            return;
        }
        if (info.errorCode != 0) {
            handle.onConnectionFailed(info, null);
            return;
        }
        request.serviceBound = true;
        // When no sign-in is required, the broker fetches the service with its own scopes and no
        // account settings. This path returns whether it succeeds or fails.
        if (!broker.requiresSignIn()) {
            try {
                broker.getRemoteService(null, broker.getScopes());
                return;
            } catch (SecurityException e) {
                Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
                broker.disconnect("Failed to get service from broker.");
                handle.onConnectionFailed(new app.feature.ConnectionInfo(10), null);
                return;
            }
        }
        if (request.serviceBound) {
            internal.ClientSettings settings = (internal.ClientSettings) request.accountAccessor;
            // On the sign-in path, missing account settings end the method here. The request stays
            // marked bound, but no service is requested.
            if (settings == null) {
                return;
            }
            broker.getRemoteService(settings, (Set) request.scopes);
        }
    }

    /**
     * Kind 19. Maps target through the mapper's function and posts the result only when it differs
     * from the last stored value. All of this runs under the mapper's lock, so concurrent updates
     * compare against a consistent last value. For example, last null and mapped "a" posts "a";
     * last "a" and mapped "a" posts nothing; last "a" and mapped null stores and posts null. A
     * null result while the last value is also null is dropped.
     */
    private final void updateLiveValue() {
        synchronized (((livedata.DistinctMapper) this.payload).lock) {
            Object mapped = ((livedata.DistinctMapper) this.payload).mapper.apply(this.target);
            livedata.DistinctMapper mapper = (livedata.DistinctMapper) this.payload;
            Object current = mapper.value;
            if (current == null && mapped != null) {
                mapper.value = mapped;
                mapper.liveData.postValue(mapped);
            } else if (current != null && !current.equals(mapped)) {
                livedata.DistinctMapper changed = (livedata.DistinctMapper) this.payload;
                changed.value = mapped;
                changed.liveData.postValue(mapped);
            }
        }
    }

    /**
     * Kind 22. The proxy is read from the AtomicReference when the task runs, not when it is
     * built, so a value stored after construction is still seen. Each listener of the action is
     * then invoked with that same proxy, in iteration order.
     */
    private final void notifyListeners() {
        AccountAccessorProxy proxy = (AccountAccessorProxy) ((AtomicReference) target).get();
        if (proxy != null) {
            Iterator iterator = ((Action1) payload).listeners.iterator();
            while (iterator.hasNext()) {
                ((functions.Function1) iterator.next()).invoke(proxy);
            }
        }
    }

    /**
     * Worker loop for kind 5. On its first pass under the queue lock it claims the worker by
     * setting state 4 and counting the run. If state is already 4, another worker holds the queue
     * and this call returns at once, so at most one drainQueue loop runs tasks for an executor at
     * a time. Each iteration polls one runnable under the lock and runs it outside the lock, so a
     * task may enqueue more work without blocking on the queue.
     */
    public void drainQueue() {
        // Records that this call has already claimed the worker, so the claim and the run count
        // happen once per call rather than once per task.
        boolean doneEnqueuing = false;
        // Remembers whether any interrupt was seen across the tasks, so the interrupt flag can be
        // restored once on exit.
        boolean stampingTimeStamp = false;
        try {
            while (true) {
                ArrayDeque queue = ((sequential.SequentialExecutor) payload).queue;
                synchronized (queue) {
                    if (!doneEnqueuing) {
                        sequential.SequentialExecutor sequentialExecutor = (sequential.SequentialExecutor) payload;
                        // state 4 means a worker is already running
                        if (sequentialExecutor.workerRunningState == 4) {
                            return;
                        }
                        sequentialExecutor.workerRunCount += 1L;
                        sequentialExecutor.workerRunningState = 4;
                        doneEnqueuing = true;
                    }
                    // The polled runnable is stored in target, so toString can show it while it
                    // runs.
                    target = (Runnable) ((sequential.SequentialExecutor) payload).queue.poll();
                    // An empty queue ends the loop. State returns to 1 (idle) under the same lock
                    // as the empty poll, so there is no moment when the queue is empty but the
                    // state still claims a running worker.
                    if (target == null) {
                        // back to idle
                        ((sequential.SequentialExecutor) payload).workerRunningState = 1;
                        return;
                    }
                }
                // Thread.interrupted() clears the flag before each task, so an interrupt left by
                // one task does not reach the next. The result is OR-ed in, so even one interrupt
                // is restored in the outer finally block.
                stampingTimeStamp |= Thread.interrupted();
                try {
                    ((Runnable) target).run();
                } catch (RuntimeException e) {
                    sequential.SequentialExecutor.log.log(Level.SEVERE,
                            "Exception while executing runnable " + (Runnable) target, e);
                } finally {
                    // Clearing target in finally, even after a failure, keeps toString from
                    // reporting a finished task as running.
                    target = null;
                }
            }
        } finally {
            if (stampingTimeStamp) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Dispatches on kind. A task must be built with target and payload of the types its branch
     * casts to. Most branches return right after doing their work, so none falls through to the
     * next case.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            // Kind 0 delivers the outcome of the future in target to the callback in payload. An
            // ExecutionException is unwrapped to its cause when it has one, so the callback sees
            // the original failure. Runtime exceptions and Errors are passed on unchanged.
            // onSuccess is called outside the try, so an exception thrown by the callback itself
            // is not reported back as a failure.
            case 0: {
                EmitContinuation completer = (EmitContinuation) payload;
                Object result;
                try {
                    result = ArticleTimelineDataSerializer.getDone((Future) this.target);
                } catch (ExecutionException e) {
                    Throwable cause = e.getCause();
                    if (cause == null) {
                        completer.onFailure(e);
                        return;
                    } else {
                        completer.onFailure(cause);
                        return;
                    }
                } catch (RuntimeException e) {
                    completer.onFailure(e);
                    return;
                } catch (Error e) {
                    completer.onFailure(e);
                    return;
                }
                completer.onSuccess(result);
                return;
            }
            // Kind 1 calls ensureReady on every pass. On the main thread it reposts this same task
            // to the scheduler instead of firing there.
            case 1:
                ((HeaderVisibilityUtils) this.target).ensureReady();
                if (ThreadUtils.isMainThread()) {
                    ((HeaderVisibilityUtils) this.target).getScheduler().post(this);
                } else {
                    // Read-then-clear: pendingSince is reset to 0 before fire, and fire runs only
                    // if the value read was nonzero. A second run with no new pendingSince
                    // therefore does nothing. For example, a stored 0 means nothing is pending and
                    // no fire happens.
                    boolean wasPending = ((DispatchState) this.payload).pendingSince != 0L;
                    ((DispatchState) this.payload).pendingSince = 0L;
                    if (wasPending) {
                        ((DispatchState) this.payload).fire();
                    }
                }
                return;
            // Kind 2 runs the measurement start-up. The worker starter, identity model, visibility
            // component and event processor are created, initialized and stored first. Then utils,
            // session flags and identity are each initialized once; a second run throws
            // IllegalStateException at the first check. After that, consent, the first-open time,
            // app id changes and collection start are settled from stored preferences.
            // startupCompleted is set true on both normal exit paths.
            case 2: {
                AppContext appContext = (AppContext) this.payload;
                SessionFlags sessionFlags = appContext.sessionFlags;
                Action2 options = (Action2) this.target;
                Preference preference = appContext.preference;
                AtomicInteger initializedComponents = appContext.initializedComponents;
                AppComponent appComponent = appContext.appComponent;
                // The preference component must be initialized, and this must be on its worker
                // thread, before any component below is created.
                AppContext.checkInit(preference);
                preference.checkOnWorkerThread();
                ResourceUtils resourceUtils = appContext.resourceUtils;
                WorkerStarter workerStarter = new WorkerStarter(appContext);
                workerStarter.start();
                appContext.workerStarter = workerStarter;
                // The start time passed in the options seeds the identity model created next.
                long appStartTime = options.startTime;
                CommentViewModel commentViewModel = new CommentViewModel(appContext, appStartTime);
                commentViewModel.init();
                appContext.commentViewModel = commentViewModel;
                CommunityVisibility communityVisibility = new CommunityVisibility(appContext);
                communityVisibility.init();
                appContext.communityVisibility = communityVisibility;
                EventProcessor eventProcessor = new EventProcessor(appContext);
                eventProcessor.init();
                appContext.eventProcessor = eventProcessor;

                MeasurementUtils measurementUtils = appContext.measurementUtils;
                boolean utilsInitialized = measurementUtils.initialized;
                AppContext utilsOwner = (AppContext) measurementUtils.app;
                // Utils may be initialized only once, so a repeat start-up fails here before any
                // reseeding.
                if (utilsInitialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                measurementUtils.checkOnWorkerThread();
                // The random seed is drawn from SecureRandom, and zero is treated as unusable and
                // redrawn once. For example, draws of 0 then 5 store 5 silently. Draws of 0 then 0
                // log a warning and still store 0.
                Random secureRandom = new SecureRandom();
                long seed = secureRandom.nextLong();
                if (seed == 0L) {
                    seed = secureRandom.nextLong();
                    if (seed == 0L) {
                        AppComponent utilsLog = ((AppContext) measurementUtils.app).appComponent;
                        AppContext.checkInit(utilsLog);
                        utilsLog.internalWarning.log("Utils falling back to Random for random id");
                    }
                }
                measurementUtils.randomSeed.set(seed);
                utilsOwner.onComponentInitialized();
                measurementUtils.initialized = true;

                if (sessionFlags.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                // Opens the measurement preferences file with mode 0 (private) and records whether
                // the app was opened before. The flag is written only when it was absent, so
                // hasBeenOpened reads false once, until the file is cleared.
                sessionFlags.prefs = ((AppContext) sessionFlags.app).context
                        .getSharedPreferences("com.google.android.gms.measurement.prefs", 0);
                sessionFlags.hasBeenOpened = sessionFlags.prefs.getBoolean("has_been_opened", false);
                if (!sessionFlags.hasBeenOpened) {
                    SharedPreferences.Editor editor = sessionFlags.prefs.edit();
                    editor.putBoolean("has_been_opened", true);
                    editor.apply();
                }
                // The configured interval is clamped to at least 0, but checkArgument then
                // requires it to be strictly positive. A configured value of 0 or below therefore
                // makes start-up throw here.
                long sampleInterval = Math.max(0L,
                        ((Long) CategoryParams.monitoringSampleInterval.get(null)).longValue());
                HealthMonitorState healthMonitor = new HealthMonitorState();
                healthMonitor.flags = sessionFlags;
                Preconditions.checkNotEmpty("health_monitor");
                Preconditions.checkArgument(sampleInterval > 0L);
                // The three keys share the prefix checked just above and name where the monitor
                // keeps its start time, count and value.
                healthMonitor.startKey = "health_monitor:start";
                healthMonitor.countKey = "health_monitor:count";
                healthMonitor.valueKey = "health_monitor:value";
                healthMonitor.interval = sampleInterval;
                sessionFlags.healthMonitor = healthMonitor;
                ((AppContext) sessionFlags.app).onComponentInitialized();
                sessionFlags.initialized = true;

                CommentViewModel identity = appContext.commentViewModel;
                boolean identityInitialized = identity.initialized;
                AppContext identityOwner = (AppContext) identity.app;
                // Identity fields come from the package manager. Errors are logged with the
                // package name passed through redact, and the defaults below are kept.
                if (identityInitialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                String emptyId = "";
                Context context = identityOwner.context;
                String resourcePackage = identityOwner.resourcePackage;
                String customAppId = identityOwner.customAppId;
                AppComponent ownerLog = identityOwner.appComponent;
                String packageName = context.getPackageName();
                PackageManager packageManager = context.getPackageManager();
                // These defaults remain when the package manager is null or a lookup fails:
                // installer "unknown", version "Unknown", and versionCode Integer.MIN_VALUE.
                String installer = "unknown";
                String versionName = "Unknown";
                int versionCode = Integer.MIN_VALUE;
                if (packageManager == null) {
                    AppContext.checkInit(ownerLog);
                    ownerLog.error.logValue(AppComponent.redact(packageName),
                            "PackageManager is null, app identity information might be inaccurate. appId");
                } else {
                    try {
                        installer = packageManager.getInstallerPackageName(packageName);
                    } catch (IllegalArgumentException e) {
                        AppContext.checkInit(ownerLog);
                        ownerLog.error.logValue(AppComponent.redact(packageName),
                                "Error retrieving app installer package name. appId");
                    }
                    if (installer == null) {
                        installer = "manual_install";
                    } else if ("com.android.vending".equals(installer)) {
                        installer = "";
                    }
                    String appName = "Unknown";
                    // appName is used only in the error message. On success, the label, falling
                    // back to "Unknown" when empty, plus versionName and versionCode come from the
                    // package info.
                    try {
                        PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                        if (packageInfo != null) {
                            CharSequence applicationLabel = packageManager.getApplicationLabel(packageInfo.applicationInfo);
                            appName = !TextUtils.isEmpty(applicationLabel) ? applicationLabel.toString() : "Unknown";
                            versionName = packageInfo.versionName;
                            versionCode = packageInfo.versionCode;
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        AppContext.checkInit(ownerLog);
                        ownerLog.error.logValues(AppComponent.redact(packageName),
                                "Error retrieving package info. appId, appName", appName);
                    }
                }
                identity.packageName = packageName;
                identity.installerPackage = installer;
                identity.versionName = versionName;
                identity.versionCode = versionCode;
                identity.gmpVersion = 0L;
                // The custom app id is used as the admob id only when it is non-empty and the
                // owner's origin equals "am".
                boolean useCustomAppId = !TextUtils.isEmpty(customAppId) && "am".equals(identityOwner.origin);
                int collectionState = identityOwner.getCollectionState();
                switch (collectionState) {
                    case 0:
                        AppContext.checkInit(ownerLog);
                        ownerLog.debug.log("App measurement collection enabled");
                        break;
                    case 1:
                        AppContext.checkInit(ownerLog);
                        ownerLog.info.log("App measurement deactivated via the manifest");
                        break;
                    case 2:
                        AppContext.checkInit(ownerLog);
                        ownerLog.debug.log("App measurement deactivated via the init parameters");
                        break;
                    case 3:
                        AppContext.checkInit(ownerLog);
                        ownerLog.info.log("App measurement disabled by setAnalyticsCollectionEnabled(false)");
                        break;
                    case 4:
                        AppContext.checkInit(ownerLog);
                        ownerLog.info.log("App measurement disabled via the manifest");
                        break;
                    case 5:
                        AppContext.checkInit(ownerLog);
                        ownerLog.debug.log("App measurement disabled via the init parameters");
                        break;
                    case 6:
                        AppContext.checkInit(ownerLog);
                        ownerLog.warning.log("App measurement deactivated via resources. This method is being deprecated. Please refer to https://firebase.google.com/support/guides/disable-analytics");
                        break;
                    case 7:
                        AppContext.checkInit(ownerLog);
                        ownerLog.info.log("App measurement disabled via the global data collection setting");
                        break;
                    default:
                        AppContext.checkInit(ownerLog);
                        ownerLog.info.log("App measurement disabled due to denied storage consent");
                        break;
                }
                // Both ids start as empty strings, so a failed lookup leaves them empty rather
                // than null, apart from the custom admob id assigned just after.
                identity.googleAppId = "";
                identity.admobAppId = "";
                if (useCustomAppId) {
                    identity.admobAppId = customAppId;
                }
                try {
                    // When a google app id is found, the admob id is read as a string resource
                    // from resourcePackage, or from the context's resource package when that is
                    // empty. A missing resource, shown by identifier 0 or a NotFoundException,
                    // yields null. That null overwrites any custom admob id set above.
                    String googleAppId = ConsentSettingsHelper.getGoogleAppId(context, resourcePackage);
                    identity.googleAppId = !TextUtils.isEmpty(googleAppId) ? googleAppId : emptyId;
                    if (!TextUtils.isEmpty(googleAppId)) {
                        Resources resources = context.getResources();
                        int identifier = resources.getIdentifier("admob_app_id", "string",
                                TextUtils.isEmpty(resourcePackage) ? ConsentSettingsHelper.getResourcePackageName(context)
                                        : resourcePackage);
                        String admobAppId;
                        if (identifier != 0) {
                            try {
                                admobAppId = resources.getString(identifier);
                            } catch (Resources.NotFoundException e) {
                                admobAppId = null;
                            }
                        } else {
                            admobAppId = null;
                        }
                        identity.admobAppId = admobAppId;
                    }
                    if (collectionState == 0) {
                        AppContext.checkInit(ownerLog);
                        // Logs the google app id, or the admob id when the google one is empty.
                        ownerLog.debug.logValues(identity.packageName, "App measurement enabled for app package, google app id",
                                TextUtils.isEmpty(identity.googleAppId) ? identity.admobAppId : identity.googleAppId);
                    }
                } catch (IllegalStateException e) {
                    AppContext.checkInit(ownerLog);
                    ownerLog.error.logValues(AppComponent.redact(packageName),
                            "Fetching Google App Id failed with exception. appId", e);
                }
                // The safelist is a string-array resource whose id is stored in metadata under the
                // key checked below. Missing metadata, a missing key or a missing resource leave
                // it null.
                identity.safelistedEvents = null;
                ResourceUtils ownerConfig = identityOwner.resourceUtils;
                AppContext configOwner = (AppContext) ownerConfig.app;
                Preconditions.checkNotEmpty("analytics.safelisted_events");
                BaseBundle metadata = ownerConfig.getMetadata();
                Integer arrayResource;
                if (metadata == null) {
                    AppComponent configLog = configOwner.appComponent;
                    AppContext.checkInit(configLog);
                    configLog.error.log("Failed to load metadata: Metadata bundle is null");
                    arrayResource = null;
                } else if (metadata.containsKey("analytics.safelisted_events")) {
                    arrayResource = metadata.getInt("analytics.safelisted_events");
                } else {
                    arrayResource = null;
                }
                List safelisted;
                if (arrayResource != null) {
                    try {
                        String[] stringArray = configOwner.context.getResources().getStringArray(arrayResource);
                        if (stringArray != null) {
                            safelisted = Arrays.asList(stringArray);
                        } else {
                            safelisted = null;
                        }
                    } catch (Resources.NotFoundException e) {
                        AppComponent configLog = configOwner.appComponent;
                        AppContext.checkInit(configLog);
                        configLog.error.logValue(e, "Failed to load string array from metadata: resource not found");
                        safelisted = null;
                    }
                } else {
                    safelisted = null;
                }
                // An empty list is ignored with a warning. A list is stored only if every name
                // passes validation; otherwise identity.safelistedEvents stays null.
                if (safelisted != null) {
                    if (safelisted.isEmpty()) {
                        AppContext.checkInit(ownerLog);
                        ownerLog.warning.log("Safelisted event list is empty. Ignoring");
                    } else {
                        // Validation stops at the first rejected name. For example, if the second
                        // of three names fails, the third is never checked and the whole list is
                        // discarded.
                        boolean allValid = true;
                        Iterator iterator = safelisted.iterator();
                        while (iterator.hasNext()) {
                            String eventName = (String) iterator.next();
                            MeasurementUtils validator = identityOwner.measurementUtils;
                            AppContext.ensureNotNull(validator);
                            if (!validator.isValidEventName("safelisted event", eventName)) {
                                allValid = false;
                                break;
                            }
                        }
                        if (allValid) {
                            identity.safelistedEvents = safelisted;
                        }
                    }
                } else {
                    identity.safelistedEvents = safelisted;
                }
                // With no package manager the app is recorded as not instant (0). Otherwise the
                // stored value is 1 for an instant app and 0 for any other.
                if (packageManager != null) {
                    identity.instantApp = wrappers.AppTypeChecker.isInstantApp(context) ? 1 : 0;
                } else {
                    identity.instantApp = 0;
                }
                identityOwner.onComponentInitialized();
                identity.initialized = true;

                AppContext.checkInit(appComponent);
                LevelLogger infoLog = appComponent.info;
                resourceUtils.getVersion();
                infoLog.logValue(73000L, "App measurement initialized, version");
                AppContext.checkInit(appComponent);
                infoLog.log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
                String appPackage = commentViewModel.getAppPackageName();
                // Debug-mode hints are logged only when no custom app id is set. The system
                // property is compared with the app package to decide whether faster debug logging
                // is already on, or how to turn it on.
                if (TextUtils.isEmpty(appContext.customAppId)) {
                    if (TextUtils.isEmpty(appPackage) ? false
                            : utilsOwner.resourceUtils.getSystemProperty("debug.firebase.analytics.app").equals(appPackage)) {
                        AppContext.checkInit(appComponent);
                        infoLog.log("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
                    } else {
                        AppContext.checkInit(appComponent);
                        infoLog.log("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app "
                                .concat(String.valueOf(appPackage)));
                    }
                }
                AppContext.checkInit(appComponent);
                appComponent.verbose.log("Debug-level message logging enabled");
                // A component count that differs from the expected one is only logged. Start-up
                // continues and the context is still marked initialized.
                if (appContext.expectedComponents != initializedComponents.get()) {
                    AppContext.checkInit(appComponent);
                    appComponent.error.logValues(appContext.expectedComponents, "Not all components initialized",
                            initializedComponents.get());
                }
                appContext.initialized = true;

                P_2 initParams = options.initParams;
                Context applicationContext = appContext.context;
                long startTime = appContext.startTime;
                PageRepository pageRepository = appContext.pageRepository;
                AppContext.checkInit(preference);
                preference.checkOnWorkerThread();
                AppContext.ensureNotNull(sessionFlags);
                StringPreference rolloutsState = sessionFlags.rolloutsState;
                StringPreference appInstanceId = sessionFlags.appInstanceId;
                LongPreference firstOpen = sessionFlags.firstOpen;
                // Consent starts from the stored settings. consent_source defaults to 100 when it
                // was never stored.
                ConsentSettings consent = sessionFlags.getConsentSettings();
                sessionFlags.checkOnWorkerThread();
                int consentSource = sessionFlags.getPrefs().getInt("consent_source", 100);
                Boolean adStorage = resourceUtils.getBooleanFlag("google_analytics_default_allow_ad_storage");
                Boolean analyticsStorage = resourceUtils.getBooleanFlag("google_analytics_default_allow_analytics_storage");
                int source;
                ConsentSettings initialConsent;
                // Resource defaults for ad and analytics storage win when at least one is set and
                // the flags allow overriding at source -10; they are applied with source -10.
                // Otherwise, with a google app id and a stored source of 0, 10, 30 or 40, consent
                // is reset to NONE at -10. Without a google app id, bundle consent from the init
                // parameters is applied at source 30 when present, allowed and not NONE. For
                // example, a stored source of 100 with a google app id changes nothing.
                if (adStorage == null && analyticsStorage == null || !sessionFlags.canOverrideConsent(-10)) {
                    boolean empty = TextUtils.isEmpty(appContext.getCommentViewModel().getGoogleAppId());
                    // source is preset to 30 for the init-bundle branch. Every other branch
                    // overwrites it with 100, and it matters only when initialConsent ends up
                    // non-null.
                    source = 30;
                    if (!empty && (consentSource == 0 || consentSource == 30 || consentSource == 10
                            || consentSource == 30 || consentSource == 30 || consentSource == 40)) {
                        AppContext.ensureInitialized(pageRepository);
                        pageRepository.setConsent(ConsentSettings.NONE, -10, startTime);
                        initialConsent = null;
                        source = 100;
                    } else if (TextUtils.isEmpty(appContext.getCommentViewModel().getGoogleAppId()) && initParams != null) {
                        Bundle consentBundle = initParams.M;
                        if (consentBundle != null && sessionFlags.canOverrideConsent(30)) {
                            initialConsent = ConsentSettings.fromBundle(consentBundle);
                            if (initialConsent.equals(ConsentSettings.NONE)) {
                                initialConsent = null;
                                source = 100;
                            }
                        } else {
                            initialConsent = null;
                            source = 100;
                        }
                    } else {
                        initialConsent = null;
                        source = 100;
                    }
                } else {
                    initialConsent = new ConsentSettings(adStorage, analyticsStorage);
                    source = -10;
                }
                // Only a non-null initialConsent is persisted, and it replaces the stored settings
                // before they are applied.
                if (initialConsent != null) {
                    AppContext.ensureInitialized(pageRepository);
                    pageRepository.setConsent(initialConsent, source, startTime);
                    consent = initialConsent;
                }
                AppContext.ensureInitialized(pageRepository);
                pageRepository.applyConsent(consent);
                // First open is written only when unset (0), using this start-up's startTime.
                if (firstOpen.get() == 0L) {
                    AppContext.checkInit(appComponent);
                    appComponent.debug.logValue(startTime, "Persisting first open");
                    firstOpen.set(startTime);
                }
                AppContext.ensureInitialized(pageRepository);
                ConsentMigrator consentMigrator = pageRepository.consentMigrator;
                // When the migrator should run and has a pending reset, the stored DMA consent
                // state is cleared.
                if (consentMigrator.shouldRun() && consentMigrator.hasPendingReset()) {
                    SessionFlags migratorFlags = consentMigrator.app.sessionFlags;
                    AppContext.ensureNotNull(migratorFlags);
                    migratorFlags.dmaConsentState.set(null);
                }
                // When uploading is not possible but measurement is enabled, each missing
                // permission, an unregistered receiver and an unregistered job service are logged
                // as errors before the final message. When measurement is disabled, this block
                // logs nothing. The receiver and service checks are skipped for instant-app
                // callers and when isPackageSide returns true.
                if (!appContext.canUpload()) {
                    if (appContext.isEnabled()) {
                        AppContext.ensureNotNull(measurementUtils);
                        if (!measurementUtils.hasPermission("android.permission.INTERNET")) {
                            AppContext.checkInit(appComponent);
                            appComponent.error.log("App is missing INTERNET permission");
                        }
                        if (!measurementUtils.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                            AppContext.checkInit(appComponent);
                            appComponent.error.log("App is missing ACCESS_NETWORK_STATE permission");
                        }
                        if (!wrappers.PackageManagerWrappers.of(applicationContext).isCallerInstantApp()
                                && !resourceUtils.isPackageSide()) {
                            if (!MeasurementUtils.isReceiverEnabled(applicationContext)) {
                                AppContext.checkInit(appComponent);
                                appComponent.error.log("AppMeasurementReceiver not registered/enabled");
                            }
                            boolean serviceEnabled;
                            try {
                                PackageManager servicePackageManager = applicationContext.getPackageManager();
                                if (servicePackageManager != null) {
                                    // A NameNotFoundException, a null ServiceInfo, a disabled
                                    // service or a null package manager all count as the service
                                    // not being enabled.
                                    ServiceInfo serviceInfo = servicePackageManager.getServiceInfo(new ComponentName(applicationContext,
                                            "com.google.android.gms.measurement.AppMeasurementJobService"), 0);
                                    serviceEnabled = serviceInfo != null && serviceInfo.enabled;
                                } else {
                                    serviceEnabled = false;
                                }
                            } catch (PackageManager.NameNotFoundException e) {
                                serviceEnabled = false;
                            }
                            if (!serviceEnabled) {
                                AppContext.checkInit(appComponent);
                                appComponent.error.log("AppMeasurementService not registered/enabled");
                            }
                        }
                        AppContext.checkInit(appComponent);
                        appComponent.error.log("Uploading is not possible. App measurement disabled");
                    }
                } else {
                    WorkerComponent utilsComponent = measurementUtils;
                    // An app id counts as present when there is a google app id, or else a
                    // non-empty admob id.
                    boolean hasAppId = true;
                    if (TextUtils.isEmpty(appContext.getCommentViewModel().getGoogleAppId())) {
                        CommentViewModel current = appContext.getCommentViewModel();
                        current.checkInitialized();
                        hasAppId = !TextUtils.isEmpty(current.admobAppId);
                    }
                    if (hasAppId) {
                        AppContext.ensureNotNull(utilsComponent);
                        String googleAppId = appContext.getCommentViewModel().getGoogleAppId();
                        sessionFlags.checkOnWorkerThread();
                        String storedGoogleAppId = sessionFlags.getPrefs().getString("gmp_app_id", null);
                        CommentViewModel current = appContext.getCommentViewModel();
                        current.checkInitialized();
                        String admobAppId = current.admobAppId;
                        sessionFlags.checkOnWorkerThread();
                        // When appIdChanged reports a difference from the ids stored last time,
                        // the whole preferences file is cleared except measurement_enabled. That
                        // value is read first and written back if it existed. Storage and the
                        // event service are reset, first open becomes this start-up's time, and
                        // the app instance id is cleared.
                        if (MeasurementUtils.appIdChanged(googleAppId, storedGoogleAppId, admobAppId,
                                sessionFlags.getPrefs().getString("admob_app_id", null))) {
                            AppContext.checkInit(appComponent);
                            appComponent.info.log("Rechecking which service to use due to a GMP App Id change");
                            sessionFlags.checkOnWorkerThread();
                            sessionFlags.checkOnWorkerThread();
                            Boolean measurementEnabled;
                            if (sessionFlags.getPrefs().contains("measurement_enabled")) {
                                measurementEnabled = sessionFlags.getPrefs().getBoolean("measurement_enabled", true);
                            } else {
                                measurementEnabled = null;
                            }
                            SharedPreferences.Editor editor = sessionFlags.getPrefs().edit();
                            editor.clear();
                            editor.apply();
                            if (measurementEnabled != null) {
                                sessionFlags.checkOnWorkerThread();
                                SharedPreferences.Editor restoreEditor = sessionFlags.getPrefs().edit();
                                restoreEditor.putBoolean("measurement_enabled", measurementEnabled);
                                restoreEditor.apply();
                            }
                            appContext.getStorage().reset();
                            appContext.eventProcessor.resetService();
                            appContext.eventProcessor.reconnect();
                            firstOpen.set(startTime);
                            appInstanceId.set(null);
                        }
                        // The current ids are stored on every start-up that has an app id, so the
                        // next comparison uses them.
                        String newGoogleAppId = appContext.getCommentViewModel().getGoogleAppId();
                        sessionFlags.checkOnWorkerThread();
                        SharedPreferences.Editor editor = sessionFlags.getPrefs().edit();
                        editor.putString("gmp_app_id", newGoogleAppId);
                        editor.apply();
                        CommentViewModel latest = appContext.getCommentViewModel();
                        latest.checkInitialized();
                        String newAdmobAppId = latest.admobAppId;
                        sessionFlags.checkOnWorkerThread();
                        SharedPreferences.Editor admobEditor = sessionFlags.getPrefs().edit();
                        admobEditor.putString("admob_app_id", newAdmobAppId);
                        admobEditor.apply();
                    }
                    // Without analytics storage consent, the cached app instance id is cleared
                    // before being handed to the page repository.
                    if (!sessionFlags.getConsentSettings().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                        appInstanceId.set(null);
                    }
                    AppContext.ensureInitialized(pageRepository);
                    String cachedAppInstanceId = appInstanceId.get();
                    pageRepository.appInstanceIdRef.set(cachedAppInstanceId);
                    P2_2.i.e.a();
                    // With the rollouts cleanup flag on, failing to load the named class causes a
                    // non-empty stored rollouts state to be logged and cleared.
                    if (resourceUtils.isEnabled(null, CategoryParams.rolloutsCleanupFlag)) {
                        AppContext.ensureNotNull(utilsComponent);
                        try {
                            ((AppContext) utilsComponent.app).context.getClassLoader()
                                    .loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                        } catch (ClassNotFoundException e) {
                            if (!TextUtils.isEmpty(rolloutsState.get())) {
                                AppContext.checkInit(appComponent);
                                appComponent.internalWarning.log("Remote config removed with active feature rollouts");
                                rolloutsState.set(null);
                            }
                        }
                    }
                    // With neither a google app id nor an admob id, start-up completes here
                    // without starting collection or queuing the initial message.
                    if (TextUtils.isEmpty(appContext.getCommentViewModel().getGoogleAppId())) {
                        CommentViewModel current = appContext.getCommentViewModel();
                        current.checkInitialized();
                        if (TextUtils.isEmpty(current.admobAppId)) {
                            sessionFlags.startupCompleted.set(true);
                            return;
                        }
                    }
                    boolean enabled = appContext.isEnabled();
                    SharedPreferences prefs = sessionFlags.prefs;
                    // Deferred collection is set to the inverse of enabled only when neither the
                    // preferences nor the resources already hold a setting. A null prefs counts as
                    // having no stored setting.
                    if ((prefs == null ? true : !prefs.contains("deferred_analytics_collection"))
                            && !resourceUtils.isDeferredCollectionConfigured()) {
                        sessionFlags.setDeferredCollection(!enabled);
                    }
                    if (enabled) {
                        AppContext.ensureInitialized(pageRepository);
                        pageRepository.startCollection();
                    }
                    // Resets engagement, requests the app instance id into a new reference that is
                    // not kept, and queues an initial message built with the stored default event
                    // parameters.
                    SessionManager sessionManager = appContext.sessionManager;
                    AppContext.ensureInitialized(sessionManager);
                    sessionManager.engagement.reset();
                    appContext.getEventProcessor().requestAppInstanceId(new AtomicReference<>());
                    EventProcessor processor = appContext.getEventProcessor();
                    Bundle defaultParams = sessionFlags.defaultEventParams.get();
                    processor.checkOnWorkerThread();
                    processor.checkInitialized();
                    MessageRecord record = processor.buildMessage(false);
                    processor.enqueue(new EventRunnable(processor, record, defaultParams));
                }
                sessionFlags.startupCompleted.set(true);
                return;
            }
            // Kind 3 queues an event runnable for the listener in target, built from a fresh
            // message record. The constants false and 7 are passed through unchanged.
            case 3: {
                EventProcessor eventProcessor = ((AppMeasurementDynamiteService) this.payload).e.getEventProcessor();
                K_2 listener = (K_2) this.target;
                eventProcessor.checkOnWorkerThread();
                eventProcessor.checkInitialized();
                MessageRecord record = eventProcessor.buildMessage(false);
                eventProcessor.enqueue(new EventRunnable(eventProcessor, record, listener, false, 7));
                return;
            }
            // Kind 4 installs target as the event interceptor on the worker thread. Replacing a
            // different, non-null interceptor fails checkState. Setting the same one again, or
            // setting any one when none is present, succeeds.
            case 4: {
                PageRepository scheduler = ((AppMeasurementDynamiteService) payload).e.pageRepository;
                AppContext.ensureInitialized(scheduler);
                LiveDataHolder interceptor = (LiveDataHolder) target;
                scheduler.checkOnWorkerThread();
                scheduler.checkInitialized();
                LiveDataHolder existing = scheduler.eventInterceptor;
                if (interceptor != existing) {
                    Preconditions.checkState("EventInterceptor already set.", existing == null);
                }
                scheduler.eventInterceptor = interceptor;
                return;
            }
            // If an Error escapes a task, the state is reset to 1 (idle) under the queue lock
            // before rethrowing. Without this, a later drainQueue would find state 4 and return at
            // once, leaving queued tasks unrun.
            case 5:
                try {
                    drainQueue();
                    return;
                } catch (Error e) {
                    synchronized (((sequential.SequentialExecutor) payload).queue) {
                        ((sequential.SequentialExecutor) payload).workerRunningState = 1;
                    }
                    throw e;
                }
            // Kind 6 applies the continuation to the finished task in target. If it throws, the
            // result task fails; a RuntimeExecutionException is unwrapped when its cause is an
            // Exception. A null return fails with NullPointerException. Otherwise the continuation
            // subscribes to the returned task's success, failure and completion on the direct
            // executor, and flushIfComplete is called right after subscribing.
            case 6: {
                ContinuationTask continuationTask = (ContinuationTask) this.payload;
                AppRepository2 resultTask = continuationTask.result;
                Task next;
                try {
                    next = (Task) continuationTask.continuation.then((Task) this.target);
                } catch (RuntimeExecutionException e) {
                    if (e.getCause() instanceof Exception) {
                        resultTask.setException((Exception) e.getCause());
                        return;
                    }
                    resultTask.setException(e);
                    return;
                } catch (Exception e) {
                    resultTask.setException(e);
                    return;
                }
                if (next == null) {
                    continuationTask.onFailure(new NullPointerException("Continuation returned null"));
                } else {
                    DirectExecutor executor = TaskExecutors.direct;
                    next.addSuccessListener(executor, continuationTask);
                    next.addFailureListener(executor, continuationTask);
                    AppRepository2 nextImpl = (AppRepository2) next;
                    TaskWrapper wrapper = new TaskWrapper((Executor) executor, (OnTaskComplete) continuationTask);
                    nextImpl.listenerQueue.add(wrapper);
                    nextImpl.flushIfComplete();
                }
                return;
            }
            // Kind 7 delivers target's failure to the wrapped listener while holding the wrapper's
            // delegate lock. checkNotNull requires that target actually failed, so this kind is
            // meant only for failed tasks.
            case 7:
                synchronized (((TaskWrapper) this.payload).delegate) {
                    TaskCompletion completion = (TaskCompletion) ((TaskWrapper) this.payload).listener;
                    Exception exception = ((Task) this.target).getException();
                    Preconditions.checkNotNull(exception);
                    completion.onFailure(exception);
                }
                return;
            // Kind 8 works like kind 6, but the continuation receives target's result instead of
            // the task. Exceptions from getResult reach the same catches. A CancellationException
            // cancels the wrapper instead of failing it.
            case 8: {
                TaskWrapper wrapper = (TaskWrapper) this.payload;
                AppRepository2 next;
                try {
                    next = ((TaskContinuation) wrapper.delegate).then(((Task) this.target).getResult());
                } catch (RuntimeExecutionException e) {
                    if (e.getCause() instanceof Exception) {
                        wrapper.onFailure((Exception) e.getCause());
                        return;
                    }
                    wrapper.onFailure(e);
                    return;
                } catch (CancellationException e) {
                    wrapper.onCanceled();
                    return;
                } catch (Exception e) {
                    wrapper.onFailure(e);
                    return;
                }
                if (next == null) {
                    wrapper.onFailure(new NullPointerException("Continuation returned null"));
                    return;
                }
                DirectExecutor executor = TaskExecutors.direct;
                next.addSuccessListener(executor, wrapper);
                next.addFailureListener(executor, wrapper);
                TaskWrapper follower = new TaskWrapper((Executor) executor, (OnTaskComplete) wrapper);
                next.listenerQueue.add(follower);
                next.flushIfComplete();
                return;
            }
            // Kind 9 takes the request lock before the holder's monitor. Code that takes both
            // locks needs the same order to avoid deadlock. The request receives the resource only
            // if its subscription, paired with the direct executor, is still registered; a request
            // removed in the meantime is skipped.
            case 9: {
                loading.ResourceRequest request = (loading.ResourceRequest) this.target;
                request.stateVerifier.throwIfRecycled();
                synchronized (request.requestLock) {
                    synchronized ((engine.SubscriptionHolder) this.payload) {
                        engine.Subscriptions subscriptions = ((engine.SubscriptionHolder) this.payload).subscriptions;
                        loading.ResourceRequest current = (loading.ResourceRequest) this.target;
                        ArrayList entries = subscriptions.entries;
                        DirectExecutor direct = util.ExecutorHolder.direct;
                        // contains relies on equals, so a new Subscription built with the same
                        // request and executor matches the registered one.
                        if (entries.contains(new engine.Subscription(current, direct))) {
                            engine.SubscriptionHolder holder = (engine.SubscriptionHolder) this.payload;
                            loading.ResourceRequest ready = (loading.ResourceRequest) this.target;
                            try {
                                ready.onResourceReady(holder.resource, 5);
                            } catch (Throwable e) {
                                throw new engine.SubscriptionException(e);
                            }
                        }
                        ((engine.SubscriptionHolder) this.payload).decrementPending();
                    }
                }
                return;
            }
            // Kind 10 transfers the outcome of the pending value in target to the future in
            // payload. A value is set on the completer, cancellation cancels the future with
            // mayInterruptIfRunning false, and an execution failure sets its cause. A null
            // completer means nothing is set. The pending reference is cleared in finally on every
            // path.
            case 10:
                try {
                    try {
                        FutureBase future = (ReadInput) this.payload;
                        Object value = ArticleTimelineDataSerializer.getUninterruptibly((PendingValue) this.target);
                        futures.AppInfo completer = future.completer;
                        if (completer != null) {
                            completer.set(value);
                        }
                    } catch (CancellationException e) {
                        ((ReadInput) this.payload).cancel(false);
                    } catch (ExecutionException e) {
                        FutureBase future = (ReadInput) this.payload;
                        Throwable cause = e.getCause();
                        futures.AppInfo completer = future.completer;
                        if (completer != null) {
                            completer.setException(cause);
                        }
                    }
                } finally {
                    ((ReadInput) this.payload).pending = null;
                }
                return;
            // Kind 11 resumes the intercepted continuation with a failed result wrapping the
            // Throwable in payload.
            case 11: {
                coroutines.Continuation continuation = intrinsics.CoroutineUtils.intercepted((SuspendContinuation) this.target);
                continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure((Throwable) this.payload)));
                return;
            }
            // Kind 12 runs after the first draw and asserts that it is on the main thread. It
            // unblocks the bitmap config, marks the state drawn, removes the draw listener in
            // target from the payload's view, and clears the pending callbacks.
            case 12: {
                bitmap.BitmapConfigState configState = bitmap.BitmapConfigState.getInstance();
                util.ThreadAssertions.assertMainThread();
                configState.unblocked.set(true);
                ((viewtarget.FirstDrawListener) this.payload).state.drawn = true;
                View view = ((viewtarget.FirstDrawListener) this.payload).view;
                viewtarget.FirstDrawListener listener = (viewtarget.FirstDrawListener) this.target;
                view.getViewTreeObserver().removeOnDrawListener(listener);
                ((viewtarget.FirstDrawListener) this.payload).state.callbacks.clear();
                return;
            }
            // Kind 13 logs the work item's id and hands the item to the wrapped scheduler.
            case 13: {
                logging.WorkLogger logger = logging.WorkLogger.get();
                String tag = scheduling.DelayedScheduler.TAG;
                model.WorkItem workItem = (model.WorkItem) this.target;
                logger.debug(tag, "Scheduling work " + workItem.id);
                ((scheduling.DelayedScheduler) this.payload).scheduler.schedule(workItem);
                return;
            }
            case 14:
                this.timeOutRequest();
                return;
            // Kind 15 stores payload into the activity record's value field.
            case 15:
                ((recreate.ActivityRecord) this.target).value = this.payload;
                return;
            // Kind 16 calls the reflected stop method on the activity thread in target with the
            // token in payload. The variant taking a reason string is used when it exists. A
            // RuntimeException of exactly that class whose message starts with "Unable to stop" is
            // rethrown. Other RuntimeExceptions are dropped without logging, and any other
            // Throwable is logged.
            case 16: {
                Object token = this.payload;
                Object activityThread = this.target;
                try {
                    Method stopWithReason = recreate.Recreator.stopWithReason;
                    if (stopWithReason != null) {
                        stopWithReason.invoke(activityThread, token, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        recreate.Recreator.stopWithoutReason.invoke(activityThread, token, Boolean.FALSE);
                    }
                } catch (RuntimeException e) {
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null
                            && e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }
                } catch (Throwable e) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", e);
                }
                return;
            }
            case 17:
                this.unregisterBinder();
                return;
            case 18:
                this.connectClient();
                return;
            case 19:
                this.updateLiveValue();
                return;
            // Kind 20 passes the subscriber in target to the DAO's callback.
            case 20:
                ((FileDao) this.payload).callback.accept((results.ResultSubscriber) this.target);
                return;
            // Kind 21 reports target as success to the listener kept in the result holder.
            case 21:
                ((OnDocumentFileClickListener) ((holders.ResultHolder) this.payload).listener).onSuccess(this.target);
                return;
            case 22:
                this.notifyListeners();
                return;
            // Any kind not listed above, including values greater than 22, delivers the Typeface
            // in payload to the font callback held by target. A null callback means nothing
            // happens.
            default: {
                messaging.MessengerHolder holder = (messaging.MessengerHolder) this.target;
                Typeface typeface = (Typeface) this.payload;
                fonts.FontCallback callback = (fonts.FontCallback) holder.value;
                if (callback != null) {
                    callback.onTypeface(typeface);
                }
                return;
            }
        }
    }

    /**
     * Only kinds 0 and 5 have custom text. For kind 5, a task held in target is shown as running.
     * Otherwise the state is decoded: 1 is IDLE, 2 is QUEUING, 3 is QUEUED, 4 is RUNNING, and any
     * other value prints "null".
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                return DispatchTask.class.getSimpleName() + "," + (EmitContinuation) this.payload;
            case 5: {
                Runnable running = (Runnable) target;
                String string;
                if (running != null) {
                    string = "SequentialExecutorWorker{running=" + running + "}";
                } else {
                    StringBuilder builder = new StringBuilder("SequentialExecutorWorker{state=");
                    int state = ((sequential.SequentialExecutor) payload).workerRunningState;
                    string = builder.append(state != 1
                            ? state != 2 ? state != 3 ? state != 4 ? "null" : "RUNNING" : "QUEUED" : "QUEUING" : "IDLE")
                            .append("}").toString();
                }
                return string;
            }
            default:
                return super.toString();
        }
    }
}
