/*
 * Shows a file's details with a comments fragment in a bottom sheet. onCreate loads the file into
 * FileDetailsViewModel on first creation only. On every creation it then wires the comments
 * fragment found at R.id.commentsFragment and observes the view model's fileDetails, actionEvents,
 * likeCount and fileName with handlers that update the bindings. bindSocialComponents pushes a
 * loaded file's permissions and counts into that fragment's social controls, and a back press
 * first collapses a full-height expanded sheet.
 */
package com.quaranix.messenger.android.feature.fileDetails

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import app.onboarding.ActionClickListener
import onboarding.BaseActivity
import app.onboarding.OnBoardingClickListener
import app.callbacks.LambdaDispatcher2
import app.callbacks.ObserverFunctionWrapper
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.home.news.CommentsFragment
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.persistence.data.FileDetails
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.fileDetails.viewmodel.CommentCountListener
import app.fileDetails.viewmodel.ExtrasReader
import app.fileDetails.viewmodel.FileActionClickListener
import app.fileDetails.viewmodel.FileDetailsBindingFunction
import app.fileDetails.viewmodel.FileDetailsContentBindingFunction
import app.fileDetails.viewmodel.FileDetailsViewModel
import app.fileDetails.viewmodel.FileLongClickListener
import app.fileDetails.viewmodel.FileStateHandler
import app.fileDetails.viewmodel.SheetStateListener
import app.fileDetails.viewmodel.ToolbarBindFunction
import app.images.AvatarImageLoader
import app.model2.Sender
import options.DocumentTarget
import options.MoreOptionItem
import analytics.BaseResult
import social.SocialBindingCallback
import app.chat.AppPreferences
import app.timeline2.ClickSender
import app.timeline2.MoreOptionListener
import app.chat.ui.ViewUtils
import app.binding.viewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

class FileDetailsActivity : BaseActivity(18), ClickSender, MoreOptionListener {

  lateinit var viewModelFactory: AvatarImageLoader
  lateinit var sharedPrefs2: AppPreferences
  /**
   * Read through ExtrasReader on first access, which onCreate makes only after super.onCreate, and
   * then handed to loadFile.
   */
  val fileData by lazy(ExtrasReader(this, 0))
  /** The stored preferences, under the name the file's like and reaction listeners read them. */
  val sharedPrefsStorage: AppPreferences get() = appPreferences
  /** The feature switches, under the name the file's like listener reads them. */
  val settings get() = featureManager
  /** Loads the file's image preview (FileStateHandler). */
  val imageLoader: RequestManager by lazy { Glide.with(this) }

  /**
   * Scoped by viewModels(), so it outlives configuration changes; that is why onCreate calls
   * loadFile only when there is no saved state.
   */
  val viewModel: FileDetailsViewModel by viewModels()
  private val extrasFlag by lazy(ExtrasReader(this, 1))
  val binding by viewBinding(this, FileDetailsBindingFunction.BINDER)
  private val toolbarBinding by viewBinding(this, ToolbarBindFunction)
  private val detailContentBinding by viewBinding(this, FileDetailsContentBindingFunction.BINDER)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Opening comments from the intent happens only on first creation, not when the activity is
    // recreated with the same intent.
    if (savedInstanceState == null && intent.getBooleanExtra("openSubComment", false)) {

      val commendId = intent.getStringExtra("mainCommentId")
      navigator2.openComments(commendId, false, true)
    }

    val context = this

    if (savedInstanceState == null) {
      toolbarBinding.titleView.text = resources.getString(2131952040)
      toolbarBinding.backButton.setOnClickListener(OnBoardingClickListener(context, 19))
      // The nullable cast and safe calls mean that without the fragment or its binding,
      // subscribing is just not suppressed.
      val fragment = context.supportFragmentManager.findFragmentById(R.id.commentsFragment) as CommentsFragment?
      fragment?.binding?.socialComponents?.setSubscribingSuppressed(true)
      detailContentBinding.avatarBinding.scrollView.flag = extrasFlag
      val fileInfo = fileData
      viewModel.loadFile(fileInfo)
    }

    (supportFragmentManager.findFragmentById(R.id.commentsFragment) as CommentsFragment).commentCountListener =
      CommentCountListener(
        context,
        1
      )
    // These observers use this activity as lifecycle owner, so they are dropped when it is
    // destroyed and must be registered again on every creation, unlike the load above. The comment
    // count listener set just before uses a non-null cast, so the layout must contain the comments
    // fragment or onCreate throws.
    viewModel.fileDetails.observe(context, ObserverFunctionWrapper(27, FileStateHandler(detailContentBinding, context, 0)))
    viewModel.actionEvents.observe(context, ObserverFunctionWrapper(27, FileStateHandler(detailContentBinding, context, 1)))
    // The sheet is shown, and its social controls get a click listener, only when social features
    // are on; the like, share and like-count listeners below are set in either case.
    binding.contentFrame.visibility = if (viewModel.featureManager.isSocialEnabled()) View.VISIBLE else View.GONE
    if (viewModel.featureManager.isSocialEnabled()) {
      val fileDetailsFragment = context.supportFragmentManager.findFragmentById(R.id.commentsFragment) as CommentsFragment?
      val chatInputBinding = fileDetailsFragment?.binding
      chatInputBinding?.socialComponents?.setOnClickListener(ActionClickListener(29, context, chatInputBinding))
    }
    (context.supportFragmentManager.findFragmentById(R.id.commentsFragment) as CommentsFragment?)?.binding?.socialComponents?.apply {
      setOnLikeClickListener(FileActionClickListener(this, context, 0))
      setOnShareClickListener(FileActionClickListener(this, context, 1))
      setOnLikeCountListener(FileLongClickListener(0, context, this))
    }
    // BottomSheetBehavior.from throws IllegalArgumentException unless contentFrame sits in a
    // CoordinatorLayout with a bottom sheet behavior; the sheet listener gets the fragment
    // binding, which may be null.
    val sheetBehavior = BottomSheetBehavior.from(binding.contentFrame)
    val fragment = context.supportFragmentManager.findFragmentById(R.id.commentsFragment) as CommentsFragment?
    val inputBinding = fragment?.binding

    sheetBehavior.addBottomSheetCallback(SheetStateListener(0, context, inputBinding))
    inputBinding?.socialComponents?.setShareAllowed(false)
    viewModel.likeCount.observe(context, ObserverFunctionWrapper(27, LambdaDispatcher2(28, context, inputBinding)))
    viewModel.fileName.observe(context, ObserverFunctionWrapper(27, CommentCountListener(context, 0)))
  }

  override fun onBackPressed() {
    val sheetBehavior = BottomSheetBehavior.from(binding.contentFrame)
    // Example: a sheet expanded to MATCH_PARENT height covers the screen, so back only collapses
    // it; any other state, or an expanded sheet with a fixed height, resets the comment input and
    // falls through to the default back handling.
    if (sheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED && binding.contentFrame.layoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT) {
      sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    } else {
        val fragmentManager = supportFragmentManager
        // This non-null cast throws if the comments fragment is missing.
        val fileDetailsFragment = fragmentManager.findFragmentById(R.id.commentsFragment) as CommentsFragment
        fileDetailsFragment.resetInput()
        super.onBackPressed()
      }
  }

  override fun onEditSelected(moreOptionItem: MoreOptionItem) {
  }

  override fun onSecondaryAction(moreOptionItem: MoreOptionItem) {
    // This uses only the current value, so if the file has not loaded yet (a null result or a null
    // value), the secondary action does nothing.
    val baseResult = viewModel.fileDetails.value as BaseResult<*>?
    val fileDetails = baseResult?.value as FileDetails?


    if (fileDetails != null) {
      val target = DocumentTarget(fileDetails.id, fileDetails.senderId, fileDetails.name)
      ViewUtils.open(this, navigator2.buildDocumentUrl(target))
    }
  }

  override fun onDeleteSelected(moreOptionItem: MoreOptionItem) {

  }


  override fun onSenderClicked(sender: Sender) {
    navigator2.openBelroRel(sender)
  }

  override fun onPinSelected(moreOptionItem: MoreOptionItem) {

  }

  companion object {

    /**
     * Does nothing when the comments fragment is absent. Missing permissions count as denied, so a
     * file with null permissions gets neither commenting nor liking. A passed likeCount takes
     * precedence over the file's own likeCountResponse, and a null commentCount shows as 0. Inside
     * run, this is the fragment, which SocialBindingCallback receives together with the activity
     * and the file.
     */
    fun bindSocialComponents(activity: FileDetailsActivity, fileDetails: FileDetails, likeCount: LikeCountResponse? = null) {
      val context = activity
      val fragment = context.supportFragmentManager.findFragmentById(R.id.commentsFragment) as CommentsFragment?
      fragment?.run {
        binding.socialComponents.bind(
          fileDetails.permissions?.comment ?: false,
          fileDetails.permissions?.like ?: false,
          likeCount ?: fileDetails.likeCountResponse,
          fileDetails.commentCount ?: 0,
          binding,
          sharedPrefsStorage.socialReactions,
          SocialBindingCallback(2, this, context, fileDetails)
        )
      }
    }
  }
}
