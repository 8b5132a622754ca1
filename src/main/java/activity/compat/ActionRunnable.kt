package activity.compat

import app.a11y.collection.AccessibilityCollectionInfo
import android.content.Intent
import android.content.IntentSender
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.os.RemoteException
import android.util.Pair
import camera.CameraHolder
import device.DeviceHolder
import events.DispatchItem
import events.DispatchListener
import futures.ListenableTask
import listeners.ControllerCallback
import media.CallbackRegistration
import media.Checks
import media.MediaLog
import media.Task
import playback.SessionCallbackHolder
import requests.RequestInfo
import requests.RequestOwner
import requests.ResponseInfo
import session.RemoteControllerStub
import session.SessionResult
import source.SessionInfo
import transfer.CallbackOwner
import transfer.SocketCallbacks
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.ExecutionException

/**
 * Runs one of several deferred callbacks, chosen by [kind].
 */
class ActionRunnable private constructor(
    val kind: Int,
    val target: Any,
    val code: Int,
    val payload: Any
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val activityResultRegistry = target as ResultRegistry
                val activityResult = (payload as AccessibilityCollectionInfo).info
                val key = activityResultRegistry.requestCodeToKey[code]
                if (key != null) {
                    val callbackAndContract = activityResultRegistry.keyToCallback[key]
                    val callback = callbackAndContract?.callback
                    if (callback == null) {
                        activityResultRegistry.pendingCallbacks.remove(key)
                        activityResultRegistry.pendingResults[key] = activityResult
                    } else if (activityResultRegistry.launchedKeys.remove(key)) {
                        callback.onResult(activityResult)
                    }
                }

            }
            1 -> {
                val activityResultRegistry = target as ResultRegistry
                val exception = payload as IntentSender.SendIntentException
                val intent = Intent()
                    .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception)
                activityResultRegistry.dispatchResult(code, 0, intent)
            }
            2 -> {
                val callbacks = target as CopyOnWriteArraySet<CallbackRegistration>
                val task = payload as Task
                val iterator = callbacks.iterator()
                while (iterator.hasNext()) {
                    val callback = iterator.next()
                    if (!callback.cancelled) {
                        if (code != -1) {
                            callback.session.notifyChildRendererEnabled(code)
                        }
                        callback.notified = true
                        task.invoke(callback.listener)
                    }
                }
            }
            3 -> {
                val stub = target as RemoteControllerStub
                val future = payload as ListenableTask<*>
                val sessionResult = try {
                    Checks.checkNotNull(future.get() as SessionResult?, "SessionResult must not be null")
                } catch (throwable: Throwable) {
                    when (throwable) {
                        is CancellationException -> {
                            MediaLog.warn("MCImplBase", "Session operation cancelled", throwable)
                            SessionResult(1)
                        }
                        is ExecutionException -> {
                            MediaLog.warn("MCImplBase", "Session operation failed", throwable)
                            SessionResult(-1)
                        }
                        is InterruptedException -> {
                            MediaLog.warn("MCImplBase", "Session operation failed", throwable)
                            SessionResult(-1)
                        }
                        else -> throw throwable
                    }
                }
                val iMediaController = stub.controller
                if (iMediaController != null) {
                    try {
                        iMediaController.sendResult(stub.controllerStub, code, sessionResult.toBundle())
                    } catch (remoteException: RemoteException) {
                        MediaLog.error("MCImplBase", "Error in sending")
                    }
                }
            }
            4 -> {
                val callbackHolder = target as SessionCallbackHolder
                val pair = payload as Pair<*, *>
                (callbackHolder.listenerHolder.listener as ControllerCallback).notifyBackgroundError(pair.first as Int?, pair.second as SessionInfo?, code)
            }
            5 -> {
                val dispatchItem = target as DispatchItem
                val index = dispatchItem.index
                val info = dispatchItem.info
                (payload as DispatchListener).dispatch(index, info, code)

            }
            6 -> ((target as CallbackOwner).callbacks as SocketCallbacks).gotSocketEvent(code, payload)
            7 -> (target as RequestOwner).onRequest(code, payload as RequestInfo)
            8 -> (target as RequestOwner).onResponse(code, payload as ResponseInfo)
            9 -> ((target as CameraHolder).callback as CameraCaptureSession.CaptureCallback).onCaptureSequenceAborted(payload as CameraCaptureSession, code)
            else -> ((target as DeviceHolder).callback as CameraDevice.StateCallback).onError(payload as CameraDevice, code)
        }
    }

    constructor(target: Any, code: Int, payload: Any, arg: Int) : this(arg, target, code, payload)
    constructor(target: Any, payload: Any, code: Int, arg: Int) : this(arg, target, code, payload)

}
