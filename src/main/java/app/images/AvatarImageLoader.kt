/*
 * Builds Glide requests for avatars, covers, list images and sender files. Server paths go through
 * imageUrlFormatter.resolveUrl, and URLs get an imageSize query parameter through appendImageSize,
 * which never replaces a non-blank size already present. The show methods take nullable views and
 * return at once when imageView is null. Otherwise they load the image, or, when the URL is
 * missing, fill the view with a colour and show initials. Load failures go to
 * FallbackTextImageListener, RemoteFileImageListener or SilentImageListener depending on the
 * loader. cacheImageToFile names its entry through cacheFile and starts WorkForegroundTask on a
 * new thread when that file is missing.
 */
package app.images

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import app.deeplink.PreviewViewModel
import app.lifecycle2.ContactMatcher
import app.lifecycle2.DimensionUtils
import app.lifecycle2.PreviewUrlBuilder
import app.lifecycle2.UrlResolver
import app.model2.Contact
import app.sync.CapabilityCache
import app.transition.ImageTransitionFactory
import app.work.foreground.WorkForegroundTask
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.Key
import com.bumptech.glide.signature.ObjectKey
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.load.resource.gif.GifOptions
import com.bumptech.glide.request.RequestOptions
import timber.log.Timber
import java.io.File
import kotlin.concurrent.thread

class AvatarImageLoader(
    val imageUrlFormatter: UrlResolver,
    val attachmentsImageUrlFormatter: PreviewUrlBuilder,
    val glide: RequestManager,
    val contactUtils: ContactMatcher,
    val application: Context,
    previewManager: CapabilityCache,
    val viewmodel: PreviewViewModel,
) {
    /**
     * A null or blank url does nothing. Since the name comes from cacheFile, a new modified value
     * gives a new file and another task, while an existing file ends the call. The thread call
     * returns without waiting for the task.
     */
    fun cacheImageToFile(url: String?, queryId: String, cacheSubDir: String) {
        if (url != null && !url.isBlank()) {
            val contextWrapper = ContextWrapper(application)
            val cacheDir = File(contextWrapper.cacheDir, cacheSubDir)
            if (!cacheDir.exists()) {
                cacheDir.mkdirs()
            }
            val file = cacheFile(url, queryId, cacheSubDir)
            if (!file.exists()) {
                if (file.path.contains(queryId) && file.path.contains(cacheSubDir)) {
                    file.delete()
                }
                thread { WorkForegroundTask(this, url, queryId, cacheSubDir, 2).invoke() }
            }
        }
    }

    /**
     * Example: url "/a.jpg?modified=42", contactId "c7" and cacheSubDir "avatars" give
     * <cacheDir>/avatars/c7-42.jpg. A url with no modified parameter puts the text null into the
     * name, because Kotlin templates print null, so all such urls for one contact map to one file.
     */
    fun cacheFile(url: String?, contactId: String, cacheSubDir: String?): File {
        val modified = Uri.parse(url.orEmpty()).getQueryParameter("modified")
        val filename = "$cacheSubDir${File.separator}$contactId-$modified.jpg"
        return File(ContextWrapper(application).cacheDir, filename)
    }

    /**
     * Example: "/a.png" with "M" gives the resolved uri plus imageSize=M; the following "L" call
     * then finds a size and returns the uri unchanged.
     */
    fun buildImageUri(url: String, imageSize: String): Uri {
        return if (imageSize.isEmpty()) {
            Uri.parse(imageUrlFormatter.resolveUrl(url))
        } else {
            val imageUri = Uri.parse(imageUrlFormatter.resolveUrl(url))
            appendImageSize(appendImageSize(imageUri, imageSize), "L")
        }
    }

    /**
     * The drawable itself is the model, cached with DiskCacheStrategy.DATA; the show methods use
     * it for the colour fill behind initials.
     */
    fun loadColorDrawable(drawable: ColorDrawable): RequestBuilder<Drawable> =
        glide.`as`(Drawable::class.java).load(drawable).apply(
            RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA)
        )

    fun loadLocalFile(path: String): RequestBuilder<Drawable> =
        glide.load("file://$path")

    fun showContact(contact: Contact, imageView: ImageView?, fallbackTextView: TextView?) {
        showContactImage(
            avatar = contact.avatar,
            color = contact.color,
            displayNameInitials = contact.displayNameInitials,
            imageView = imageView,
            fallbackTextView = fallbackTextView,
        )
    }

    /** A group channel's avatar: the group icon, with no initials. */
    fun showGroupAvatar(imageView: ImageView?, fallbackTextView: TextView?) {
        fallbackTextView?.setVisibility(View.GONE)
        imageView?.setImageResource(com.quaranix.messenger.android.R.drawable.ic_group_avatar)
    }

    /** A sender's avatar at [url], or its [initials] over its [color] when it has none. */
    fun showAvatarByInitials(url: String?, initials: String?, color: String?, imageView: ImageView?, fallbackTextView: TextView?) =
        showContactImage(url, color, initials ?: "", imageView, fallbackTextView)

    /** An image of the server (a cover, a teaser) at [url]. */
    fun load(url: String): RequestBuilder<Drawable> = loadAvatar(url)

    /**
     * A null or blank avatar selects the fallback: upper-cased initials in fallbackTextView and a
     * circle-cropped colour fill. Otherwise the fallback view is hidden and the old bitmap is
     * cleared, so the view holds no earlier image while the request runs.
     */
    fun showContactImage(
        avatar: String?,
        color: String?,
        displayNameInitials: String,
        imageView: ImageView?,
        fallbackTextView: TextView?,
    ) {
        if (imageView == null) return
        // DST keeps the destination pixels, so any image tint set on the view has no visible
        // effect.
        imageView.setImageTintMode(PorterDuff.Mode.DST)
        if (avatar.isNullOrBlank()) {
            fallbackTextView?.apply {
                text = displayNameInitials.uppercase()
                setVisibility(View.VISIBLE)
            }
            val contactContext = contactUtils.context
            // Fall back to the default colour when the value is missing or invalid
            val resolvedColor = try {
                // Null and empty go straight to the resource colour; a value parseColor rejects,
                // such as "#12", throws IllegalArgumentException and is caught below.
                if (TextUtils.isEmpty(color)) contactContext.getColor(2131099863) else Color.parseColor(color)
            } catch (e: IllegalArgumentException) {
                contactContext.getColor(2131099863)
            }
            loadColorDrawable(ColorDrawable(resolvedColor))
                .apply(RequestOptions().centerCrop().circleCrop())
                .into(imageView)
            return
        }
        fallbackTextView?.setVisibility(View.GONE)
        imageView.setImageBitmap(null)
        // A path containing the fixed package string is read from disk through loadLocalFile. Any
        // other value gets imageSize=M, with the L call then changing nothing, and goes through
        // loadUrl.
        val request = if (avatar.contains("com.quaranix.emotion.engage.android")) {
            loadLocalFile(avatar)
        } else {
            loadUrl(appendImageSize(appendImageSize(Uri.parse(avatar), "M"), "L").toString())
        }
        request
            .apply(RequestOptions().centerCrop().circleCrop())
            .transition(DrawableTransitionOptions.with(ImageTransitionFactory()))
            .into(imageView)
    }

    /**
     * With no cover, imageView turns INVISIBLE (it keeps its layout space) and initials turn
     * VISIBLE; with a cover the two views swap first.
     */
    fun showContactPhoto(contact: Contact, imageView: ImageView?, initials: View?) {
        if (imageView == null) return
        val cover = contact.cover
        if (cover.isNullOrBlank()) {
            imageView.setVisibility(View.INVISIBLE)
            if (initials != null) {
                initials.setVisibility(View.VISIBLE)
            }
            return
        }
        imageView.setVisibility(View.VISIBLE)
        initials?.setVisibility(View.INVISIBLE)
        loadListImage(cover, "XL").into(imageView)
        // A remote cover gets imageSize=XL, is resolved, and has GIF animation off and an error
        // drawable; a local cover goes to loadLocalFile as is.
        val request = if (cover.contains("com.quaranix.emotion.engage.android")) {
            loadLocalFile(cover)
        } else {
            val resolvedUrl = imageUrlFormatter.resolveUrl(
                appendImageSize(appendImageSize(Uri.parse(cover), "XL"), "L").toString()
            )
            val builder = glide.load(resolvedUrl).transition(DrawableTransitionOptions.with(ImageTransitionFactory()))
            builder.set(GifOptions.DISABLE_ANIMATION, true).apply(RequestOptions().error(2131231497))
        }
        imageView.setImageBitmap(null)
        // Both branches get centerCrop and the shared transition here.
        request.apply(RequestOptions().centerCrop()).transition(DrawableTransitionOptions.with(ImageTransitionFactory())).into(imageView)
    }

    /**
     * Uses Glide.with(application) rather than the injected glide, so the request follows the
     * application's lifecycle.
     */
    fun loadPlaceholder(url: String): RequestBuilder<Drawable> =
        Glide.with(application)
            .load(url)
            .transition(DrawableTransitionOptions.with(ImageTransitionFactory()))
            .apply(
                RequestOptions()
                    .placeholder(2131231192),
            )

    /**
     * GIF decoding without disk caching. buildImageUri resolves url and adds imageSize only when
     * it is non-empty.
     */
    fun loadUri(url: String, imageSize: String): RequestBuilder<GifDrawable> {
        val builder = glide.asGif()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
        // load(Uri) also applies the theme and signature that android.resource uris need.
        return builder.load(buildImageUri(url, imageSize))
    }

    /** A download of [url] into Glide's disk cache, handing back the cached file. */
    fun downloadFile(url: String): RequestBuilder<java.io.File> = glide.downloadOnly().load(url)

    /**
     * One drawable serves as both placeholder and error, and nothing is written to the disk cache.
     */
    fun loadAvatar(url: String): RequestBuilder<Drawable> =
        (glide.load(imageUrlFormatter.resolveUrl(url))
            .transition(DrawableTransitionOptions.with(ImageTransitionFactory()))
            .diskCacheStrategy(DiskCacheStrategy.NONE))
            .apply(
                RequestOptions()
                    .placeholder(2131231192)
                    .error(2131231192),
            )

    /**
     * ARGB_8888 is set for both the bitmap and GIF decoders, with no disk caching;
     * SilentImageListener absorbs failures.
     */
    fun loadListImage(url: String, imageSize: String): RequestBuilder<Bitmap> {
        val options = glide.asBitmap()
        val decodeFormat = DecodeFormat.PREFER_ARGB_8888
        val builder = options.set(Downsampler.DECODE_FORMAT, decodeFormat).set(GifOptions.DECODE_FORMAT, decodeFormat)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
        return builder.load(buildImageUri(url, imageSize))
            .addListener(SilentImageListener())
    }

    /**
     * A sender's image file ([fileId], such as an article's teaser image, [fileName] on the server)
     * loaded while [lifecycleOwner] lives, told apart in the cache by [signature].
     */
    fun loadFile(fileId: String, senderId: String, fileName: String?, lifecycleOwner: LifecycleOwner, signature: Key): RequestBuilder<Drawable> =
        loadWithListener("/web/senders/$senderId/documents/$fileId?type=L", senderId, fileId, lifecycleOwner, null).signature(signature)

    /** The cache key of the image file [fileId]. */
    fun fileSignature(fileId: String): Key = ObjectKey(fileId)

    /**
     * Resolved and styled like loadAvatar, but a failure goes to RemoteFileImageListener. That
     * listener can ask viewmodel for a preview of fileId or load fallbackRequest into the same
     * target. loadFile always passes a null fallbackRequest.
     */
    fun loadWithListener(
        url: String,
        senderId: String,
        fileId: String?,
        lifecycleOwner: LifecycleOwner,
        fallbackRequest: RequestBuilder<Drawable>?,
    ): RequestBuilder<Drawable> =
        (glide.load(imageUrlFormatter.resolveUrl(url))
            .transition(DrawableTransitionOptions.with(ImageTransitionFactory()))
            .diskCacheStrategy(DiskCacheStrategy.NONE))
            .apply(
                RequestOptions()
                    .placeholder(2131231192)
                    .error(2131231192),
            )
            .listener(RemoteFileImageListener(fileId, viewmodel, senderId, lifecycleOwner, fallbackRequest))

    /** The timeline's create-item card: the user's avatar at [url], or the first letter of [name] when there is none. */
    fun loadGroupImage(imageView: ImageView?, url: String?, name: String?) =
        showAvatar(url, name?.take(1), null, imageView, null)

    /** [showAvatar] under the name that the page and profile headers call. */
    fun loadAvatar(avatar: String?, initials: String?, color: String?, imageView: ImageView?, fallbackTextView: TextView?) =
        showAvatar(avatar, initials, color, imageView, fallbackTextView)

    /**
     * Uses isNullOrEmpty, unlike showContactImage's isNullOrBlank, so a whitespace-only avatar
     * goes to loadUrl. Both paths center-crop and round the corners by 4dp, converted with
     * DimensionUtils.dpToPx. Initials are not upper-cased here. Without an avatar they are shown
     * at once; with one, FallbackTextImageListener shows them only if the load fails.
     */
    fun showAvatar(
        avatar: String?,
        initials: String?,
        color: String?,
        imageView: ImageView?,
        fallbackTextView: TextView?,
    ) {
        if (imageView == null) return
        imageView.setImageTintMode(PorterDuff.Mode.DST)
        if (avatar.isNullOrEmpty()) {
            val contactContext = contactUtils.context
            // Fall back to the default colour when the value is missing or invalid
            val resolvedColor = try {
                if (TextUtils.isEmpty(color)) contactContext.getColor(2131099863) else Color.parseColor(color)
            } catch (e: IllegalArgumentException) {
                contactContext.getColor(2131099863)
            }
            loadColorDrawable(ColorDrawable(resolvedColor))
                .transform(CenterCrop(), RoundedCorners(DimensionUtils.dpToPx(imageView.context, 4)))
                .into(imageView)
            fallbackTextView?.apply {
                setVisibility(View.VISIBLE)
                setText(initials)
            }
            return
        }
        loadUrl(avatar)
            .transform(CenterCrop(), RoundedCorners(DimensionUtils.dpToPx(imageView.context, 4)))
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .addListener(FallbackTextImageListener(imageView, fallbackTextView, initials))
            .into(imageView)
    }

    /**
     * GIF animation is turned off, and one drawable serves as both placeholder and error.
     */
    fun loadUrl(url: String): RequestBuilder<Drawable> {
        val request = glide.load(imageUrlFormatter.resolveUrl(url))
            .transition(DrawableTransitionOptions.with(ImageTransitionFactory()))
            .set(GifOptions.DISABLE_ANIMATION, true)
        return request.apply(
            RequestOptions()
                .placeholder(2131231267)
                .error(2131231267),
        )
    }

    /**
     * Blocks on submit().get(), which Glide rejects on the main thread. Any exception, that one
     * included, is logged and turned into null. An empty url returns null without a request.
     */
    fun loadBitmap(url: String): Bitmap? {
        if (url.isEmpty()) {
            return null
        }
        return try {
            glide.asBitmap().load(url).submit().get()
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    companion object {
        @JvmStatic
        fun appendImageSize(uri: Uri, imageSize: String): Uri {
            if (!uri.getQueryParameter("imageSize").isNullOrBlank()) {
                return uri
            }
            return uri.buildUpon().appendQueryParameter("imageSize", imageSize).build()
        }
    }
}
