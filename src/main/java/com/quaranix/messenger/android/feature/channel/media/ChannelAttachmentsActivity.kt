/*
 * Shows a channel's image attachments in a three-column grid whose span sizes come from
 * AttachmentSpanSizeLookup, with emptyText registered as the list's empty view. The view model
 * drives the screen through LiveData: images fills the ImageListHolder adapter, titleState sets
 * the toolbar title, and closeEvent leaves the screen the same way the back button does. The
 * activity is the ImagePicker passed to the adapter, so a tapped image comes back through
 * showImages and opens the photo viewer at that position.
 */
package com.quaranix.messenger.android.feature.channel.media

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.channel.attachments.AttachmentSpanSizeLookup
import app.channel.attachments.ChannelAttachmentsViewModel
import app.channel.attachments.ImageListHolder
import onboarding.BaseActivity
import app.databinding.AppBarListBinding as ActivityChannelAttachmentsBinding
import com.quaranix.messenger.android.databinding.ViewDetailScreenToolbarBinding
import dagger.hilt.android.AndroidEntryPoint
import app.photo.detail.ImagePicker
import app.model2.ImageSource
import app.lifecycle2.UrlResolver
import coil.ImageLoader
import javax.inject.Inject
import app.binding.viewBinding

@AndroidEntryPoint
class ChannelAttachmentsActivity : BaseActivity(1), ImagePicker {

    val viewModel: ChannelAttachmentsViewModel by viewModels()

    private val binding by viewBinding(ActivityChannelAttachmentsBinding::inflate)
    private val toolBarBinding by viewBinding(ViewDetailScreenToolbarBinding::inflate)

    private val imageAdapter by lazy {
        ImageListHolder(this)
    }

    @Inject
    lateinit var urlResolver: UrlResolver

    @Inject
    lateinit var imageLoader: ImageLoader

    private val spanLayoutManager by lazy { GridLayoutManager(this@ChannelAttachmentsActivity, 3) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.apply {
            // The layout's binding expressions read this view model, and the lifecycle owner lets
            // them observe its LiveData.
            viewModel = this@ChannelAttachmentsActivity.viewModel
            lifecycleOwner = this@ChannelAttachmentsActivity
        }

        // The lookup is set on the grid before the grid is attached to the list, so the first
        // layout pass already uses it.
        spanLayoutManager.spanSizeLookup = AttachmentSpanSizeLookup(this)
        binding.recyclerView.apply {
            layoutManager = spanLayoutManager
            adapter = imageAdapter
            setEmptyView(binding.emptyText)
        }
        viewModel.images.observe(this) { imageAdapter.submitList(it) }

        // Inside this block, binding is the toolbar binding, which shadows the activity's screen
        // binding.
        toolBarBinding.let { binding ->
            viewModel.titleState.observe(this) { title ->
                binding.titleView.text = title
            }

            binding.backButton.setOnClickListener {
                onBackPressed()
            }
        }

        viewModel.closeEvent.observe(this) {
            onBackPressed()
        }
    }

    /**
     * The interface passes an untyped list; the cast to ImageSource is unchecked because of
     * generic erasure, so the elements are only treated as ImageSource when the photo viewer reads
     * them.
     */
    override fun showImages(position: Int, list: List<*>) {
        @Suppress("UNCHECKED_CAST")
        navigator.openPhotoDetail(position, list as List<ImageSource>)
    }
}
