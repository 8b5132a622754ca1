/*
 * Writes three 16×9 PNG files into the cache directory, wraps them as ImageSource entries, and
 * starts PhotoDetailActivity on them at index 1. It then checks the pager, a double-tap zoom and
 * the toolbar counter. Decoding finishes off the main thread, so the await helper repeatedly idles
 * the main looper, forces a layout and polls until the page's ImageView holds a BitmapDrawable.
 * The pager's first child is treated as its inner RecyclerView, so view holders are looked up
 * there by adapter position.
 */
package com.quaranix.messenger.android.feature.photo

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.model2.ImageSource
import app.photo.detail.ImageViewHolder
import com.quaranix.messenger.android.CoyoApplication
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The photo viewer: PhotoDetailActivity opened as the app's navigator opens it (openPhotoDetail: the image list and
 * the picked index) shows the picked image, which a double tap zooms, and pages through the images, its title counting
 * the shown one.
 */
@RunWith(RobolectricTestRunner::class)
class PhotoDetailScreenTest {

    @Test
    fun thePickedImageShowsFirstAndTheTitleFollowsThePages() {
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        val images = (1..3).map { i ->
            val file = File(app.cacheDir, "photo$i.png").also { ImageIO.write(BufferedImage(16, 9, BufferedImage.TYPE_INT_RGB), "png", it) }
            ImageSource(localUri = file.path, downloadUrl = null, likes = null, isLoaded = false, originalMimeType = "image/png")
        }
        // As ActivityNavigator.openPhotoDetail builds its intent.
        val intent = Intent(app, PhotoDetailActivity::class.java).putExtras(Bundle().apply {
            // ArrayList is wrapped around the list because putSerializable takes a Serializable,
            // and Kotlin's read-only List type returned by map is not declared as one.
            putSerializable("imageList", ArrayList(images))
            putInt("selected_image_index", 1)
        })
        val activity = Robolectric.buildActivity(PhotoDetailActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(3, activity.binding.viewPager.adapter!!.itemCount)
        assertEquals(1, activity.binding.viewPager.currentItem)
        val photo = await {
            activity.window.decorView.run {
                // Each poll measures and lays out the decor view at an exact 1080×1920, so the
                // pager has a size and can create the page for position 1.
                measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                layout(0, 0, 1080, 1920)
            }
            ((activity.binding.viewPager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1) as ImageViewHolder?)
                ?.binding?.imageView?.takeIf { it.drawable is BitmapDrawable }
        }
        val t = SystemClock.uptimeMillis()
        // There are two down/up pairs at t, t+50, t+150 and t+200 ms, all at the point (500, 400).
        // Together they form two short taps 100 ms apart, a double tap, whose zoom the next line
        // sees as a scale above 1.
        listOf(t to MotionEvent.ACTION_DOWN, t + 50 to MotionEvent.ACTION_UP, t + 150 to MotionEvent.ACTION_DOWN, t + 200 to MotionEvent.ACTION_UP)
            .forEach { (time, action) -> photo.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 500f, 400f, 0)) }
        assertTrue(photo.scale > 1f)

        activity.binding.viewPager.currentItem = 2
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("3/3", activity.binding.toolbar.title.toString())
        activity.binding.viewPager.currentItem = 0
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("1/3", activity.binding.toolbar.title.toString())
    }

    /** Runs the main looper until [value] gives something (the images decode on other threads). */
    private fun <T> await(value: () -> T?): T {
        // Polls for up to 60 seconds at 25 ms steps, idling the main looper first so that posted
        // results land before value is read. A null keeps it waiting, and the first non-null
        // result returns at once.
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("nothing came within 60 s")
    }
}
