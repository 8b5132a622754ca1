/*
 * Renders loading, value and error results from the file details screen onto its content binding.
 * Type 0 handles the FileDetails result: it fills the description, date, and preview or
 * attachment, sizes the comments container and passes the data to the comments fragment. Any other
 * type handles the Sender result and fills the header view with the author. In both, a loading
 * result shows a progress bar, and an error shows the error key, or a generic unknown error
 * string, as a message.
 */
package app.fileDetails.viewmodel

import analytics.BaseResult
import analytics.ResultWithKeyB as LoadingResult
import analytics.ProcessingException
import analytics.ValueResult
import android.view.View
import android.view.ViewGroup
import app.onboarding.ActionClickListener
import app.loader2.ChatNavigator.showMessage
import app.model2.Sender
import app.model2.TimelineItem
import utils.dpToPx
import android.text.format.DateUtils.isToday
import com.bumptech.glide.signature.ObjectKey
import com.bumptech.glide.RequestBuilder
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.databinding.ActivityFileDetailsViewContentBinding
import com.quaranix.messenger.android.feature.fileDetails.FileDetailsActivity
import com.quaranix.messenger.android.feature.home.news.CommentsFragment
import com.quaranix.messenger.android.io.persistence.data.FileDetails
import java.text.DateFormat
import java.util.Date
import java.util.Locale

internal class FileStateHandler(private val contentBinding: ActivityFileDetailsViewContentBinding, private val activity: FileDetailsActivity, private val type: Int) : (Any?) -> Unit {
    override fun invoke(state: Any?) {
        when (type) {
            0 -> {
                // Results other than value, loading or error leave the views as they are.
                val result = state as BaseResult<*>
                if (result is ValueResult) {
                    val data = result.value as FileDetails?
                    if (data != null) {
                        val description = data.description
                        contentBinding.descriptionText.text = description
                        // A null, empty or whitespace-only description hides both the text and its
                        // divider.
                        if (description == null || description.isBlank()) {
                            contentBinding.descriptionDivider.visibility = View.GONE
                            contentBinding.descriptionText.visibility = View.GONE
                        } else {
                            contentBinding.descriptionDivider.visibility = View.VISIBLE
                            contentBinding.descriptionText.visibility = View.VISIBLE
                        }
                        val canComment = data.permissions?.comment == true
                        val canLike = data.permissions?.like == true
                        val noSocialActions = !canComment && !canLike
                        val container = activity.binding.fileDetailsFragmentContainer
                        // Height rule: if comments are allowed, the container is MATCH_PARENT;
                        // with likes only, it is 88 dp for the social bar; with neither, it is 0,
                        // collapsing the container. For example, permissions comment=false and
                        // like=true yield dpToPx(88).
                        activity.binding.fileDetailsFragmentContainer.layoutParams.height = if (canComment) {
                            ViewGroup.LayoutParams.MATCH_PARENT
                        } else {
                            if (noSocialActions) {
                                0
                            } else {
                                dpToPx(88)
                            }
                        }
                        (activity.supportFragmentManager.findFragmentById(R.id.commentsFragment) as CommentsFragment?)?.binding?.socialComponents?.setCounts(
                            data.likeCountResponse?.count ?: 0,
                            data.commentCount ?: 0,
                            container
                        )
                        val ts = data.modified
                        val tf = DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault())
                        val df = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault())
                        // Files modified today show a short time and older ones a medium date,
                        // both in the default locale; ts is in epoch milliseconds, as isToday
                        // requires.
                        val text = if (isToday(ts)) {
                            tf.format(ts)
                        } else {
                            df.format(Date(ts))
                        }
                        contentBinding.dateText.text = text
                        val contentType = data.contentType
                        // Only content types starting with "image/" get the inline preview; any
                        // other or missing type falls back to the attachment icon and the document
                        // view built from toAttachment().
                        if (contentType != null) {
                            if (contentType.startsWith("image/")) {
                                contentBinding.imageView.visibility = View.VISIBLE
                                contentBinding.attachmentBinding.iconView.visibility = View.GONE
                                // Using the modified time as the Glide signature makes a changed
                                // file load fresh instead of reusing the cached image for the same
                                // path.
                                val request = activity.imageLoader.load(data.downloadPath).signature(ObjectKey(data.modified)) as RequestBuilder<*>
                                request.centerCrop().into(contentBinding.imageView)
                                contentBinding.imageView.setOnClickListener(ActionClickListener(28, activity, data))
                            } else {
                                contentBinding.imageView.visibility = View.GONE
                                contentBinding.attachmentBinding.iconView.visibility = View.VISIBLE
                                contentBinding.attachmentBinding.attachmentDocs.bindAttachment(
                                    data.toAttachment()
                                )
                            }
                        } else {
                            contentBinding.imageView.visibility = View.GONE
                            contentBinding.attachmentBinding.iconView.visibility = View.VISIBLE
                            contentBinding.attachmentBinding.attachmentDocs.bindAttachment(
                                data.toAttachment()
                            )
                        }
                        // The commentable target and social components are set only while a
                        // comments fragment is attached under R.id.commentsFragment.
                        val commentsFragment = activity.supportFragmentManager.findFragmentById(R.id.commentsFragment) as CommentsFragment?
                        if (commentsFragment != null) {
                            commentsFragment.commentable = data
                            FileDetailsActivity.bindSocialComponents(activity, data)
                        }
                    }
                    // A value result always ends loading, even when its data is null and none of
                    // the fields above were filled.
                    contentBinding.progressBar.visibility = View.GONE
                    contentBinding.contentLayout.visibility = View.VISIBLE
                } else if (result is LoadingResult) {
                    contentBinding.progressBar.visibility = View.VISIBLE
                    contentBinding.contentLayout.visibility = View.GONE
                } else if (result is ProcessingException) {
                    contentBinding.progressBar.visibility = View.GONE
                    contentBinding.contentLayout.visibility = View.VISIBLE
                    // An error keeps the content visible, so data already shown stays on screen;
                    // the key serves as the message text, with the generic string as fallback.
                    val unknownError = result.key ?: activity.getString(R.string.unknown_error)
                    showMessage(activity, unknownError)
                }
            }
            else -> {
                val result = state as BaseResult<*>
                if (result is ValueResult) {
                    // Shows the avatar icon in place of the header spinner, then binds a fresh
                    // TimelineItem carrying only the sender's creation time and author; activity
                    // is passed for both remaining parameters.
                    contentBinding.headerView.binding.avatarBinding.iconView.visibility = View.VISIBLE
                    contentBinding.headerView.binding.progressBar.visibility = View.GONE
                    contentBinding.headerView.bind(
                        TimelineItem().copy(
                            created = (result.value as Sender).created, author = (result.value as Sender).toSenderItemResponse()
                        ), activity, activity
                    )
                } else if (result is LoadingResult) {
                    // While the sender loads, the header spinner replaces the avatar icon.
                    contentBinding.headerView.binding.avatarBinding.iconView.visibility = View.GONE
                    contentBinding.headerView.binding.progressBar.visibility = View.VISIBLE
                } else if (result is ProcessingException) {
                    contentBinding.headerView.binding.avatarBinding.iconView.visibility = View.VISIBLE
                    contentBinding.headerView.binding.progressBar.visibility = View.GONE
                    // On failure, the avatar returns without any header data, and the error is
                    // reported the same way as for the file result.
                    val unknownError = result.key ?: activity.getString(R.string.unknown_error)
                    showMessage(activity, unknownError)
                }
            }
        }
    }
}
