/*
 * Runs a CameraX capture screen. onCreate asks for camera and audio permission, gets the process
 * camera provider future and calls bindCamera, which queues a CameraBindRunnable on the main
 * executor to run once the provider is ready. bindCamera and switchCamera differ only in the flag
 * they pass to that runnable (NO_FLAGS or 1) and in which of the title and subtitle views they
 * color white. Five controls are wired to CameraButtonClickListener instances that receive this
 * activity and an integer code. The fields for capture mode, use cases and selector are public and
 * mutable. A captured media Uri string leaves through navigateToNextActivity as the activity
 * result.
 */
package com.quaranix.messenger.android.feature.home.stories.ui.creation

import androidx.camera.core.Preview
import androidx.camera.video.Recording
import androidx.camera.core.ImageCapture
import android.Manifest
import android.content.Intent
import android.net.Uri
import androidx.activity.viewModels
import androidx.camera.video.Recorder
import androidx.camera.video.VideoCapture
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.camera.core.CameraSelector
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import app.camera.ui.CameraBindRunnable
import app.camera.ui.CameraButtonClickListener
import com.quaranix.messenger.android.R
import app.databinding.PlayerControlsBinding2
import com.google.common.util.concurrent.ListenableFuture
import androidx.appcompat.app.AppCompatActivity
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class CameraActivity : AppCompatActivity(){



    /**
     * Inflated in onCreate; as a lateinit, reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var _binding : PlayerControlsBinding2

    val videoMode = "video"
    val photoMode = "photo"

    /**
     * Matched in onRequestPermissionsResult to decide whether to rebind the camera.
     */
    val REQUEST_CODE_PERMISSIONS = 1
    val REQUIRED_PERMISSIONS = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO
    )

    /**
     * Starts in photo mode and holds one of the two mode strings above.
     */
    var captureMode : String = photoMode

    var preview : Preview? = null
    var imageCapture : ImageCapture? = null
    var videoCapture : Recording? = null

    // The use cases that CameraBindRunnable binds last; the capture button takes its photo or video through them.
    var imageCapture2 : ImageCapture? = null
    var videoCapture2 : VideoCapture<Recorder>? = null

    // Holds the recorded video's Uri for the screens that the capture hands it on to.
    val sharedVm : CameraSharedViewModel by viewModels()

    /** Hands the captured media back to the screen that opened the camera (as its result) and closes. */
    fun navigateToNextActivity(uri: String) {
        // The string goes through Uri.parse and is returned under the extra key
        // "keyCameraCaptureData" with RESULT_OK.
        setResult(RESULT_OK, Intent().putExtra("keyCameraCaptureData", Uri.parse(uri)))
        finish()
    }


    lateinit var cameraExecutor: ExecutorService
    /**
     * Null until onCreate sets it, so the ?.let in bindCamera and switchCamera makes earlier calls
     * do nothing.
     */
    var cameraFuture: ListenableFuture<ProcessCameraProvider>? = null
    /**
     * The selector used at creation and after a permission grant; switchCamera takes its selector
     * as a parameter and never writes this field.
     */
    var cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

    /**
     * Colors the title white and the subtitle gray, the reverse of switchCamera, then binds with
     * NO_FLAGS.
     */
    fun bindCamera(cameraSelector: CameraSelector){
        _binding.titleView.setTextColor(getColor(R.color.white));
        _binding.subtitleView.setTextColor(getColor(R.color.coyo_gray_200));

        // Each call adds another listener; if the future has already completed, the runnable is
        // scheduled at once on the main executor.
        cameraFuture?.let { future ->
            future.addListener(CameraBindRunnable(future, this, cameraSelector, NO_FLAGS), ContextCompat.getMainExecutor(this))
        }
    }

    fun switchCamera(cameraSelector : CameraSelector){

        _binding.thirdButton.setImageDrawable(getDrawable(R.drawable.ic_rotate));
        _binding.titleView.setTextColor(getColor(R.color.coyo_gray_200));
        _binding.subtitleView.setTextColor(getColor(R.color.white));

        cameraFuture?.let { future ->
            future.addListener(CameraBindRunnable(future, this, cameraSelector, 1), ContextCompat.getMainExecutor(this))
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = PlayerControlsBinding2.inflate(layoutInflater)
        setContentView(_binding.root)


        // inialize camera provider
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(REQUIRED_PERMISSIONS, REQUEST_CODE_PERMISSIONS)
        }

        // Returns a future; the provider can only be used once it completes, which is why binding
        // goes through addListener.
        cameraFuture = ProcessCameraProvider.getInstance(this)

        // Single background thread for camera work, shut down in onDestroy.
        cameraExecutor = Executors.newSingleThreadExecutor()

        bindCamera(cameraSelector)

        // set listeners
        _binding.titleView.setOnClickListener(CameraButtonClickListener(this, 0))
        _binding.subtitleView.setOnClickListener(CameraButtonClickListener(this,1))
        _binding.thirdButton.setOnClickListener(CameraButtonClickListener(this,2))
        _binding.secondButton.setOnClickListener(CameraButtonClickListener(this,4))
        _binding.firstButton.setOnClickListener(CameraButtonClickListener(this,3))

    }



    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Checks the current CAMERA state rather than grantResults, so the camera is rebound even
        // if RECORD_AUDIO was denied.
        if (requestCode == REQUEST_CODE_PERMISSIONS &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            bindCamera(cameraSelector)
        }
    }

    companion object{
        const val NO_FLAGS = 0
    }


    override fun onDestroy() {
        super.onDestroy()
        // shutdown lets queued tasks finish but accepts no new ones.
        cameraExecutor.shutdown()
    }

}
