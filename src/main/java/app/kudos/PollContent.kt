/*
 * Compose screens for writing a kudos or a poll post. PollHeaderContent reads the view model's
 * state and decides whether posting is allowed. It then lays out a top bar (KudosSheet), a bottom
 * row of uploads and pickers (FileUploadsRow) and the form body between them. The kudos form shows
 * recipient chips, a type or category picker and a live KudosCard preview, which draws a header
 * image, an avatar row and the Markwon-rendered message. User actions go to
 * TimelineCreateViewModel methods such as selectTheme, selectCategory, updatePollOption and
 * addFiles, and the changed state recomposes these views. KudosEventHandler reacts to the post's
 * result, and once postCreatedState is true the hosting activity finishes with RESULT_OK.
 */
package app.kudos

import android.Manifest
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.AddCircle
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.List
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import app.model2.FileUpload
import app.model2.Sender
import app.hideKeyboard
import avatar.UserAvatar
import coil.ImageLoader
import coil.compose.AsyncImage
import com.quaranix.messenger.android.io.model.UploadState
import com.quaranix.messenger.android.io.model.receive.ImageUrls
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import app.belrorel.SenderItem
import model.response.KudosCategory
import domain.TimelineItem
import events.kudosErrorMessages
import io.noties.markwon.Markwon
import app.callbacks.TextCallback
import app.autocomplete.ContactAutoCompleter
import theme.AppTypography
import theme.BodyTextStyle
import app.timeline2.ClickSender
import timeline.CreatePostMode
import analytics.TranslationRepository
import app.model3.CurrentUserState
import app.model3.ErrorResult
import app.model3.LoadingState
import app.model3.SuccessState
import app.lifecycle2.UrlResolver

/**
 * Bordered, clickable row of an icon and a label, all tinted with one colour resource; every
 * parameter except onClick and text has a default, so most callers pass only those two.
 */
@Composable
fun RemoveContactRow(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    text: String,
    iconRes: Int = 2131231277,
    iconSize: Dp = 24.dp,
    padding: PaddingValues = PaddingValues(horizontal = 8.dp, vertical = 4.dp),
    textStyle: TextStyle = LocalTextStyle.current,
) {
    // Read during composition so the click lambda can close the soft keyboard; it is null when no
    // controller is available, hence the safe call in the click handler.
    val keyboardController = LocalSoftwareKeyboardController.current
    Row(
        modifier = modifier
            .border(1.dp, colorResource(2131099675), RoundedCornerShape(4.dp))
            .padding(padding)
            .clickable {
                // The keyboard is hidden before onClick runs, so a tap dismisses any open keyboard
                // even if onClick does nothing with it.
                keyboardController?.hide()
                onClick()
            },
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The content description stays "Remove Contact" whatever icon or text the caller passes.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = "Remove Contact",
            modifier = Modifier.size(iconSize),
            tint = colorResource(2131099675),
        )
        Text(text = text, modifier = Modifier, color = colorResource(2131099675), style = textStyle)
    }
}

/**
 * Draws senders' avatars in centred, overlapping rows of up to five inside a box whose maximum
 * height comes from heightState, which KudosCard fills with its own measured height; with no
 * senders a single default image is drawn instead.
 */
@Composable
fun SenderAvatarRow(
    senders: List<Sender>?,
    imageLoader: ImageLoader,
    imageUrlFormatter: UrlResolver,
    onClickTimelineItemAuthor: ClickSender,
    heightState: MutableIntState,
    showMore: Boolean,
) {
    // In preview mode only the first four senders are shown, the rest is summarised as "+N"
    val visibleCount = if (showMore) 4 else senders?.size ?: 0
    // take on a null list stays null, so visibleSenders is null exactly when senders is; a list
    // shorter than visibleCount is kept whole.
    val visibleSenders = senders?.take(visibleCount)
    // Example: ten senders with showMore true give visibleCount 4 and hiddenCount 6, shown as
    // "+6"; with showMore false visibleCount equals the size, so hiddenCount is 0 and no counter
    // appears.
    val hiddenCount = (senders?.size ?: 0) - visibleCount
    // heightState holds pixels written by the card's onSizeChanged; converting through the current
    // density turns it into the dp cap used by heightIn below.
    val maxHeight = with(LocalDensity.current) { heightState.intValue.toDp() }
    Box(
        modifier = Modifier.fillMaxWidth().heightIn(min = 56.dp, max = maxHeight),
        contentAlignment = Alignment.Center,
    ) {
        // The negative spacing makes successive rows of avatars overlap by 8 dp, matching the
        // overlap between avatars within a row.
        Column(
            modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy((-8).dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // isNullOrEmpty covers both a null list and an empty one, so either case shows the
            // single fallback image.
            if (visibleSenders.isNullOrEmpty()) {
                Image(
                    painter = painterResource(2131231205),
                    contentDescription = "Header Image",
                    modifier = Modifier.size(59.dp).clip(CircleShape).border(3.dp, Color.White, CircleShape),
                    contentScale = ContentScale.Crop,
                )
            } else {
                // chunked(5) splits into rows of at most five: twelve senders with showMore false
                // give rows of 5, 5 and 2; with showMore true at most four are visible, so there
                // is one row.
                visibleSenders.chunked(5).forEach { rowSenders ->
                    Row(horizontalArrangement = Arrangement.spacedBy((-8).dp)) {
                        // Every avatar circle is clickable on its own and passes its sender to
                        // onClickTimelineItemAuthor.
                        rowSenders.forEach { sender ->
                            Box(
                                modifier = Modifier
                                    .size(59.dp)
                                    .clip(CircleShape)
                                    .border(3.dp, Color.White, CircleShape)
                                    .clickable { onClickTimelineItemAuthor.invoke(sender) },
                            ) {
                                val avatar = sender.imageUrls.avatar
                                // Three cases reach UserAvatar: a null avatar passes null, a blank
                                // one passes an empty string without calling the resolver, and any
                                // other value is resolved by imageUrlFormatter.
                                val url = if (avatar != null) {
                                    if (avatar.isBlank()) "" else imageUrlFormatter.resolveUrl(avatar)
                                } else {
                                    null
                                }
                                // The 56 dp avatar sits in a 59 dp circle whose 3 dp white border
                                // separates it from the neighbours it overlaps.
                                UserAvatar(
                                    modifier = Modifier,
                                    size = 56.dp,
                                    name = sender.displayNameInitials,
                                    url = url,
                                    imageLoaderProvider = { imageLoader },
                                )
                            }
                        }
                        // The counter is emitted inside the per-row loop, after that row's
                        // avatars; since showMore limits the list to four visible senders and so
                        // to one row, it appears once, after the last avatar.
                        if (hiddenCount > 0 && showMore) {
                            Box(
                                modifier = Modifier.size(59.dp).clip(CircleShape).background(Color.White, RectangleShape),
                                contentAlignment = Alignment.Center,
                            ) {
                                Text(
                                    text = "+" + hiddenCount,
                                    color = colorResource(2131099675),
                                    style = MaterialTheme.typography.body1.copy(
                                        fontSize = 15.sp,
                                        fontWeight = FontWeight.SemiBold,
                                    ),
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shown by KudosEventHandler while the post state is LoadingState.
 */
@Composable
fun ContactListPane(modifier: Modifier = Modifier) {
    // Full-screen progress overlay that swallows clicks on the content below
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier = modifier
            .fillMaxSize()
            .clickable(interactionSource = interactionSource, indication = null) {},
        contentAlignment = Alignment.Center,
    ) {
        // The semantics description gives accessibility services something to announce, since the
        // indicator carries no text of its own.
        CircularProgressIndicator(
            modifier = Modifier.size(48.dp).semantics { contentDescription = "Loading" },
            color = colorResource(2131099675),
            strokeWidth = 4.dp,
        )
    }
}

/**
 * Chip for one chosen recipient: a small avatar, the single-line, ellipsised name and a close
 * button that hands the whole SenderItem back through onRemove.
 */
@Composable
fun ContactChip(contact: SenderItem, onRemove: (SenderItem) -> Unit, imageLoader: ImageLoader, imageUrlFormatter: UrlResolver) {
    // RoundedCornerShape with an Int argument takes a percentage of the shape's size, not a dp
    // value.
    Box(
        modifier = Modifier
            .background(colorResource(2131100527), RoundedCornerShape(2))
            .padding(horizontal = 8.dp, vertical = 4.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            val sender = contact.sender
            val avatar = sender.imageUrls.avatar
            // Same three-way choice as in SenderAvatarRow: null stays null, blank becomes an empty
            // string, anything else is resolved.
            val url = if (avatar != null) {
                if (avatar.isBlank()) "" else imageUrlFormatter.resolveUrl(avatar)
            } else {
                null
            }
            UserAvatar(
                size = 24.dp,
                name = sender.displayNameInitials,
                url = url,
                backgroundColorRes = 2131100663,
                imageLoaderProvider = { imageLoader },
            )
            Spacer(Modifier.width(8.dp))
            // A null display name renders as empty text; the avatar and the close button are still
            // shown.
            Text(
                text = sender.displayName ?: "",
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = BodyTextStyle.copy(fontSize = 15.sp, lineHeight = 20.sp),
            )
            Spacer(Modifier.width(8.dp))
            // Sized to 24 dp to match the avatar; the click passes the contact unchanged, so
            // removal is decided by the onRemove owner.
            IconButton(onClick = { onRemove(contact) }, modifier = Modifier.size(24.dp)) {
                Icon(Icons.Filled.Close, contentDescription = null)
            }
        }
    }
}

/**
 * Body of kudos mode: the recipients title and chips, the type or category picker, and a KudosCard
 * preview built from the current theme, text and recipients.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun KudosForm(
    uiTranslations: CreatePollOrKudosUiModel,
    viewModel: TimelineCreateViewModel,
    imageLoader: ImageLoader,
    imageUrlFormatter: UrlResolver,
    onClickTimelineItemAuthor: ClickSender,
    linkMessageClickedHandler: TextCallback,
    selectedTheme: KudosCategory,
    appreciationText: String,
    selectedRecipients: List<SenderItem>,
    onSelectTargetClicked: () -> Unit,
    markwon: Markwon,
    translationsRepository: TranslationRepository,
    context: Context,
    showCreateBanner: Boolean?,
    showKudosTypes: Boolean,
    categories: List<KudosCategory>?,
) {
    Text(
        uiTranslations.recipientsTitle,
        color = colorResource(2131099700),
        style = BodyTextStyle.copy(fontWeight = FontWeight.Bold),
    )
    Spacer(Modifier.height(8.dp))
    // KudosTagsFlowContent returns a function of the FlowRow's scope, which is why its result is
    // invoked with this, emitting its chips inside this FlowRow.
    FlowRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The chips of the chosen colleagues, each removable, then the button that adds more.
        KudosTagsFlowContent(viewModel, onSelectTargetClicked, uiTranslations, imageLoader, imageUrlFormatter)(this)
    }
    // The same showKudosTypes flag picks category tabs over the fixed type tiles here and makes
    // the card below use the category image header.
    KudosTypeList(uiTranslations, viewModel, showKudosTypes, selectedTheme, categories)
    Spacer(Modifier.height(8.dp))
    // With isPreview false the card shows every recipient and never the truncation note; mentions
    // is empty, so the link handler is attached with no names.
    KudosCard(
        theme = selectedTheme,
        message = appreciationText,
        senders = selectedRecipients.map { it.sender },
        onClickTimelineItemAuthor = onClickTimelineItemAuthor,
        imageLoader = imageLoader,
        imageUrlFormatter = imageUrlFormatter,
        linkMessageClickedHandler = linkMessageClickedHandler,
        markwon = markwon,
        isPreview = false,
        translationsRepository = translationsRepository,
        mentions = emptyList(),
        useCategoryImage = showKudosTypes,
    )
    // showCreateBanner is nullable, and only true subscribes to error messages; null and false
    // skip the toast wiring.
    if (showCreateBanner == true) {
        // Keyed on the view model, the LiveData chain is built once per view model;
        // distinctUntilChanged drops a message equal to the previous one, so a repeated error is
        // not toasted twice in a row.
        val messages = remember(viewModel) { kudosErrorMessages(viewModel).distinctUntilChanged() }
        // Requires the context to be an AppCompatActivity, which serves as the lifecycle owner;
        // any other Context type throws ClassCastException here.
        val activity = context as AppCompatActivity
        // Remembering the observer per context passes the same instance to observe on every
        // recomposition; LiveData ignores a repeat registration of one observer with the same
        // owner, so each message is toasted once.
        val observer = remember(context) {
            Observer<String> { message -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show() }
        }
        messages.observe(activity, observer)
    }
}

/**
 * Hosts the message input as a classic Android view: factory creates it once, and update
 * re-applies the current text, flags and auto-completer afterwards and on recomposition.
 */
@Composable
fun KudosEditTextFactory(
    uiTranslations: CreatePollOrKudosUiModel,
    context: Context,
    pollOrKudosInputText: String,
    isKudos: Boolean,
    autoFocus: Boolean,
    viewModel: TimelineCreateViewModel,
    contactPresenter: ContactAutoCompleter,
) {
    // The field is built by KudosEditTextFactory and kept in step by KudosEditTextUpdater; their flag picks the
    // poll's hint, and the fifth argument is the formatting switch that attaches the auto-completer.
    AndroidView(
        factory = KudosEditTextFactory(!isKudos, uiTranslations, pollOrKudosInputText, autoFocus, contactPresenter, viewModel),
        modifier = Modifier,
        update = KudosEditTextUpdater(!isKudos, uiTranslations, pollOrKudosInputText, autoFocus, contactPresenter),
    )
}

/**
 * Turns the post state into a side effect: success records the new item with the view model and
 * analytics, an error shows its text as a toast, loading covers the screen with ContactListPane,
 * and other states draw nothing.
 */
@Composable
fun KudosEventHandler(createPostState: CurrentUserState, viewModel: TimelineCreateViewModel, isKudos: Boolean, context: Context) {
    when (createPostState) {
        is SuccessState<*> -> LaunchedEffect(createPostState) {
            // The success payload must be a TimelineItem; any other data type throws
            // ClassCastException inside the effect.
            val timelineItem = createPostState.data as TimelineItem
            viewModel.onPostCreated(timelineItem)
            // toString on the nullable list gives "[Yes, No]" for options named Yes and No and
            // "null" when options are missing; the count likewise becomes "2" or "null", never
            // "0".
            val options = timelineItem.options?.map { it.name }.toString()
            val recipientTypes = timelineItem.recipients?.map { it.typeName }.toString()
            // The post type sent to analytics is "praise" in kudos mode and "poll" otherwise.
            viewModel.analytics.trackPostCreated(
                timelineItem.id,
                if (isKudos) "praise" else "poll",
                viewModel.screenName,
                recipientTypes,
                options,
                timelineItem.options?.size.toString(),
            )
        }
        is ErrorResult -> {
            // An error with an empty message shows no toast; any non-empty one is shown for the
            // short duration.
            val message = createPostState.message
            if (message.isNotEmpty()) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }
        }
        is LoadingState -> ContactListPane()
        else -> Unit
    }
}

/**
 * Screen root for creating a kudos or poll. It gathers view-model state and decides whether Post
 * is enabled. It also finishes the activity once the post exists, and lays out a Scaffold with
 * KudosSheet above, FileUploadsRow below and KudosContentLayout between.
 */
@Composable
fun PollHeaderContent(
    viewModel: TimelineCreateViewModel,
    imageLoader: ImageLoader,
    imageUrlFormatter: UrlResolver,
    onClickTimelineItemAuthor: ClickSender,
    linkMessageClickedHandler: TextCallback,
    markwon: Markwon,
    translationsRepository: TranslationRepository,
    contactPresenter: ContactAutoCompleter,
    autoFocus: Boolean,
    createPostState: CurrentUserState,
    onPostClickedForKudos: (String, String, List<SenderItem>) -> Unit,
    onPostClickedForPoll: (String, List<String>) -> Unit,
    onSelectTargetClicked: () -> Unit,
    list: List<KudosCategory>?,
) {
    val context = LocalContext.current
    val selectedThemeState = viewModel.selectedThemeState
    val selectedCategoryState = viewModel.selectedCategoryState
    val postCreatedState = viewModel.postCreatedState
    // Starting from an empty list keeps hasPendingUploads false until the LiveData delivers its
    // first value.
    val fileUploads by viewModel.fileUploads.observeAsState(emptyList())
    // The initial value is whatever the LiveData holds now, which may be null; later uses compare
    // with == true, so null behaves like false.
    val showCreateBanner by viewModel.showCreateBanner.observeAsState(viewModel.showCreateBanner.value)
    // Until the flow emits, the recipients come from initialSelectedRecipients, so a preset
    // recipient counts at once for canPostKudos.
    val selectedRecipients by viewModel.selectedRecipientsFlow.collectAsState(viewModel.initialSelectedRecipients)
    // Any upload not yet UPLOADED blocks posting; an empty list gives false, so no attachments
    // never blocks.
    val hasPendingUploads = fileUploads.any { it.uploadState != UploadState.UPLOADED }
    // remember without a key keeps the object from the first composition, so a later replacement
    // of viewModel.inputText would not be seen here.
    val inputText = remember { viewModel.inputText }
    // all returns true for an empty list, so a poll with no options passes this check.
    val pollOptionsValid = remember { derivedStateOf { viewModel.pollOptions.all { it.isNotBlank() } } }
    // Kudos also need at least one recipient; for example, text "Thanks" with no recipients stays
    // disabled in kudos mode.
    val canPostKudos = selectedRecipients.isNotEmpty() && !inputText.value.isBlank()
    // Posting requires non-blank text and no upload still in progress, plus the kudos rule in kudos
    // mode or valid poll options in poll mode. Example: text "Hi", one upload still pending, and one recipient gives
    // disabled, until that upload reaches UPLOADED.
    val isPostEnabled = !inputText.value.isBlank() && !hasPendingUploads &&
        (if (viewModel.mode == CreatePostMode.KUDOS) canPostKudos else pollOptionsValid.value)
    val uiTranslations by viewModel.uiTranslations.collectAsState()
    val isKudos = viewModel.mode == CreatePostMode.KUDOS
    // Categories need both the feature flag and a non-null list; an empty list still enables them
    // and simply shows no tabs.
    val showCategories = viewModel.featureFlags.isKudosCategoriesEnabled() && list != null
    // Runs during composition: once postCreatedState is true the activity gets RESULT_OK, the
    // keyboard is hidden and finish is called. The context must be an AppCompatActivity.
    if (postCreatedState.value) {
        val activity = context as AppCompatActivity
        activity.setResult(Activity.RESULT_OK)
        hideKeyboard(context as Activity)
        activity.finish()
    }
    // KudosSheet's showCreateBanner parameter receives isPostEnabled and drives the Post button's
    // enabled flag.
    Scaffold(
        topBar = {
            KudosSheet(
                uiTranslations = uiTranslations,
                context = context,
                showCreateBanner = isPostEnabled,
                selectedRecipients = selectedRecipients,
                selectedTheme = selectedThemeState.value,
                pollOrKudosInputText = inputText.value,
                viewModel = viewModel,
                onPostClickedForKudos = onPostClickedForKudos,
                onPostClickedForPoll = onPostClickedForPoll,
                isKudosMode = isKudos,
                pollOptions = viewModel.pollOptions,
            )
        },
        bottomBar = { FileUploadsRow(fileUploads, context, viewModel, imageLoader) },
    ) { paddingValues ->
        // The form under the bar (KudosContentLayout): the info and message field, then the kudos form or the poll's
        // options, and the handler of the post's result.
        KudosContentLayout(
            isKudos, context, autoFocus, viewModel, contactPresenter, imageLoader, imageUrlFormatter,
            onClickTimelineItemAuthor, linkMessageClickedHandler, onSelectTargetClicked, markwon, translationsRepository,
            showCategories, list.orEmpty(), createPostState, rememberUpdatedState(uiTranslations),
            rememberUpdatedState(isKudos), inputText, selectedCategoryState, rememberUpdatedState(selectedRecipients),
            rememberUpdatedState(showCreateBanner == true),
        )(paddingValues)
    }
}

/**
 * Editable list of poll options bound by index to viewModel.pollOptions; each edit, removal and
 * addition goes through the view model, whose updated list recomposes this column.
 */
@Composable
fun PollOptionsEditor(viewModel: TimelineCreateViewModel) {
    val pollOptions = viewModel.pollOptions
    Column(Modifier.fillMaxWidth()) {
        // Each lambda captures its row's position in this composition; after a removal the list is
        // redrawn and indexes are taken afresh.
        pollOptions.forEachIndexed { index, option ->
            Row(
                modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val colors = TextFieldDefaults.textFieldColors(
                    textColor = colorResource(2131099675),
                    backgroundColor = colorResource(2131100535),
                    focusedIndicatorColor = colorResource(2131099819),
                )
                // The field shows the list's value as is, so typed text appears only once
                // updatePollOption has stored it and the list recomposes.
                TextField(
                    value = option,
                    onValueChange = { viewModel.updatePollOption(index, it) },
                    modifier = Modifier.weight(1f),
                    textStyle = AppTypography.subtitle2.copy(
                        color = colorResource(2131099819),
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Medium,
                        lineHeight = 20.sp,
                    ),
                    placeholder = { Text("Option " + (index + 1)) },
                    singleLine = true,
                    shape = RoundedCornerShape(4.dp),
                    colors = colors,
                )
                // Remove buttons appear only when there are more than two options, so this screen
                // never offers to drop below two.
                if (pollOptions.size > 2) {
                    IconButton(onClick = { viewModel.removePollOption(index) }) {
                        Icon(Icons.Filled.Clear, contentDescription = null)
                    }
                }
            }
        }
        // Greyed out once the maximum number of options is reached
        val addMoreColor = if (pollOptions.size < 8) colorResource(2131099675) else colorResource(2131099819)
        // Only the colour depends on the count; the click always calls addPollOption, which gets
        // no count from here.
        val interactionSource = remember { MutableInteractionSource() }
        Text(
            text = "+ Add More",
            modifier = Modifier
                .clickable(interactionSource = interactionSource, indication = null) { viewModel.addPollOption() }
                .padding(top = 8.dp),
            style = AppTypography.subtitle2.copy(
                color = addMoreColor,
                fontSize = 17.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 22.sp,
            ),
        )
    }
}

/**
 * Card that shows a kudos: a header image, the SenderAvatarRow drawn over it from 90 dp down, and
 * the Markwon-rendered message. In preview mode a note is added when the message's last line is
 * ellipsised.
 */
@Composable
fun KudosCard(
    label: String? = null,
    theme: KudosCategory?,
    message: String?,
    senders: List<Sender>?,
    onClickTimelineItemAuthor: ClickSender,
    imageLoader: ImageLoader,
    imageUrlFormatter: UrlResolver,
    linkMessageClickedHandler: TextCallback,
    markwon: Markwon,
    isPreview: Boolean = false,
    translationsRepository: TranslationRepository,
    mentions: List<String>,
    useCategoryImage: Boolean,
) {
    // Starts at 0 and receives the card's pixel height from onSizeChanged below; SenderAvatarRow
    // reads it as its maximum height.
    val heightState = remember { mutableIntStateOf(0) }
    val primaryColor = colorResource(2131099675)
    // onSizeChanged comes before border and clip, so it measures the whole box; clipping before
    // background keeps the white fill inside the rounded corners.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .onSizeChanged { heightState.intValue = it.height }
            .border(2.dp, primaryColor.copy(alpha = 0.1f), RoundedCornerShape(8.dp))
            .clip(RoundedCornerShape(8.dp))
            .background(Color.White, RectangleShape),
    ) {
        if (useCategoryImage) {
            // The shape covers the full bounds, so clipping with it keeps the whole image.
            val headerShape = GenericShape { size, _ -> addRect(Rect(0f, 0f, size.width, size.height)) }
            // A null category, image or url makes the chain yield null without calling the
            // resolver.
            val imageUrl = theme?.image?.url?.let { imageUrlFormatter.resolveUrl(it) }
            // aspectRatio 3.24 sets height from width: a card 324 dp wide gets a header 100 dp
            // tall.
            AsyncImage(
                model = imageUrl,
                contentDescription = "Kudos Header Image",
                imageLoader = imageLoader,
                modifier = Modifier.fillMaxWidth().aspectRatio(3.24f).clip(headerShape),
                contentScale = ContentScale.Crop,
            )
        } else {
            // A null or unrecognised type falls back to the same header as RECOGNIZE.
            val headerRes = when (theme?.type) {
                "APPRECIATE" -> 2131231206
                "CELEBRATE" -> 2131231207
                "RECOGNIZE" -> 2131231208
                else -> 2131231208
            }
            // The drawable is tinted with the primary colour, so its own colours are replaced.
            Image(
                painter = painterResource(headerRes),
                contentDescription = "Header Image",
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.Crop,
                colorFilter = ColorFilter.tint(primaryColor),
            )
        }
        // Written by the AndroidView update below and read after it; the note depends on the last
        // layout the TextView reported.
        val isTruncated = remember { mutableStateOf(false) }
        // The 90 dp top padding starts the column below the header's top; as a later child of the
        // Box it draws over the header image.
        Column(
            modifier = Modifier.wrapContentHeight().heightIn(min = 56.dp).padding(top = 90.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            SenderAvatarRow(senders, imageLoader, imageUrlFormatter, onClickTimelineItemAuthor, heightState, isPreview)
            // A null message yields no markdown, so neither the spacer nor the TextView is added.
            val markdown = if (message != null) markwon.toMarkdown(message) else null
            if (markdown != null) {
                Spacer(Modifier.size(16.dp))
                // factory attaches the link handler once per view; update resets the text on each
                // recomposition and, in preview only, flags truncation when the last line has
                // ellipsised characters. layout is null before the first layout pass, so the flag
                // stays false until then.
                AndroidView(
                    factory = { viewContext ->
                        TextView(viewContext).apply {
                            text = markdown
                            linkMessageClickedHandler.attach(this, mentions)
                        }
                    },
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    update = { textView ->
                        textView.text = markdown
                        val layout = textView.layout
                        isTruncated.value = isPreview && layout != null &&
                            layout.lineCount > 0 && layout.getEllipsisCount(layout.lineCount - 1) > 0
                    },
                )
            }
            // The isPreview check repeats the condition already folded into isTruncated, so the
            // note can appear only in preview.
            if (isTruncated.value && isPreview) {
                Spacer(Modifier.size(16.dp))
                Text(
                    text = translationsRepository.getString(2131952444),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    style = MaterialTheme.typography.body1.copy(
                        color = colorResource(2131099675),
                        fontSize = 15.sp,
                        fontWeight = FontWeight(400),
                        lineHeight = 20.sp,
                    ),
                )
            }
            Spacer(Modifier.size(32.dp))
        }
    }
}

/**
 * Outlined tab for one category, drawn in the primary colour when it equals the selected one by
 * ==, which calls equals; tapping passes the category to selectCategory.
 */
@Composable
fun CategoryTab(viewModel: TimelineCreateViewModel, currentCategory: KudosCategory, selectedCategory: KudosCategory) {
    val color = if (currentCategory == selectedCategory) {
        colorResource(2131099675)
    } else {
        colorResource(2131099819)
    }
    // padding comes before clickable, so the tappable area is the inner content rather than the
    // full bordered tab.
    Row(
        modifier = Modifier
            .border(1.dp, color, RoundedCornerShape(4.dp))
            .padding(horizontal = 12.dp, vertical = 8.dp)
            .clickable { viewModel.selectCategory(currentCategory) },
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            currentCategory.name,
            color = color,
            style = AppTypography.subtitle2.copy(fontSize = 17.sp, fontWeight = FontWeight.Medium, lineHeight = 22.sp),
        )
    }
}

/**
 * Info line followed by the message title; isRecognize picks the kudos text over the poll text.
 */
@Composable
fun KudosInfo(uiTranslations: CreatePollOrKudosUiModel, isRecognize: Boolean) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(painterResource(2131231196), contentDescription = "Info", tint = colorResource(2131100528))
        Text(
            if (isRecognize) uiTranslations.kudosInfo else uiTranslations.pollInfo,
            color = colorResource(2131099819),
            style = BodyTextStyle.copy(fontSize = 12.sp, lineHeight = 16.sp),
        )
    }
    Spacer(Modifier.height(16.dp))
    Text(
        uiTranslations.messageTitle,
        color = colorResource(2131099700),
        style = BodyTextStyle.copy(fontWeight = FontWeight.Bold),
    )
    Spacer(Modifier.height(8.dp))
}

/**
 * Title, then either category tabs from list or fixed type tiles from viewModel.kudosTypes; in
 * tile mode the tile whose type equals selectedTheme.type is highlighted.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun KudosTypeList(
    uiTranslations: CreatePollOrKudosUiModel,
    viewModel: TimelineCreateViewModel,
    showKudosTypes: Boolean,
    selectedTheme: KudosCategory,
    list: List<KudosCategory>?,
) {
    Spacer(Modifier.height(16.dp))
    val celebrateLabel = uiTranslations.celebrateLabel
    Text(
        uiTranslations.kudosTypeTitle,
        color = colorResource(2131099700),
        style = BodyTextStyle.copy(fontWeight = FontWeight.Bold),
    )
    Spacer(Modifier.height(8.dp))
    if (showKudosTypes) {
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // A null list draws no tabs; each tab compares its category with selectedTheme to pick
            // its colour.
            list?.forEach { category -> CategoryTab(viewModel, category, selectedTheme) }
        }
    } else {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Every tile has weight 1 and aspect ratio 1, so the tiles share the row's width
            // equally and stay square; three types give three equal squares.
            viewModel.kudosTypes.forEach { type ->
                val isSelected = type == selectedTheme.type
                val borderColor = if (isSelected) colorResource(2131099675) else colorResource(2131100528)
                val textColor = if (isSelected) colorResource(2131099675) else colorResource(2131099700)
                val iconColor = if (isSelected) colorResource(2131099675) else colorResource(2131099819)
                // clickable comes before padding, so the whole tile, padding included, reacts to
                // taps.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .aspectRatio(1f)
                        .clip(RoundedCornerShape(4.dp))
                        .border(1.dp, borderColor.copy(alpha = 0.2f), RoundedCornerShape(4.dp))
                        .background(colorResource(2131100663), RectangleShape)
                        .clickable { viewModel.selectTheme(type) }
                        .padding(8.dp),
                ) {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // An unrecognised type falls back to the CELEBRATE icon.
                        val icon = when (type) {
                            "APPRECIATE" -> painterResource(2131231204)
                            "CELEBRATE" -> painterResource(2131231209)
                            "RECOGNIZE" -> painterResource(2131231211)
                            else -> painterResource(2131231209)
                        }
                        Icon(icon, contentDescription = type, modifier = Modifier.size(32.dp), tint = iconColor)
                        Spacer(Modifier.height(8.dp))
                        // Likewise an unrecognised type falls back to the celebrate label.
                        val name = when (type) {
                            "RECOGNIZE" -> uiTranslations.recognizeLabel
                            "CELEBRATE" -> celebrateLabel
                            "APPRECIATE" -> uiTranslations.appreciateLabel
                            else -> celebrateLabel
                        }
                        Text(name, color = textColor, style = AppTypography.subtitle2.copy(fontSize = 16.sp))
                    }
                }
            }
        }
    }
}

/**
 * Bottom bar with a horizontal list of current uploads and three buttons: camera capture, an image
 * picker and an any-file picker. Each button feeds the chosen URIs into viewModel.addFiles.
 */
@Composable
fun FileUploadsRow(fileUploads: List<FileUpload>, context: Context, viewModel: TimelineCreateViewModel, imageLoader: ImageLoader) {
    Column {
        LazyRow(
            modifier = Modifier.fillMaxWidth().padding(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            items(fileUploads) { upload -> FileUploadItem(upload, viewModel, context, imageLoader) }
        }
        // GetMultipleContents returns a list, which is empty when the user cancels; that empty
        // list still goes to addFiles.
        val pickFilesLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
            viewModel.addFiles(uris)
        }
        // Holds the capture target between launching the camera and its result, because
        // TakePicture reports only success, not the URI.
        val photoUri = remember { mutableStateOf<Uri?>(null) }
        val createPhotoUri: () -> Uri = remember(context) { { createCameraImageUri(context) } }
        val takePictureLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            val uri = photoUri.value
            // The URI is added only when the camera reports success and a target was stored; a
            // cancelled capture adds nothing.
            if (success && uri != null) {
                viewModel.addFiles(listOf(uri))
            }
        }
        // Order of the camera flow: permission granted, then a fresh URI is created and stored,
        // then the camera is launched with it. A denial does nothing.
        val cameraPermissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                val uri = createPhotoUri()
                photoUri.value = uri
                takePictureLauncher.launch(uri)
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(8.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The camera button requests permission first; capture starts only from the permission
            // callback.
            IconButton(onClick = { cameraPermissionLauncher.launch(Manifest.permission.CAMERA) }) {
                Icon(Icons.Filled.Add, contentDescription = null)
            }
            // This button limits the picker to images, while the next one allows any MIME type.
            IconButton(onClick = { pickFilesLauncher.launch("image/*") }) {
                Icon(Icons.Filled.AddCircle, contentDescription = null)
            }
            IconButton(onClick = { pickFilesLauncher.launch("*/*") }) {
                Icon(Icons.Filled.List, contentDescription = null)
            }
        }
    }
}

@Composable
fun KudosSheet(
    uiTranslations: CreatePollOrKudosUiModel,
    context: Context,
    showCreateBanner: Boolean,
    selectedRecipients: List<SenderItem>,
    selectedTheme: String,
    pollOrKudosInputText: String,
    viewModel: TimelineCreateViewModel,
    onPostClickedForKudos: (String, String, List<SenderItem>) -> Unit,
    onPostClickedForPoll: (String, List<String>) -> Unit,
    isKudosMode: Boolean,
    pollOptions: List<String>,
) {
    // Close finishes the activity without setResult, unlike the created-post path in
    // PollHeaderContent, which sets RESULT_OK.
    TopAppBar(
        title = { Text(if (isKudosMode) uiTranslations.kudosTitle else uiTranslations.pollTitle) },
        navigationIcon = {
            IconButton(onClick = { (context as Activity).finish() }) {
                Icon(Icons.Filled.Close, contentDescription = null)
            }
        },
        actions = {
            TextButton(
                enabled = showCreateBanner,
                onClick = {
                    if (isKudosMode) {
                        // Kudos mode passes the text, the selected theme and the recipients; poll
                        // mode passes the text and the options. All are the values from this
                        // composition.
                        onPostClickedForKudos(pollOrKudosInputText, selectedTheme, selectedRecipients)
                    } else {
                        onPostClickedForPoll(pollOrKudosInputText, pollOptions)
                    }
                },
            ) {
                Text(uiTranslations.postLabel)
            }
        },
        backgroundColor = colorResource(2131100663),
        contentColor = colorResource(2131099700),
    )
}

/**
 * Joins the sender names with ", " and replaces the last separator with " and ",
 * e.g. "A, B and C".
 */
fun joinPraisedSenders(praisedSenders: List<Sender>): String {
    // A null display name becomes an empty entry, e.g. [A, null] joins to "A, ".
    val joined = praisedSenders.joinToString(", ") { it.displayName ?: "" }
    // The last ", " marks the separator before the final name; "A, B, C" gives index 4.
    val lastSeparator = joined.lastIndexOf(", ")
    // Zero or one name leaves no separator, so an empty list returns "" and a single name returns
    // itself.
    if (lastSeparator < 0) {
        return joined
    }
    // Replacing the two characters at the last separator gives "A, B and C" for three names and "A
    // and B" for two.
    return joined.replaceRange(lastSeparator, lastSeparator + 2, " and ").toString()
}

/**
 * Returns the translated display name for a kudos type, or an empty string for unknown types.
 */
fun kudosTypeName(translationsRepository: TranslationRepository, type: String?): String = when (type) {
    "APPRECIATE" -> translationsRepository.getString(2131952440)
    "CELEBRATE" -> translationsRepository.getString(2131952441)
    "RECOGNIZE" -> translationsRepository.getString(2131952445)
    else -> ""
}

/**
 * Resolves a category's display text, falling back to the generic translated label
 * if the category is null or not active.
 */
fun categoryName(translationsRepository: TranslationRepository, category: KudosCategory?): String =
    category?.let {
        // An active category passes its name as the argument of the formatted string; an inactive
        // one gets the same generic label as a null category.
        if (it.active) translationsRepository.getString(2131952442, it.name)
        else translationsRepository.getString(2131952443)
    } ?: translationsRepository.getString(2131952443)

/** Maps a domain sender to the API [SenderItemResponse]. */
fun com.quaranix.messenger.android.io.model.receive.SenderItemResponse.toSenderItemResponse(): SenderItemResponse = SenderItemResponse(
    id,
    slug,
    created,
    modified,
    displayName,
    displayNameInitials,
    color,
    isPublic,
    ImageUrls(imageUrls.cover, imageUrls.avatar),
    typeName,
    externalWorkspaceMember,
)

/** Maps the post input state to the API timeline data. */
fun uistate.TimelineData.toTimelineData(): api.TimelineData = api.TimelineData(
    message = message,
    praise = praise?.let { app.model2.PraiseData(it.type, it.senderIds) },
    options = options,
)
