/*
 * Routes each result to one action picked by kind, casting target and result to the types that
 * action needs, so a mismatched pair throws ClassCastException. Kind 0 turns an exposure event's
 * rotation into per-output transform updates. Kinds 1 and 2 record or publish an output Uri, and
 * kinds 3 to 5 handle surface release events. Kind 6 drives the capture screen from recording
 * events, and any other kind posts a Runnable on a RecyclerView.
 */
package app.camera.events

import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.view.Surface
import androidx.recyclerview.widget.RecyclerView
import app.tasks.ExposureEvent
import app.tasks.SurfaceEvent
import app.camera.encoder.VideoEncoder
import app.camera.logging.Logger
import app.camera.output.OutputSpec
import app.camera.util.MainThread
import app.camera.util.RotationMath
import app.camera.video.CaptureEvent
import app.camera.video.MediaStoreSink
import app.camera.video.RecordingFinalized
import app.camera.video.RecordingStarted
import app.camera.video.StateHolder
import app.camera.view.FrameReleaseNotifier
import app.concurrent.DynamicRange
import app.util.function.ResultConsumer
import com.quaranix.messenger.android.feature.home.stories.ui.creation.CameraActivity

// Consumer whose action is chosen by [kind]; [target] is the object the action works on.
class DispatchingConsumer(val target: Any?, val kind: Int) : ResultConsumer {

    override fun accept(result: Any?) {
        when (kind) {
            0 -> {
                val outputs = target as Map<*, *>
                val event = result as ExposureEvent
                for (entry in outputs.entries) {
                    // Each output's rotation is measured from its own spec. For example, event 90
                    // and spec 270 give -180, which is negated to 180 for a mirrored output and
                    // then passed to wrapDegrees.
                    var rotation = event.rotation - (entry.key as OutputSpec).rotation
                    if ((entry.key as OutputSpec).mirrored) {
                        rotation = -rotation
                    }
                    val normalized = RotationMath.wrapDegrees(rotation)
                    val transformTarget = entry.value as TransformTarget
                    MainThread.post(TransformUpdate(transformTarget, normalized, -1))
                }
            }
            1 -> (target as StateHolder).outputUri = result as Uri?
            2 -> {
                val sink = target as MediaStoreSink
                val uri = result as Uri
                // A Uri.EMPTY result sends no update. Otherwise, setting is_pending to 0 marks the
                // MediaStore entry as finished.
                if (uri != Uri.EMPTY) {
                    val values = ContentValues()
                    values.put("is_pending", 0)
                    sink.outputOptions.contentResolver.update(uri, values, null, null)
                }
            }
            3 -> {
                val host = target as PipelineHost
                val event = result as SurfaceEvent
                Logger.debug("VideoEncoderSession", "Surface can be closed: " + event.surface.hashCode())
                val surface = event.surface
                // Only the session's own surface finishes the session; any other one is released directly.
                if (surface === host.activeSurface as Surface?) {
                    // The field is cleared before the completer gets the encoder and cleanUp runs,
                    // so a later event for the same surface no longer matches.
                    host.activeSurface = null
                    (host.releaseCompleter as DynamicRange).update(host.encoder as VideoEncoder)
                    host.cleanUp()
                } else {
                    surface.release()
                }
            }
            4 -> {
                val notifier = target as FrameReleaseNotifier?
                result as SurfaceEvent
                Logger.debug("SurfaceViewImpl", "Safe to release surface.")
                // The result is only cast to check its type, and a null notifier leaves just the
                // log line.
                notifier?.notifyFrameAvailable()
            }
            5 -> (target as DynamicRange).update(result as SurfaceEvent)
            6 -> {
                val activity = target as CameraActivity
                val event = result as CaptureEvent
                if (event is RecordingStarted) {
                    val button = activity._binding.captureButton
                    button.setImageDrawable(activity.getDrawable(2131231078))
                    button.isEnabled = true
                } else if (event is RecordingFinalized) {
                    // A nonzero error closes and drops the recording but keeps the screen open. A
                    // zero error returns the output Uri under keyCameraCaptureData with result -1
                    // and finishes.
                    if (event.error != 0) {
                        activity.recording?.close()
                        activity.recording = null
                    } else {
                        val uri = event.results.outputUri
                        val intent = Intent()
                        intent.putExtra("keyCameraCaptureData", uri)
                        activity.setResult(-1, intent)
                        activity.finish()
                    }
                    // The button is reset and re-enabled on both outcomes, even after finish has
                    // been called.
                    val button = activity._binding.captureButton
                    button.setImageDrawable(activity.getDrawable(2131231079))
                    button.isEnabled = true
                }
            }
            else -> (target as RecyclerView).post(result as Runnable)
        }
    }
}
