/*
 * Runs one of ten background jobs chosen by what, and each branch casts arg1 and arg2 to the types
 * it expects, so a wrong or null argument throws at the cast. The jobs post a contact selection,
 * subscribe a STOMP client to a destination once, and settle a work spec after its worker
 * resolved, reporting whether it must be rescheduled. Others send a text over the STOMP web
 * socket, decode a bitmap from bytes or from a URI, write attachment upload rows, and start the
 * messaging-event service with a numeric result. No state is kept between calls beyond what the
 * passed objects hold.
 */
package app.messenger.tasks

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.WorkInfo
import app.messaging.AttachmentDaoWrapper
import app.logging.DebugLog
import app.model2.AttachmentFileUpload
import app.model2.AttachmentUpload
import app.model2.Contact
import app.model2.FileUpload
import app.stomp.StompConnection
import app.stomp.SubscriptionErrorHandler
import app.stomp.frame.StompFrame
import app.stomp.frame.StompHeader
import app.sync.StompConnectionProvider
import io.reactivex.rxjava3.core.Completable
import kotlinx.serialization.encodeToString
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap

/**
 * The return type is Any? because the branches return Unit, a Completable, a Boolean, a Bitmap,
 * DAO results or an Int.
 */
internal class SwitchCallable(private val what: Int,private val arg1: Any, private val arg2: Any?) : Callable<Any?> {
    override fun call(): Any? {
        when(what) {
            0 -> {
                val viewModel = arg1 as ContactsViewModel
                val contact = arg2 as Contact
                // postValue may be called off the main thread; observers get the state later on
                // the main thread, and the branch returns Unit.
                viewModel.contactsLiveData.postValue(ContactSelectedState(contact))
                return Unit
            }
            1 -> {
                val client = arg1 as StompConnection
                val request = arg2 as StompConnection.RequestInfo
                // A fresh id is made on every call, even when the request is already subscribed
                // and the id is thrown away.
                val topicId = UUID.randomUUID().toString()
                if (client.topics == null) {
                    client.topics = ConcurrentHashMap()
                }
                val subscription: Completable
                // Requests are matched by RequestInfo equality; a repeat gets an already completed
                // Completable and no SUBSCRIBE frame.
                if (client.topics!!.containsKey(request)) {
                    Log.d("e", "Attempted to subscribe to already-subscribed path!")
                    subscription = Completable.complete()
                } else {
                    // The id is stored before the frame is sent, so the map records the
                    // subscription even if sending later fails.
                    client.topics!!.put(request, topicId)
                    // The fixed headers come first, then the request's own headers are appended,
                    // not merged, so a duplicate name appears twice.
                    val headers = ArrayList<StompHeader>()
                    headers.add(StompHeader("id", topicId))
                    headers.add(StompHeader("destination", request.destination))
                    headers.add(StompHeader("ack", "auto"))
                    val extraHeaders = request.headers
                    if (extraHeaders != null) {
                        headers.addAll(extraHeaders)
                    }
                    val sent = client.send(StompFrame("SUBSCRIBE", null, headers))
                    // id.h_2 receives the send Completable together with a
                    // SubscriptionErrorHandler bound to this client and request, and its result is
                    // returned.
                    subscription = id.h_2(sent, SubscriptionErrorHandler(client, request), fd.b_2.c)
                }
                return subscription
            }
            2-> {
                val resolution = arg1 as c5.x_2
                val wrapper = arg2 as app.scheduling.C_2
                val workSpecId = wrapper.c
                val workSpecDao = wrapper.i
                val enqueued = WorkInfo.State.ENQUEUED
                // needsReschedule starts true and is cleared on each terminal path. result stays
                // false for the c5.u_2 branch, which never sets it.
                var needsReschedule = true
                var result = false
                // c5.v_2 carries the worker's result in a, c5.u_2 carries the value passed to
                // wrapper.d, and c5.w_2 carries a stop reason; any other subtype throws.
                if (resolution is c5.v_2) {
                    val workerResult = resolution.a
                    // The state is read before the progress row is deleted, and the delete happens
                    // whatever that state is.
                    val state = workSpecDao.m(workSpecId)
                    // drop the stored progress of the finished worker
                    val progressDao = wrapper.h.G()
                    val database = progressDao.i
                    database.assertNotSuspendingTransaction()
                    val deleteStatement = progressDao.D
                    // The shared statement is bound to the spec id and run inside a transaction.
                    // It is released in the outer finally even when the transaction throws.
                    val statement = deleteStatement.acquire()
                    statement.bindString(1, workSpecId)
                    try {
                        database.beginTransaction()
                        try {
                            statement.executeUpdateDelete()
                            database.setTransactionSuccessful()
                        } finally {
                            database.endTransaction()
                        }
                    } finally {
                        deleteStatement.release(statement)
                    }
                    // A missing state returns false, and RUNNING depends on the worker result. Any
                    // other unfinished state calls wrapper.b(-512) and returns true, while a
                    // finished state returns false.
                    if (state != null) {
                        if (state == WorkInfo.State.RUNNING) {
                            val workSpec = wrapper.a
                            val workDescription = wrapper.l_2
                            if (workerResult is ListenableWorker.Result.Success) {
                                Logger.get().f(app.scheduling.D_2.a, "Worker result SUCCESS for " + workDescription)
                                // When workSpec.c() holds, wrapper.c() runs instead of the success
                                // bookkeeping below.
                                if (workSpec.c()) {
                                    wrapper.c()
                                } else {
                                    // On success the spec is marked SUCCEEDED and its output data
                                    // stored, then each dependent is checked for unblocking.
                                    workSpecDao.x(WorkInfo.State.SUCCEEDED, workSpecId)
                                    val outputData = workerResult.outputData
                                    workSpecDao.w(workSpecId, outputData)
                                    val currentTimeMillis = System.currentTimeMillis()
                                    val dependencyDao = wrapper.j
                                    // All dependents unblocked in this pass share one timestamp;
                                    // dependents not in BLOCKED are skipped.
                                    for (dependentId in dependencyDao.p(workSpecId)) {
                                        if (workSpecDao.m(dependentId) == WorkInfo.State.BLOCKED) {
                                            // Yields 1 when the dependent has no prerequisite
                                            // whose state column is other than 2. For example,
                                            // prerequisites in states 2 and 0 give a count of 1,
                                            // so 0 comes back and the dependent stays blocked.
                                            val query = RoomSQLiteQuery.acquire(
                                                "SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)",
                                                1
                                            )
                                            query.bindString(1, dependentId)
                                            val dependencyDatabase = dependencyDao.i
                                            dependencyDatabase.assertNotSuspendingTransaction()
                                            val cursor = DBUtil.query(dependencyDatabase, query, false)
                                            val prerequisitesDone: Boolean
                                            try {
                                                // An empty cursor counts as not done.
                                                prerequisitesDone = cursor.moveToFirst() && cursor.getInt(0) != 0
                                            } finally {
                                                // Closed and released even when reading throws.
                                                cursor.close()
                                                query.release()
                                            }
                                            if (prerequisitesDone) {
                                                Logger.get().f(app.scheduling.D_2.a, "Setting status to enqueued for " + dependentId)
                                                workSpecDao.x(enqueued, dependentId)
                                                workSpecDao.v(currentTimeMillis, dependentId)
                                            }
                                        }
                                    }
                                }
                                // Success never asks for a reschedule.
                                needsReschedule = false
                            } else if (workerResult is ListenableWorker.Result.Retry) {
                                Logger.get().f(app.scheduling.D_2.a, "Worker result RETRY for " + workDescription)
                                // Retry leaves needsReschedule true, so this path returns true
                                // after wrapper.b(-256).
                                wrapper.b(-256)
                            } else {
                                Logger.get().f(app.scheduling.D_2.a, "Worker result FAILURE for " + workDescription)
                                if (workSpec.c()) {
                                    wrapper.c()
                                } else {
                                    // A null worker result is replaced with a plain Failure before
                                    // wrapper.d gets it.
                                    wrapper.d(workerResult ?: ListenableWorker.Result.Failure())
                                }
                                needsReschedule = false
                            }
                        } else if (!state.isFinished) {
                            wrapper.b(-512)
                        } else {
                            needsReschedule = false
                        }
                    } else {
                        needsReschedule = false
                    }
                    result = needsReschedule
                } else if (resolution is c5.u_2) {
                    // Returns false because result is never set on this path.
                    wrapper.d(resolution.a)
                } else {
                    if (resolution !is c5.w_2) {
                        throw NoWhenBranchMatchedException()
                    }
                    val stopReason = resolution.a
                    val state = workSpecDao.m(workSpecId)
                    // An unfinished spec is set back to ENQUEUED, its stop reason is recorded and
                    // p(-1L) is applied, returning true. A missing or finished spec only logs and
                    // returns false.
                    if (state != null && !state.isFinished) {
                        Logger.get().a(
                            app.scheduling.D_2.a,
                            "Status for " + workSpecId + " is " + state
                                    + "; not doing any work and rescheduling for later execution"
                        )
                        workSpecDao.x(enqueued, workSpecId)
                        workSpecDao.y(stopReason, workSpecId)
                        workSpecDao.p(-1L, workSpecId)
                    } else {
                        Logger.get().a(app.scheduling.D_2.a, "Status for " + workSpecId + " is " + state + " ; not doing any work")
                        needsReschedule = false
                    }
                    result = needsReschedule
                }
                return result
            }
            3-> {
                val provider = arg1 as StompConnectionProvider
                val message = arg2 as String
                // Without a connection the message is dropped after a log line; with a connection
                // but a null webSocket it is dropped silently. Both paths return Unit.
                if (!provider.isConnected) {
                    DebugLog.log("Websocket Connection missing for message delivery")
                } else {
                    DebugLog.log("Send STOMP message: " + message)
                    val webSocket = provider.webSocket
                    if (webSocket != null) {
                        // The message travels as a one-element JSON array, so the text hi is sent
                        // as ["hi"].
                        val text = provider.json.encodeToString(listOf(message))
                        webSocket.send(text)
                    }
                }
                return Unit
            }
            4-> {
                val loader = arg1 as j3.h_2
                val bytes = arg2 as ByteArray
                // The whole array is decoded, with loader.c passed as the third argument, the same
                // value case 5 calls maxSize.
                return k4.f_2.h(bytes, bytes.size, loader.c)
            }
            5-> {
                val loader = arg1 as j3.h_2
                val uri = arg2 as Uri
                val dataSource = loader.b.j()
                val maxSize = loader.c
                val source: j3.k
                val bitmap: Bitmap
                try {
                    val dataSpec = j3.j_2(uri, 1, null, Collections.EMPTY_MAP, 0L, -1L, null, 0)
                    source = dataSource as j3.k
                    source.a(dataSpec)
                    // The buffer doubles whenever it is full. For a 3000-byte source it grows from
                    // 1024 to 2048 to 4096, and reading stops when read returns -1.
                    var buffer = ByteArray(1024)
                    var length = 0
                    var read = 0
                    while (read != -1) {
                        if (length == buffer.size) {
                            buffer = Arrays.copyOf(buffer, buffer.size * 2)
                        }
                        read = source.read(buffer, length, buffer.size - length)
                        if (read != -1) {
                            length += read
                        }
                    }
                    // Trims to the bytes actually read, 3000 in that example, before decoding.
                    val data = Arrays.copyOf(buffer, length)
                    bitmap = k4.f_2.h(data, data.size, maxSize)
                } catch (e: Throwable) {
                    (dataSource as j3.k).close()
                    throw e
                }
                source.close()
                return bitmap
            }
            6-> {
                val wrapper = arg1 as AttachmentDaoWrapper
                val upload = arg2 as AttachmentFileUpload
                // The file upload row is written before the attachment, and only the attachment
                // upsert result is returned.
                wrapper.fileUploadDao.upsert(upload.fileUpload)
                return wrapper.attachmentDao.upsert(upload.attachment) as AttachmentUpload
            }
            7 -> {
                val wrapper = arg1 as AttachmentDaoWrapper
                val uploadId = arg2 as String
                // Both placeholder rows share uploadId, and the result of the file upload insert
                // is returned.
                wrapper.attachmentDao.insert(AttachmentUpload(uploadId, null, ""))
                return wrapper.fileUploadDao.insert(FileUpload(uploadId, "", null, null, 0L, 954))
            }
            8 -> {
                val wrapper = arg1 as AttachmentDaoWrapper
                val attachment = arg2 as AttachmentUpload
                return wrapper.attachmentDao.upsert(attachment) as AttachmentUpload
            }
            else -> {
                val context = arg1 as Context
                val intent = arg2 as Intent
                // The intent is queued on starter.I before the service start is attempted.
                val starter = jb.q_2.L()
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Starting service")
                }
                (starter.I as ArrayDeque<Intent>).offer(intent)
                val serviceIntent = Intent("com.google.firebase.MESSAGING_EVENT")
                // Limiting the intent to this app's package keeps service resolution within the
                // app.
                serviceIntent.setPackage(context.packageName)
                var className: String? = null
                // Locking starter means the class-name lookup and its cache in starter.e happen
                // once per starter; later calls reuse the cached name.
                synchronized(starter) {
                    val cachedName = starter.e as String?
                    if (cachedName != null) {
                        className = cachedName
                    } else {
                        val serviceInfo = context.packageManager.resolveService(serviceIntent, 0)?.serviceInfo
                        if (serviceInfo == null) {
                            Log.e(
                                "FirebaseMessaging",
                                "Failed to resolve target intent service, skipping classname enforcement"
                            )
                        } else if (context.packageName == serviceInfo.packageName && serviceInfo.name != null) {
                            // A leading dot means a name relative to the package, so package p
                            // with .S becomes p.S.
                            if (serviceInfo.name.startsWith(".")) {
                                starter.e = context.packageName + serviceInfo.name
                            } else {
                                starter.e = serviceInfo.name
                            }
                            className = starter.e as String?
                        } else {
                            // A service from another package, like an unresolved one, is not
                            // cached. The next call resolves again, and the intent is sent without
                            // a class name.
                            Log.e(
                                "FirebaseMessaging",
                                "Error resolving target intent service, skipping classname enforcement. Resolved service was: "
                                        + serviceInfo.packageName + "/" + serviceInfo.name
                            )
                        }
                    }
                }
                val resolvedName = className
                if (resolvedName != null) {
                    if (Log.isLoggable("FirebaseMessaging", 3)) {
                        Log.d("FirebaseMessaging", "Restricting intent to a specific service: " + resolvedName)
                    }
                    serviceIntent.setClassName(context.packageName, resolvedName)
                }
                var resultCode = -1
                try {
                    val name: ComponentName?
                    if (starter.Q(context)) {
                        name = jb.z_2.c(context, serviceIntent)
                    } else {
                        name = context.startService(serviceIntent)
                        Log.d("FirebaseMessaging", "Missing wake lock permission, service start may be delayed")
                    }
                    // Result codes: -1 when a service was started, 404 when none was found, 401 on
                    // SecurityException and 402 on IllegalStateException; other exceptions
                    // propagate.
                    if (name == null) {
                        Log.e("FirebaseMessaging", "Error while delivering the message: ServiceIntent not found.")
                        resultCode = 404
                    }
                } catch (e: SecurityException) {
                    Log.e("FirebaseMessaging", "Error while delivering the message to the serviceIntent", e)
                    resultCode = 401
                } catch (e: IllegalStateException) {
                    Log.e("FirebaseMessaging", "Failed to start service while in background: " + e)
                    resultCode = 402
                }
                return resultCode
            }
        }
    }
}
