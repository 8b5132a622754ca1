/*
 * Shows a list of images in a horizontal pager under a half-transparent toolbar that displays the
 * position as "current/total", with a menu action that shares the current image. The image list,
 * start position and adapter come lazily from PhotoDetailExtrasProvider instances. onCreate copies
 * the list into the adapter, jumps to the start position and sets the first title. An empty list
 * makes the activity observe the view model's image data. Sharing an image that is not yet loaded
 * waits on the view model's share data.
 */
package com.quaranix.messenger.android.feature.photo

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import onboarding.BaseActivity
import app.callbacks.ScreenObserver as ActivityObserver
import app.callbacks.FileOpener
import app.callbacks.ObserverFunctionWrapper
import databinding.ActivityPhotoDetailBinding
import javax.inject.Inject
import app.photo.detail.PhotoDetailExtrasProvider
import app.model2.ImageSource
import photodetail.PhotoDetailActions
import app.photo.detail.PhotoDetailAdapter
import app.photo.detail.PhotoDetailAdapterFactory
import app.photo.detail.OnImageClickListener as PhotoDetailCallback
import app.photo.detail.PhotoDetailExtrasProvider as PhotoDetailInitializer
import app.photo.detail.PhotoDetailViewModel
import app.photo.detail.ViewPagerDispatcher as PhotoPageChangeCallback
import app.binding.viewBinding

class PhotoDetailActivity : BaseActivity(8), PhotoDetailCallback {
    val binding by viewBinding(ActivityPhotoDetailBinding::bind)
    private val viewModel: PhotoDetailViewModel by viewModels()
    /**
     * Cast to ArrayList wherever it is read, so the provider has to yield an ArrayList for those
     * casts to succeed.
     */
    private val images by lazy(PhotoDetailInitializer(this, 0))
    /**
     * Zero-based pager index, cast to Number at each use.
     */
    private val startPosition by lazy(PhotoDetailInitializer(this, 1))
    private val pagerAdapter by lazy(PhotoDetailInitializer(this, 2))

    @Inject
    lateinit var shareFetcher: FileOpener

    @Inject
    lateinit var pageChangeListener: PhotoDetailAdapterFactory

    /** The pager adapter's factory, which the injector sets as [pageChangeListener]. */
    val photoDetailsAdapterFactory get() = pageChangeListener

    /**
     * Takes a one-based position: with five images and position 3, the title reads "3/5". With
     * zero or one image the title is left as it is, so a single photo shows no counter.
     */
    fun updateTitle(position: Int) {
        if ((images as ArrayList<*>).size <= 1) {
            return
        }
        binding.toolbar.title = position.toString() + "/" + (images as ArrayList<*>).size
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The activity observes the view model's image data only when the list is empty.
        if ((images as ArrayList<*>).isEmpty()) {
            viewModel.imageData.observe(this, ObserverFunctionWrapper(15, PhotoDetailActions(this, 1)))
        }

        viewModel.statusData.observe(this, ActivityObserver(this, 9))

        val toolbar = binding.toolbar
        toolbar.setNavigationIcon(2131231036)
        toolbar.setNavigationOnClickListener { finish() }
        // An alpha of 127 out of 255 gives a roughly half-transparent black bar over the photo.
        val colorDrawable = ColorDrawable(android.graphics.Color.BLACK)
        colorDrawable.alpha = 127
        toolbar.background = colorDrawable
        toolbar.popupTheme = 2132017166

        // Set as the action bar after styling, so onCreateOptionsMenu inflates its menu into this
        // toolbar.
        setSupportActionBar(toolbar)
        supportActionBar?.show()

        binding.viewPager.adapter = pagerAdapter as PhotoDetailAdapter
        binding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.viewPager.registerOnPageChangeCallback(PhotoPageChangeCallback(this, 0))
        val adapter = pagerAdapter as PhotoDetailAdapter
        // Appends to the adapter's own list rather than replacing it, and notifyDataSetChanged
        // rebinds every page because no item range is given.
        adapter.images.addAll(images as ArrayList<ImageSource>)
        adapter.notifyDataSetChanged()
        // With start position 2, the pager opens on the third image and updateTitle gets 3, giving
        // "3/total".
        binding.viewPager.currentItem = (startPosition as Number).toInt()
        updateTitle((startPosition as Number).toInt() + 1)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(2131689486, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The item with this id starts a share; any other item goes to the base implementation.
        if (item.itemId == 2131363117) {
            val position = binding.viewPager.currentItem
            // A negative currentItem consumes the event without sharing.
            if (position < 0) {
                return true
            }

            // Reads from the activity's list rather than the adapter, relying on both holding the
            // same images in the same order.
            val image = (images as ArrayList<*>)[position] as ImageSource
            // A loaded image is shared at once. Otherwise the activity observes shareData, and in
            // both cases the event is consumed.
            if (image.isLoaded) {
                viewModel.shareImage(image)
                return true
            }

            viewModel.shareData.observe(this, ObserverFunctionWrapper(15, PhotoDetailActions(this, 0)))
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
