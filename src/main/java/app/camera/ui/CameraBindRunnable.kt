/*
 * Binds CameraX use cases to the camera activity's lifecycle on the chosen camera, one capture
 * mode at a time. It waits on the future for the ProcessCameraProvider and builds a preview that
 * draws into the activity's preview view. Mode 0 pairs the preview with a photo use case; any
 * other mode pairs it with a video use case. The new use case is stored on the activity as
 * imageCapture2 or videoCapture2, where the button listener reads it when capturing. Binding
 * failures are logged and do not throw.
 */
package app.camera.ui

import android.util.Log
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.impl.ImageCaptureConfig
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.FallbackStrategy
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.VideoCapture
import com.quaranix.messenger.android.feature.home.stories.ui.creation.CameraActivity
import java.util.concurrent.Future

/**
 * The future must yield a ProcessCameraProvider, or the cast in run fails; mode 0 means photo and
 * every other value means video.
 */
class CameraBindRunnable(val future: Future<*>, val activity: CameraActivity, val cameraSelector: CameraSelector, val mode: Int):Runnable {

    override fun run() {


                when(mode) {

                    0 -> { // photo mode (unbind + bind image capture)
                        // get() blocks until the provider is ready, and this line sits outside the
                        // try, so a failed future or a wrong type propagates instead of being
                        // logged.
                        val cameraProvider = future.get() as ProcessCameraProvider
                        val preview = Preview.Builder().build()


                        preview?.setSurfaceProvider(activity._binding.previewView.surfaceProvider)


                        val imageCaptureBuilder = ImageCapture.Builder()


                        // Writing the option into the builder's mutable config turns flash on, so
                        // every photo taken through this use case fires the flash.
                        imageCaptureBuilder.mutableConfig.insertOption(
                            ImageCaptureConfig.OPTION_FLASH_MODE,
                            ImageCapture.FLASH_MODE_ON
                        )

                        // This replaces the use case from any earlier bind, so later takePicture
                        // calls go to the camera bound below.
                        activity.imageCapture2 = imageCaptureBuilder!!.build()


                        try {


                            // Must unbind the use-cases before rebinding them.
                            cameraProvider.unbindAll()

                            // Binding to the activity lets CameraX open and close the camera as
                            // the activity starts and stops.
                            cameraProvider.bindToLifecycle(
                                activity, cameraSelector, preview, activity.imageCapture2
                            )

                        } catch (exc: Exception) {
                            // Binding failures such as an unavailable camera are logged here;
                            // the preview stays empty.
                            Log.e("CameraBindRunnable", "Photo use case binding failed", exc)


                        }
                    }

                    else -> { // video mode (unbind + bind video capture)
                        val cameraProvider = future.get() as ProcessCameraProvider
                        val preview = Preview.Builder().build()

                        preview.setSurfaceProvider(activity._binding.previewView.surfaceProvider)

                        val quality = Quality.HD
                        // If the device can't record HD, the fallback picks the supported quality
                        // nearest SD, trying higher ones first.
                        val fallbackStrategy = FallbackStrategy.higherQualityOrLowerThan(Quality.SD)
                        val recorder = Recorder.Builder()
                            .setQualitySelector(QualitySelector.from(quality, fallbackStrategy))
                            .build()

                        // The listener prepares recordings on this use case's Recorder output.
                        activity.videoCapture2 = VideoCapture.withOutput(recorder)


                        try {


                            // Must unbind the use-cases before rebinding them.
                            cameraProvider.unbindAll()
                            // Only one capture use case is bound at a time, so unbindAll above
                            // drops the photo use case of the other mode.
                            cameraProvider.bindToLifecycle(
                                activity, cameraSelector, preview, activity.videoCapture2
                              )

                        } catch (exc: Exception) {
                            Log.e("CameraBindRunnable", "Video use case binding failed", exc)


                        }

                    }

                }

    }
}
