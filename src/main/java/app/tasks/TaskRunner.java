/*
 * Packs one deferred action into a Runnable: four untyped slots (target, value, extra, callback)
 * plus an integer type that run() switches on to cast the slots and do the matching work. The
 * branches are unrelated jobs: writing crash-session metadata files, configuring camera sessions
 * and completing a future, storing transport events, rescheduling work, releasing a texture
 * surface, building a legacy media queue once all artwork futures finish, connecting media
 * controllers, releasing an audio track, and forwarding camera capture callbacks. Callers must
 * pair each type with objects of exactly the classes its branch casts to, or run() throws
 * ClassCastException. Any type other than 0 to 17 takes the capture-failure branch.
 */
package app.tasks;

import android.graphics.Bitmap;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.media.AudioTrack;
import android.media.session.MediaSession;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;

import androidx.work.impl.WorkDatabase;

import app.analytics.dispatch.BitmapLoader;
import app.audio.ReleaseRunnable;
import app.audio.ReleaseState;
import app.audio.ReleaseTracker;
import app.camera.capture.SessionWrapper;
import app.camera.events.CameraSession;
import app.compat.WrapperAdapter;
import app.concurrent.DeferrableLogger;
import app.concurrent.ListenableFuture;
import app.concurrent.PendingResult;
import app.concurrent.ResultCompleter;
import app.core.ControllerRecord;
import app.core.SurfaceViewHandler;
import app.crash.ContactRepository;
import app.crash.metadata.MetadataJson;
import app.crash.metadata.MetadataStore;
import app.dispatch2.CaptureDispatcher;
import app.dispatch2.CompletionSignal;
import app.dispatch2.DispatchTask;
import app.futures.AccountAccessorStub;
import app.futures.SurfaceState;
import app.futureutil.FutureUtils;
import app.io.StreamUtils;
import app.media.CallbackRegistry;
import app.media.ChannelSyncer;
import app.media.ConnectionCallback;
import app.media.ConnectionPayload;
import app.media.ConnectionResult;
import app.media.ConnectionState;
import app.media.ControllerCallback;
import app.media.ControllerHandle;
import app.media.ControllerHost;
import app.media.ControllerInfo;
import app.media.ControllerRequest;
import app.media.ControllerStub;
import app.media.InProcessCallback;
import app.media.MediaConversions;
import app.media.PayloadBinder;
import app.media.PendingConnection;
import app.media.PlayerState;
import app.media.PlayerWrapper;
import app.media.PluginMessage;
import app.media.QueueHelper;
import app.media.QueuedEntry;
import app.media.common.MediaItem;
import app.media.common.MediaMetadata;
import app.media.legacy.CompatMetadata;
import app.media.legacy.MediaDescription;
import app.media.legacy.QueueItem;
import app.media.legacy.RequestBuilder;
import app.media.legacy.SessionTokenHolder;
import app.media.util.Checks;
import app.media.util.MediaLog;
import app.media.util.ThrowingConsumer;
import app.repository.EventRepository;
import app.scheduling.Scheduler;
import app.scheduling.Schedulers;
import app.transport.EventDispatcher;
import app.transport.backend.TransportBackend;
import app.transport.callback.SendCallback;
import app.transport.cct.TransportFactory;
import app.transport.model.EventContext;
import app.transport.model.TransportEvent;
import app.transport.store.EventStoreWriter;
import app.transport.sync.EventStore;
import app.view.ReleaseCallback;
import app.view.TextureSurface;
import app.work.ScheduleConfig;
import app.work.model.ScheduleRequest;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Logger;

import org.json.JSONObject;

public final class TaskRunner implements Runnable {

    /**
     * Selects the branch in run(); 0 to 17 each have their own case, and every other value,
     * negatives included, reaches the default branch.
     */
    public final int type;

    /**
     * Meaning depends on type: usually the object acted on, but for type 5 it is the list of
     * schedulers, for 13 and 14 the connection state, and for 15 the audio track.
     */
    public final Object target;

    public final Object value;

    /**
     * For several types this slot carries a context object such as an executor, a send callback, a
     * schedule config or a capture request, not extra data.
     */
    public final Object extra;

    public final Object callback;

    /**
     * Stores the slots without checking them; a null or wrongly typed slot is only detected when
     * run() casts or dereferences it.
     */
    public TaskRunner(Object target, Object value, Object extra, Object callback, int type) {
        this.type = type;

        this.target = target;
        this.value = value;
        this.extra = extra;
        this.callback = callback;
    }

    /**
     * Type 2 shortcut: run() configures the camera session's handler with the given surface config
     * and completes the future stub.
     */
    public TaskRunner(CameraSession target, WikiRepository value, AccountAccessorStub callback) {
        this(target, value, Collections.emptyMap(), callback, 2);
    }

    /**
     * Type 3 shortcut, the same as type 2 but for a session wrapper.
     */
    public TaskRunner(SessionWrapper target, WikiRepository value, AccountAccessorStub callback) {
        this(target, value, Collections.emptyMap(), callback, 3);
    }
 
    /**
     * Type 8 shortcut; only the host, media id, extras and callback go into the slots.
     */
    public TaskRunner(ControllerHost controllerStub, ControllerInfo controller, String mediaId,
                   Bundle extras, ConnectionCallback callback) {
       this(controllerStub, mediaId, extras, callback, 8);
    }

    @Override
    public void run() {
        // Each branch reads only the slots it needs and returns nothing; results leave through
        // futures, callbacks or fields of the objects passed in.
        switch (type) {
            // Type 0 hands the request builder, executor and adapter to the request handler held
            // in target.
            case 0 -> {
                ((RequestHandler) target).dispatch((RequestBuilder) value, (Executor) extra, (WrapperAdapter) callback);
            }
            // Type 1 writes metadata for one crash session, whose id is in value: the user id as
            // JSON, the custom key map from extra and the rollout list from callback.
            case 1 -> {
                ContactRepository outer = (ContactRepository) target;
                MetadataStore inner = (MetadataStore) outer.metadataStore;
                String reference = (String) value;
                Map<String, String> map = (Map<String, String>) extra;
                List list = (List) callback;
                AtomicMarkableReference<String> field = (AtomicMarkableReference<String>) outer.userIdReference;
                // A null reference means no user id has been set, so the user-data file is neither
                // written nor touched.
                String referenceValue = (String) ((AtomicMarkableReference<?>) field).getReference();
                     
                if (referenceValue != null) {
                	String user = (String) ((AtomicMarkableReference<?>) field).getReference();
                	File output = inner.fileStore.getSessionFile(reference, "user-data");
                	    
                	// Declared outside the try so the finally block can close whatever writer was
                	// opened, even when the write throws.
                	BufferedWriter closeableLite = null;
	                try {
	                    JSONObject json = new MetadataJson();
	                    json.put("userId", user);
	                     
	                    String body = json.toString();
	                       
	                    BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(output), MetadataStore.CHARSET));
	                    closeableLite = writer;
	                    writer.write(body);
	                    writer.flush();
	                } catch (Exception exception) {
	                    // A failed user-id write only logs; the key map and rollout state below
	                    // are still written.
	                    Log.w("FirebaseCrashlytics", "Error serializing user metadata.", exception);
	                } finally {
	                    StreamUtils.closeQuietly(closeableLite, "Failed to close user metadata file.");
	                }
	            }
	             
	            // An empty key map skips writeKeys entirely.
	            if (!map.isEmpty()) {
	                inner.writeKeys(reference, map, false);
	            }
	                    
	            // The rollout file is written only when the list has entries; with an empty list
	            // nothing is done to any existing file.
	            if (!list.isEmpty()) {
	                File output = inner.fileStore.getSessionFile(reference, "rollouts-state");
	                         
	                if (list.isEmpty()) {
	                    MetadataStore.deleteWithMessage(output, "Rollout state is empty for session: " + reference);
	                } else {
	                    BufferedWriter closeableLite = null;
	                    try {
	                        // The list is serialized before the file is opened. If serializing or
	                        // writing throws, the catch logs and passes the target file to
	                        // deleteQuietly so no partial rollout state is left behind.
	                        String body = MetadataStore.toJson(list);
	                        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(output), MetadataStore.CHARSET));
	                        closeableLite = writer;
	                        writer.write(body);
	                        writer.flush();
	                    } catch (Exception exception) {
		                    Log.w("FirebaseCrashlytics", "Error serializing rollouts state.", exception);
		                    MetadataStore.deleteQuietly(output);
		                } finally {
		                    StreamUtils.closeQuietly(closeableLite, "Failed to close rollouts state file.");
		                }
	                }
	            }
            }
            // Type 2 configures the camera session's handler. Success completes the future with
            // null; a RuntimeException completes it exceptionally instead of escaping run(), so
            // callers waiting on the future always get an outcome for these two cases.
            case 2 -> {
                CameraSession outer = (CameraSession) target;
                WikiRepository surfaceConfig = (WikiRepository) value;
                Map<?, ?> sessionConfig = Collections.emptyMap();
                AccountAccessorStub completer = (AccountAccessorStub) callback;
                     
                try {
                    outer.handler.configure(surfaceConfig);
                    completer.set(null);
                } catch (RuntimeException exception) {
                    completer.setException(exception);
                }
            }
            // Type 3 does the same for a session wrapper's handler, with the same success and
            // failure handling.
            case 3 -> {
                SessionWrapper outer = (SessionWrapper) target;
                WikiRepository surfaceConfig = (WikiRepository) value;
                Map<?, ?> sessionConfig = Collections.emptyMap();
                AccountAccessorStub completer = (AccountAccessorStub) callback;
                     
                try {
                    outer.handler.configure(surfaceConfig);
                    completer.set(null);
                } catch (RuntimeException exception) {
                    completer.setException(exception);
                }
            }
            // Type 4 looks up the backend registered under the event's backend name. An unknown
            // name is logged and reported to the send callback as an IllegalArgumentException
            // instead of being thrown.
            case 4 -> {
                EventDispatcher outer = (EventDispatcher) target;
                TransportEvent transportEvent = (TransportEvent) value;
                SendCallback sendCallback = (SendCallback) extra;
                EventContext context = (EventContext) callback;
                     
                Logger logger = EventDispatcher.LOGGER;
                try {
                    TransportBackend transportBackend = outer.backendRegistry.get(transportEvent.backendName);
                    if (transportBackend == null) {
                        String errorMsg = "Transport backend '" + transportEvent.backendName + "' is not registered";
                        logger.warning(errorMsg);
                        sendCallback.onScheduled(new IllegalArgumentException(errorMsg));
                    } else {
                        // The backend is cast to TransportFactory, so any registered backend
                        // reaching this line must be one. Its decorated context is then stored
                        // through the event store in one transaction, using a type-4
                        // SurfaceViewHandler as the unit of work.
                        EventContext decorated = ((TransportFactory) transportBackend).decorate(context);
                        EventStore eventStore = outer.eventStore;
                        SurfaceViewHandler storeEventCallback = new SurfaceViewHandler(4, outer,
                                transportEvent, decorated);
	                    ((EventStoreWriter) eventStore).runInTransaction(storeEventCallback);
	                    // Null tells the callback the event was scheduled; this is reached only
	                    // after the transaction returns without throwing.
	                    sendCallback.onScheduled(null);
	                }
	            } catch (Exception exception) {
		            // Any exception from the lookup, decoration or transaction is logged with its
		            // message and handed to the same callback.
		            logger.warning("Error scheduling event " + exception.getMessage());
		            sendCallback.onScheduled(exception);
		        }
            }
            // Type 5 first cancels the request's work id on every scheduler in the target list,
            // then calls Schedulers.schedule with the same list, config and database. Each
            // scheduler therefore drops its entry for that id before the new schedule is made.
            case 5 -> {
                ScheduleRequest request = (ScheduleRequest) value;
		        ScheduleConfig scheduleConfig = (ScheduleConfig) extra;
		        WorkDatabase database = (WorkDatabase) callback;

                for (Scheduler scheduler : (List<Scheduler>) target) {
		            scheduler.cancel(request.workId);
		        }
                 
		        Schedulers.schedule(scheduleConfig, database, (List<Scheduler>) target);
            }
            // Type 6 runs once the texture view may release its surface: it completes and clears
            // any pending frame callback, then releases the surface.
            case 6 -> {
                TextureSurface outer = (TextureSurface) target;
                Surface inner = (Surface) value;
                SurfaceState state = (SurfaceState) extra;
                SurfaceRequest request = (SurfaceRequest) callback;
                DeferrableLogger.debug("TextureViewImpl", "Safe to release surface.");
                 
                SurfaceViewHandler handler = outer.frameCallback;
                // The frame callback may already be cleared, so completion runs at most once and
                // only when one is set.
                if (handler != null) {
                    handler.complete();
                    outer.frameCallback = null;
                }
                 
                inner.release();
                 
                // The pending state and request are cleared only if they are still the ones this
                // task was built with; a newer state or request set in the meantime is kept.
                if (outer.pendingState == state) {
		            outer.pendingState = null;
		        }
                 
		        if (outer.pendingRequest == request) {
		            outer.pendingRequest = null;
		        }
            }
            // Type 7 either processes the queued entry or, if the cancel flag is already set,
            // marks it skipped.
            case 7 -> {
                EventRepository outer = (EventRepository) target;
                AtomicBoolean cancelled = (AtomicBoolean) value;
                QueuedEntry entry = (QueuedEntry) extra;
                AtomicBoolean skipped = (AtomicBoolean) callback;
                     
                Object lock = outer.lock;
                         
                // The flag check and the processing happen under the repository's lock, so code
                // that sets the cancel flag while holding the same lock cannot interleave between
                // them.
                synchronized (lock) {
                    if (cancelled.get()) {
                        skipped.set(true);
                    } else {
	                    outer.process(entry);
	                }
	            }
            }
            case 8 -> {
                ControllerHost controllerStub = (ControllerHost) target;
                String mediaId = (String) value;
                Bundle extras = (Bundle) extra;
                ConnectionCallback connectionCallback = (ConnectionCallback) callback;
                    
                controllerStub.executor.execute(new DispatchTask(controllerStub, connectionCallback, mediaId, extras));
            }
            case 9 -> {
                ControllerHost controllerStub = (ControllerHost) target;
                PendingResult connectionState = (PendingConnection) value;
                ControllerRequest connectionArgs = (ControllerRequest) extra;
                ControllerInfo future = (ControllerInfo) callback;
                     
                ConnectionCallback connectionCallback;
                try {
                    connectionCallback = (ConnectionCallback) connectionState.get(0, TimeUnit.MILLISECONDS);
                    if (controllerStub.isTracked(future)) {
                        connectionArgs.handler.update(connectionArgs.argument, false);
                    }
                    connectionCallback.onResult(connectionArgs);
                } catch (CancellationException | ExecutionException | InterruptedException | TimeoutException exception) {
                    controllerStub.listener.onConnectionFailed(future);
                }
            }
            // Type 10 runs once per finished artwork load. The shared counter is incremented each
            // time, and only the run that brings it to the number of media items builds the queue.
            // For example, with three items the first two runs only count and the third builds the
            // whole queue. The futures list is indexed alongside the items list and must be at
            // least as long.
            case 10 -> {
                BitmapLoader outer = (BitmapLoader) target;
                AtomicInteger inner = (AtomicInteger) value;
                ArrayList field = (ArrayList) extra;
                ArrayList list = (ArrayList) callback;
                     
                if (inner.incrementAndGet() == field.size()) {
                    ArrayList<QueueItem> queue = new ArrayList<QueueItem>();
                         
                    for (int index = 0; index < list.size(); index += 1) {
                        ListenableFuture artworkData = (ListenableFuture) list.get(index);
                            
                        Bitmap bitmap = null; 
                             
                        // A null future means the item has no artwork. A failed or cancelled
                        // future is logged and leaves the bitmap null, so the item is still queued
                        // without an image.
                        if (artworkData != null) {
                            try {
                                bitmap = (Bitmap) FutureUtils.getResult(artworkData);
                            } catch (CancellationException | ExecutionException exception) {
			                    MediaLog.error("MediaSessionLegacyStub", "Failed to get bitmap", exception);
			                }
	                    }
                             
	                    MediaItem mediaItem = (MediaItem) field.get(index);
	                    // An empty media id is passed on as null.
	                    String mediaId = mediaItem.mediaId.equals("") ? null : mediaItem.mediaId;
	                    MediaMetadata metadata = mediaItem.mediaMetadata;
	                    Bundle extras = metadata.extras;
	                    CharSequence title = metadata.title;
	                    CharSequence subtitle = metadata.subtitle;
	                    AbstractCollection supportedCommands = metadata.supportedCommands;
	                    Integer mediaType = metadata.mediaType;
	                    Integer folderType = metadata.folderType;
	                    if (extras != null) {
	                        // Copied so the keys added below do not change the bundle held by the
	                        // item's metadata.
	                        extras = new Bundle(extras);
	                    }
	                    // A folder type of -1 counts as absent. For example, folder type -1 with a
	                    // null media type adds neither key and, if extras was null, leaves it
	                    // null.
	                    boolean hasFolderType = folderType != null && folderType.intValue() != -1;
	                    boolean hasMediaType = mediaType != null;
	                    if (hasFolderType || hasMediaType) {
	                        if (extras == null) {
	                            extras = new Bundle();
	                        }
	                        if (hasFolderType) {
	                            extras.putLong("android.media.extra.BT_FOLDER_TYPE", MediaConversions.toFolderType(folderType));
	                        }
	                        if (hasMediaType) {
	                            extras.putLong("androidx.media3.session.EXTRAS_KEY_MEDIA_TYPE_COMPAT", mediaType.intValue());
	                        }
	                    }
	                    // Supported commands must be non-null here; a non-empty collection is
	                    // copied into the extras as the browser action id list.
	                    if (!supportedCommands.isEmpty()) {
	                        if (extras == null) {
	                            extras = new Bundle();
	                        }
	                        extras.putStringArrayList("androidx.media.utils.extras.CUSTOM_BROWSER_ACTION_ID_LIST",
	                                new ArrayList<>(supportedCommands));
	                    }

	                    CharSequence displayTitle = metadata.displayTitle;
	                    CharSequence descriptionText;
	                    // Without a display title, the title, subtitle and description are filled
	                    // from the first three non-empty texts found in the preferred key order.
	                    // For example, if only two keys yield text, they become the title and
	                    // subtitle and the description stays null.
	                    if (displayTitle == null) {
	                        // Take the first three non-empty texts in the preferred key order.
	                        CharSequence[] texts = new CharSequence[3];
	                        int found = 0;
	                        int keyIndex = 0;
	                        // The scan stops after three texts or when the key order runs out;
	                        // keys outside the switch yield null and are skipped like empty text.
	                        while (found < 3 && keyIndex < CompatMetadata.PREFERRED_DESCRIPTION_ORDER.length) {
	                            String key = CompatMetadata.PREFERRED_DESCRIPTION_ORDER[keyIndex];
	                            keyIndex++;
	                            CharSequence text;
	                            switch (key) {
	                                case "android.media.metadata.ARTIST":
	                                    text = metadata.artist;
	                                    break;
	                                case "android.media.metadata.WRITER":
	                                    text = metadata.writer;
	                                    break;
	                                case "android.media.metadata.DISPLAY_SUBTITLE":
	                                    text = subtitle;
	                                    break;
	                                case "android.media.metadata.COMPOSER":
	                                    text = metadata.composer;
	                                    break;
	                                case "android.media.metadata.ALBUM":
	                                    text = metadata.albumTitle;
	                                    break;
	                                case "android.media.metadata.TITLE":
	                                    text = title;
	                                    break;
	                                case "android.media.metadata.ALBUM_ARTIST":
	                                    text = metadata.albumArtist;
	                                    break;
	                                default:
	                                    text = null;
	                                    break;
	                            }
	                            // TextUtils.isEmpty treats both null and zero-length text as
	                            // empty, so neither takes a slot.
	                            if (!TextUtils.isEmpty(text)) {
	                                texts[found] = text;
	                                found++;
	                            }
	                        }
	                        displayTitle = texts[0];
	                        subtitle = texts[1];
	                        descriptionText = texts[2];
	                    } else {
	                        // With a display title, the description comes straight from the
	                        // metadata and the plain title is kept in the extras under the compat
	                        // title key.
	                        descriptionText = metadata.description;
	                        if (extras == null) {
	                            extras = new Bundle();
	                        }
	                        extras.putCharSequence("androidx.media3.mediadescriptioncompat.title", title);
	                    }
	                    Uri artworkUri = metadata.artworkUri;
	                    Uri mediaUri = mediaItem.requestMetadata.mediaUri;
	                         
	                    MediaDescription description = new MediaDescription(mediaId, displayTitle, subtitle,
	                            descriptionText, bitmap, artworkUri, extras, mediaUri);
	                    // The queue id is the item's position in the list, so the first item gets
	                    // 0.
	                    long queueId = index == -1 ? -1L : index;
	                    QueueItem queueItem = new QueueItem(null, description, queueId);
	                    queue.add(queueItem);
	                }
                         
                    // The finished queue, in item order, is handed to the session through the
                    // helper held by the loader's stub.
                    QueueHelper queueHelper = (QueueHelper) outer.stub;
                    QueueHelper.setQueue(queueHelper.session, queue);
                }
            }
            // Type 11 stores the session's onConnect result in the shared reference and only then
            // signals completion, so a thread released by the signal can read the stored value.
            case 11 -> {
                ChannelSyncer outer = (ChannelSyncer) target;
                AtomicReference sub = (AtomicReference) value;
                ControllerHandle info = (ControllerHandle) extra;
                CompletionSignal completionSignal = (CompletionSignal) callback;
                     
                sub.set(outer.sessionImpl.onConnect(info));
                completionSignal.signal();
            }
            // Type 12 completes a media controller's connection. The controller is always told
            // either onConnected or onDisconnected, unless an error thrown after onConnected
            // succeeded escapes.
            case 12 -> {
                PluginMessage outer = (PluginMessage) target;
                ControllerHandle controllerProfile = (ControllerHandle) value;
                ConnectionState state = (ConnectionState) extra;
                ControllerCallback controllerStub = (ControllerCallback) callback;
                     
                EventRepository repository = outer.controllers;
                boolean connected = false;
                try {
                    // Removed from the pending set first, so the controller stops counting as
                    // pending however the connection ends.
                    outer.pendingControllers.remove(controllerProfile);
                         
                    // A released session disconnects the controller and stops; a RemoteException
                    // from that call is ignored.
                    if (state.isReleased()) {
                        try {
                            controllerStub.onDisconnected();
                        } catch (RemoteException exception) {
                        }
                        return;
                    }
                         
                    ControllerStub controller = (ControllerStub) controllerProfile.remote;
                    Checks.checkNotNull(controller);
                    IBinder binder = controller.callback.asBinder();
                    ConnectionResult result = state.onConnect(controllerProfile);
                    // A repeated connection request only logs a warning; the controller is still
                    // added again below.
                    if (repository.isConnected(controllerProfile)) {
                        MediaLog.warn("MediaSessionStub", "Controller " + controllerProfile + " has sent connection request multiple times");
                    }
                    repository.add(binder, controllerProfile, result.sessionCommands, result.playerCommands);
                         
                    ControllerRecord controllerInfo = repository.getRecord(controllerProfile);
                    // If no record exists after adding, the controller is disconnected and the
                    // connection stops.
                    if (controllerInfo == null) {
                        MediaLog.warn("MediaSessionStub", "Ignoring connection request from unknown controller info");
                        try {
		                    controllerStub.onDisconnected();
		                } catch (RemoteException exception) {
		                }
		                return;
	                }
                         
                    PlayerWrapper sessionInfo = state.playerWrapper;
                    PlayerState playerState = outer.prepareState(sessionInfo.snapshot());
                    MediaSession.Token tokenCompat = (MediaSession.Token) ((SessionTokenHolder) state.legacyStub.sessionCompat.impl).token.value;

                    // Non-null custom layout and button preferences from the connection result
                    // override the session's own; the other values come from the session state,
                    // player and token.
                    ConnectionPayload connectionInfo = new ConnectionPayload(
                        1007001300,
		                4,
		                outer,
		                state.sessionActivity,
		                result.customLayout != null ? result.customLayout : state.customLayout,
		                result.mediaButtonPreferences != null ? result.mediaButtonPreferences : state.mediaButtonPreferences,
		                state.commandButtons,
		                result.sessionCommands,
		                result.playerCommands,
		                sessionInfo.getAvailableCommands(),
		                new Bundle(state.token.impl.extras),
		                state.sessionExtras,
		                playerState,
		                tokenCompat
		            );
                         
                    // Release is checked again before sending; if the session is released by now,
                    // control falls through to the disconnect at the end.
                    if (!state.isReleased()) {
		                try {
		                    int controllerVersion = controllerInfo.nextSequence();
		                    Bundle bundle;
		                    // An in-process callback gets the payload wrapped in a binder with no
		                    // conversion; any other callback gets a bundle built for the
		                    // controller's version.
		                    if (controllerStub instanceof InProcessCallback) {
		                        bundle = new Bundle();
		                        bundle.putBinder(ConnectionPayload.BINDER_KEY, new PayloadBinder(connectionInfo));
		                    } else {
		                        bundle = connectionInfo.toBundle(controllerProfile.version);
		                    }
		                    controllerStub.onConnected(controllerVersion, bundle);
		                    // Set only after onConnected returns; a RemoteException leaves it
		                    // false, so the final disconnect runs.
		                    connected = true;
		                } catch (RemoteException exception) {
		                }
		            
		                // afterConnect runs on success except when the session is in legacy mode
		                // and ConnectionState.isTrusted accepts the controller.
		                boolean shouldNotify = connected && (!state.legacyMode || !ConnectionState.isTrusted(controllerProfile));
		            
		                if (shouldNotify) {
		                    state.callback.afterConnect(state.session, controllerProfile);
		                }
		            
		                if (connected) {
		                    return;
		                }
		            }
                } catch (Throwable throwable) {
                    // On any throwable the controller is disconnected if onConnected has not yet
                    // succeeded, then the throwable is rethrown.
                    if (!connected) {
                        try {
		                    controllerStub.onDisconnected();
		                } catch (RemoteException exception) {
		                }
                    }
                    throw throwable;
                }
                // Reached when the session was released at the second check or onConnected failed.
                try {
                    controllerStub.onDisconnected();
                } catch (RemoteException exception) {
                }
            }
            // Type 13 completes the result with null without running the consumer if the session
            // is released. Otherwise it runs the consumer on the future and completes with null,
            // or with whatever the consumer throws.
            case 13 -> {
                ConnectionState connectionState = (ConnectionState) target;
                PendingResult completer = (ResultCompleter) value;
                ThrowingConsumer accept = (ThrowingConsumer) extra;
                ListenableFuture param = (ListenableFuture) callback;
                
                if (connectionState.isReleased()) {
                    completer.set(null);
                } else {
                    try {
                    	accept.accept(param);
		                completer.set(null);
		            } catch (Throwable throwable) {
		                completer.setException(throwable);
		            }
		        }
            }
            // Type 14 dispatches the callbacks for the controller through the registry only while
            // the session is not released; otherwise it does nothing.
            case 14 -> {
                ConnectionState connectionState = (ConnectionState) target;
                CallbackRegistry registry = (CallbackRegistry) value;
                ControllerHandle controllerInfo = (ControllerHandle) extra;
                List callbacks = (List) callback;
                
                if (!connectionState.isReleased()) {
                    registry.dispatch(connectionState.playerWrapper, controllerInfo, callbacks);
                }
            }
            // Type 15 flushes and releases the audio track; the finally block runs even if either
            // call throws.
            case 15 -> {
                AudioTrack audioTrack = (AudioTrack) target;
                ReleaseCallback listener = (ReleaseCallback) value;
                Handler releaseEventHandler = (Handler) extra;
                ReleaseState releaseCallback = (ReleaseState) callback;
                     
                try {
                    audioTrack.flush();
                    audioTrack.release();
                } finally {
                    // The listener is posted only if one is set and the handler's looper thread is
                    // still alive.
                    if (listener != null && releaseEventHandler.getLooper().getThread().isAlive()) {
                        releaseEventHandler.post(new ReleaseRunnable(0, listener, releaseCallback));
                    }
                         
                    // The shared pending-release count is changed under the tracker's lock. When
                    // it reaches zero the shared executor is shut down and set to null. For
                    // example, with two releases pending, the first run leaves 1 and the second
                    // leaves 0 and shuts the executor down.
                    synchronized (ReleaseTracker.LOCK) {
                        ReleaseTracker.pendingCount -= 1;
		                if (ReleaseTracker.pendingCount == 0) {
		                    ReleaseTracker.executor.shutdown();
		                    ReleaseTracker.executor = null;
		                }
		            }
		        }
            }
            // Types 16, 17 and the default branch pass a camera capture event straight to the
            // dispatcher's capture callback; type 16 reports a completed capture.
            case 16 -> {
                CaptureDispatcher outer = (CaptureDispatcher) target;
                CameraCaptureSession session = (CameraCaptureSession) value;
                CaptureRequest request = (CaptureRequest) extra;
                   
                TotalCaptureResult totalCaptureResult = (TotalCaptureResult) callback;
                ((CameraCaptureSession.CaptureCallback) outer.callback).onCaptureCompleted(session, request, totalCaptureResult);
            }
            // Type 17 reports a partial result for a capture still in progress.
            case 17 -> {
                CaptureDispatcher outer = (CaptureDispatcher) target;
                CameraCaptureSession session = (CameraCaptureSession) value;
                CaptureRequest request = (CaptureRequest) extra;
                    
                CaptureResult partialResult = (CaptureResult) callback;
                ((CameraCaptureSession.CaptureCallback) outer.callback).onCaptureProgressed(session, request, partialResult);
            }
            // Every other type reports a capture failure.
            default -> {
                CaptureDispatcher outer = (CaptureDispatcher) target;
                CameraCaptureSession session = (CameraCaptureSession) value;
                CaptureRequest request = (CaptureRequest) extra;
                   
                CaptureFailure failure = (CaptureFailure) callback;
                ((CameraCaptureSession.CaptureCallback) outer.callback).onCaptureFailed(session, request, failure);
            }
        }
    }
}
