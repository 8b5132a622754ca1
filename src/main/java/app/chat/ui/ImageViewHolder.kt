/*
 * Shows an image or GIF attachment inside a chat bubble, with its layout inflated straight into
 * messageBubble. Setting attachment sizes the image from the attachment's dimensions.
 * previewStatus switches between a spinning progress bar, the finished image and a failure hint.
 * preview loads a drawable through Glide, cropped and with corners that follow the bubble's top
 * radii.
 */
package app.chat.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.ProgressBar
import app.databinding.AttachmentImageBinding
import app.images.AvatarImageLoader
import app.lifecycle2.toDp
import app.model2.Attachment
import app.sync.SocketState
import app.sync.TransientState
import app.model2.Contact
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.quaranix.messenger.android.views.AttachmentInfoView
import com.google.android.material.textview.MaterialTextView
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class ImageViewHolder(
  context: Context, onAvatarClicked: (Contact?) -> Unit,
  private val onGifPreviewClicked: (Attachment) -> Unit,
  imageLoader: AvatarImageLoader

) : ChatBubbleMessageView(
  context,
  onAvatarClicked,
  {},
  imageLoader
) {

  // Passing true attaches the inflated views to messageBubble, so they are part of the bubble from
  // construction on.
  private val binding3 = AttachmentImageBinding.inflate(
    LayoutInflater.from(context),
    messageBubble,
    true
  )

  var attachmentImage: ImageView = binding3.attachmentImage
  var gifPlayButton: View = binding3.gifPlayButton
  private val previewFailedHint: MaterialTextView = binding3.previewFailedHint
  private val previewProgress: ProgressBar = binding3.previewProgress
  var attachmentInfo: AttachmentInfoView = binding3.attachmentInfo

  init {

    gifPlayButton.setOnClickListener {
      // Reads attachment at click time, so the listener always sends the attachment set most
      // recently.
      onGifPreviewClicked(attachment)
    }
  }

  var previewStatus: PreviewState = PreviewState.PROCESSING
    set(value) {
      field = value

      val progress = previewProgress
      val failedHint = previewFailedHint

      when (value) {
        PreviewState.PROCESSING -> {
          failedHint.visibility = View.GONE
          // Entering PROCESSING resets the image to the bubble placeholder before the spinner
          // starts.
          preview = placeHolder
          progress.visibility = View.VISIBLE
          // Transient state asks the framework to keep this view while it animates; both other
          // states clear it.
          progress.setHasTransientState(true)
          // One full turn around the bar's own centre each second, repeating until clearAnimation
          // in SUCCESS or FAILED.
          val rotation = RotateAnimation(
            0f,
            360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
          )
          rotation.duration = 1000
          rotation.repeatCount = Animation.INFINITE
          progress.startAnimation(rotation)
        }
        PreviewState.SUCCESS -> {
          failedHint.visibility = View.GONE
          progress.setHasTransientState(false)
          progress.visibility = View.GONE
          progress.clearAnimation()
        }
        PreviewState.FAILED -> {
          // GIF attachments never show the failure hint; only the spinner is removed.
          if (!attachment.isGif)
            failedHint.visibility = View.VISIBLE
          progress.setHasTransientState(false)
          progress.visibility = View.GONE
          progress.clearAnimation()
        }
      }
    }

  var attachment: Attachment = Attachment.EMPTY
    set(value) {
      previewFailedHint.visibility = View.GONE

      attachmentInfo.attachment = value

      val width = value.width
      val height = value.height

      // For example, a 1000x500 image on a 1080 px-wide screen gives maxWidth 756, ratio 2 and a
      // desired height of 378 px, which is then clamped to 48–480 dp.
      if (width != null && height != null) {
        val maxWidth = context.getScreenWidth() * 0.7
        val ratio: Float = width.toFloat() / height.toFloat()
        val desiredHeight = (maxWidth / ratio).toInt()
        val minHeight = 48.toDp()
        val maxHeight = 480.toDp()
        val actualHeight = desiredHeight.coerceIn(minHeight..maxHeight)
        binding3.attachmentImage.layoutParams.height = actualHeight
      } else {
        // Without both dimensions the image gets a fixed height of 230 dp.
        binding3.attachmentImage.layoutParams.height = 230.toDp()
      }
      field = value
    }

  var fileTransferStatus: SocketState = TransientState.INSTANCE_A
    set(value) {
      binding3.attachmentInfo.fileTransferStatus = value
      field = value
    }

  var preview: Drawable? = null
    set(value) {
      // The Glide load is posted to run later, while field is stored at once, so preview can read
      // back the new value before it is drawn.
      post {
        if (placeHolder !== value) {
          messageBubble.background = placeHolder
          buildBubbleDecorations(false).apply {
            Glide.with(attachmentImage)
              .load(value)
              .transform(this)
              .into(attachmentImage)
          }
        }
      }
      field = value
    }

  fun buildBubbleDecorations(
    withAvatarTransparency: Boolean,
  ): MultiTransformation<Bitmap> {
    // This cast needs the bubble background to be a RoundedGradientDrawable; the preview setter
    // sets it to placeHolder first.
    val (tl, tr) = (messageBubble.background as RoundedGradientDrawable).let {
      it.topLeftRadius to it.topRightRadius
    }
    val decorations = mutableListOf<Transformation<Bitmap>>()
    // Transformations run in list order, so the bitmap is cropped to fill the view before its
    // corners are rounded.
    decorations += CenterCrop()
    decorations += RoundedCornersTransformation(
      tl.toInt(),
      0,
      RoundedCornersTransformation.CornerType.TOP_LEFT,
    )
    decorations += RoundedCornersTransformation(
      tr.toInt(),
      0,
      RoundedCornersTransformation.CornerType.TOP_RIGHT,
    )
    // The bottom corners are rounded only on request; the preview setter passes false, so its
    // bottom edge stays square.
    if (withAvatarTransparency) {
      val (bl, br) = (messageBubble.background as RoundedGradientDrawable).let {
        it.bottomLeftRadius to it.bottomRightRadius
      }
      decorations += RoundedCornersTransformation(
        bl.toInt(),
        0,
        RoundedCornersTransformation.CornerType.BOTTOM_LEFT,
      )
      decorations += RoundedCornersTransformation(
        br.toInt(),
        0,
        RoundedCornersTransformation.CornerType.BOTTOM_RIGHT,
      )
    }

    return MultiTransformation(decorations)
  }

  // Calls createBubbleDrawable on every read, so the result follows the current alignment,
  // beginningOf and endOf.
  val placeHolder: RoundedGradientDrawable
    get() = createBubbleDrawable(
      this,
      alignment,
      beginningOf,
      endOf,
      2131100535
    )
}
