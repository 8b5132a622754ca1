package app.camera

import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.quaranix.messenger.android.feature.home.stories.ui.creation.CameraActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The story camera opens on its controls in photo mode (no camera device can be had here, so the test stops at
 * the controls), asks for the camera and microphone, and a tap on the video tab switches the mode.
 */
@RunWith(RobolectricTestRunner::class)
class CameraScreenTest {

    private lateinit var camera: CameraActivity

    /**
     * CameraX's start-up never completes without a camera device; once its completer is collected, the future fails
     * and the screen's bind runs on whatever test's main looper comes next. It is cancelled and run out here instead.
     */
    @After
    fun endTheCameraStart() {
        camera.cameraFuture?.cancel(true)
        runCatching { shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun theCameraOpensOnItsControlsAndSwitchesToVideo() {
        camera = Robolectric.buildActivity(CameraActivity::class.java).create().get()
        val controls = camera._binding
        assertEquals(View.VISIBLE, controls.previewView.visibility)
        assertEquals(camera.photoMode, camera.captureMode)
        val asked = shadowOf(camera).lastRequestedPermission
        assertEquals(listOf(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO), asked.requestedPermissions.toList())

        controls.subtitleView.performClick()
        assertEquals(camera.videoMode, camera.captureMode)
        assertEquals(ApplicationProvider.getApplicationContext<android.content.Context>().getColor(com.quaranix.messenger.android.R.color.white),
            controls.subtitleView.currentTextColor)
    }
}
