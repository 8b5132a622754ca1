/*
 * Handles the camera screen's buttons, each listener built with an action code that fixes what a
 * click does. Mode buttons change the activity's captureMode and rebind the camera only when the
 * mode actually changes. The capture button either takes a photo or toggles a video recording, and
 * both paths pass the saved MediaStore Uri to navigateToNextActivity. The switch button flips
 * between the default back and front cameras and rebinds in the current mode. All state lives on
 * the activity: captureMode, cameraSelector, the bound use cases and the active recording.
 */
package app.camera.ui

import android.Manifest
import android.content.ContentValues
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import android.view.animation.AnimationUtils
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.video.MediaStoreOutputOptions
import androidx.camera.video.VideoRecordEvent
import androidx.core.content.ContextCompat
import androidx.core.util.Consumer
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.home.stories.ui.creation.CameraActivity
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Action codes: 0 photo mode, 1 video mode, 2 capture, 3 switch camera, and any other value closes
 * the screen.
 */
class CameraButtonClickListener(val activity: CameraActivity, val action: Int) :
    android.view.View.OnClickListener {

    override fun onClick(view: android.view.View?) {

        when (action) {
            0 -> // photo mode selected
                {
                // Repeated taps on the mode already active skip the rebind, so the running session
                // is not torn down.
                if (activity.captureMode != activity.photoMode) {
                    activity.bindCamera(activity.cameraSelector)
                }

                // captureMode is set after the rebind call, so it still holds the old mode while
                // bindCamera runs.
                activity.captureMode = activity.photoMode
            }
            ////////////  video mode selected
            1 -> {
                if (activity.captureMode != activity.videoMode) {
                    // Video mode rebinds through switchCamera, just as the switch-camera case does
                    // below.
                    activity.switchCamera(activity.cameraSelector)
                }

                activity.captureMode = activity.videoMode
            }

            ///////////////   capture button clicked
            2 -> {
                // Video mode
                if (activity.captureMode == activity.videoMode) {
                    // If no video use case has been bound yet, the tap does nothing.
                    activity.videoCapture2?.let { videoCapture2 ->

                        // disable the capture control while the recording state changes
                        activity._binding.rootLayout.isEnabled = false

                        // A non-null videoCapture holds the active Recording, so the same button
                        // stops a recording in progress or starts a new one.
                        if (activity.videoCapture != null) {
                            // Stop the current recording session.
                            activity.videoCapture!!.close()
                            // Clearing it marks that no recording is active, so the next tap
                            // starts one.
                            activity.videoCapture = null
                        } else {
                            // Create and start a new recording session.
                            val sdf = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US)
                            // Each capture is named by its second-precision timestamp, digits with
                            // one underscore.
                            val currentTimestamp = sdf.format(System.currentTimeMillis())

                            val values = ContentValues()
                            values.put(MediaStore.Video.Media.DISPLAY_NAME, "VID_${currentTimestamp}")
                            values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")

                            // The recording is written as a new row in the shared external video
                            // collection.
                            val mediaStoreOutputOptions = MediaStoreOutputOptions.Builder(
                                activity.contentResolver,
                                MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                            ).setContentValues(values).build()

                            var pendingRecording =
                                videoCapture2.output.prepareRecording(activity, mediaStoreOutputOptions)

                            // Audio is enabled only when RECORD_AUDIO is already granted; no
                            // permission is requested here.
                            val withAudio =
                                ContextCompat.checkSelfPermission(
                                    activity,
                                    Manifest.permission.RECORD_AUDIO
                                ) ==
                                    PackageManager.PERMISSION_GRANTED

                            if (withAudio) {
                                pendingRecording.withAudioEnabled()
                            }

                            // Events arrive on the main executor; only the Finalize event with a
                            // non-empty Uri is acted on, and all other events are ignored.
                            activity.videoCapture = pendingRecording.start(
                                ContextCompat.getMainExecutor(activity),
                                Consumer<VideoRecordEvent> { event ->
                                    if (event is VideoRecordEvent.Finalize && event.outputResults.outputUri != Uri.EMPTY) {
                                        // The Uri is published to the shared view model before
                                        // leaving the screen, so whatever observes
                                        // videoDestination sees it.
                                        activity.sharedVm.videoDestination.value =
                                            event.outputResults.outputUri

                                        activity.navigateToNextActivity(event.outputResults.outputUri.toString())
                                    }
                                }
                            )
                        }
                    }
                    // Photo mode
                } else
                    activity.imageCapture2?.let { imageCapture2 ->
                        val sdf = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US)
                        val currentTimestamp = sdf.format(System.currentTimeMillis())

                        val values = ContentValues()
                        // Photos get the IMG_ prefix and the same timestamp pattern as videos,
                        // stored as JPEG.
                        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_${currentTimestamp}")
                        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")

                        val contentResolver = activity.contentResolver
                        // Saving through the content resolver inserts a new row into the external
                        // images collection, and savedUri points to it.
                        val outputOptions =
                            ImageCapture.OutputFileOptions.Builder(
                                contentResolver,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                values
                            ).build()

                        // Saving runs on the activity's camera executor; a saved photo's Uri is handed
                        // back as the activity's result, as a recorded video's is; a failure is not reported.
                        imageCapture2.takePicture(
                            outputOptions, activity.cameraExecutor,
                            object : ImageCapture.OnImageSavedCallback {
                                override fun onError(exc: ImageCaptureException) {
                                }

                                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                                    // This callback runs on cameraExecutor rather than the main
                                    // thread.
                                    activity.navigateToNextActivity(output.savedUri.toString())
                                }
                            }
                        )
                    }
            }
            ///////////// switch camera clicked
            3 -> {
                // Spinning the switch button gives visual feedback while the camera rebinds.
                val rotation = AnimationUtils.loadAnimation(activity, R.anim.rotate_anim)
                activity._binding.firstButton.startAnimation(rotation)

                // toggle between the two default cameras
                if (activity.cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA) {
                    activity.cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA
                } else
                    activity.cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

                // Rebinding follows the current mode, so the new camera gets the same kind of
                // capture use case.
                if (activity.captureMode == activity.videoMode) {
                    activity.switchCamera(activity.cameraSelector)
                } else
                    activity.bindCamera(activity.cameraSelector)
            }

            ///////////// close camera clicked
            else -> {
                // Finishing the activity ends its lifecycle, which releases the use cases bound to
                // it.
                activity.finish()
            }
        }
    }
}
