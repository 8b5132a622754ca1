package com.quaranix.messenger.android.feature.photo

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.model2.ImageSource
import com.quaranix.messenger.android.CoyoApplication
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The photo viewer: PhotoDetailActivity opened as the app's navigator opens it (openPhotoDetail: the image list and
 * the picked index) shows the picked image and pages through the images, its title counting the shown one.
 */
@RunWith(RobolectricTestRunner::class)
class PhotoDetailScreenTest {

    @Test
    fun thePickedImageShowsFirstAndTheTitleFollowsThePages() {
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        val images = (1..3).map { i ->
            val file = File(app.cacheDir, "photo$i.jpg").apply { writeBytes(ByteArray(16)) }
            ImageSource(localUri = file.path, downloadUrl = null, likes = null, isLoaded = false, originalMimeType = "image/jpg")
        }
        // As ActivityNavigator.openPhotoDetail builds its intent.
        val intent = Intent(app, PhotoDetailActivity::class.java).putExtras(Bundle().apply {
            putSerializable("imageList", ArrayList(images))
            putInt("selected_image_index", 1)
        })
        val activity = Robolectric.buildActivity(PhotoDetailActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(3, activity.binding.viewPager.adapter!!.itemCount)
        assertEquals(1, activity.binding.viewPager.currentItem)

        activity.binding.viewPager.currentItem = 2
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("3/3", activity.binding.toolbar.title.toString())
        activity.binding.viewPager.currentItem = 0
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("1/3", activity.binding.toolbar.title.toString())
    }
}
