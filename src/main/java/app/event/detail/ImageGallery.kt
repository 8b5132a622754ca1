/*
 * Composable building blocks for a detail screen: round image tiles, badges, top bars with back
 * and search actions, buttons, a checkbox, and a gallery of event images. The gallery path starts
 * in showImageGrid, which drops images without a URL and picks a layout by how many remain. It
 * hands them to showGalleryImage, showTwoImageRow or showImageRow, and the last two again draw
 * each picture through showGalleryImage. Every click reports the filtered list plus an index into
 * it, so the handler can open the tapped image in context. State is only held in the remembered
 * flag inside showChip; the other functions are driven purely by their parameters.
 */
package app.event.detail

import android.os.Build
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.lifecycle2.UrlResolver
import app.model2.ImageSource
import theme.AppTypography
import coil.ImageLoader
import coil.compose.AsyncImage

// Shows the remote image if there is one, else the icon, else the label.
@Composable
fun showImageTile(
    modifier: Modifier = Modifier,
    iconRes: Int? = null,
    size: Dp = 40.dp,
    label: String?,
    imageUrl: String?,
    shape: Shape = CircleShape,
    fontSize: TextUnit = 16.sp,
    backgroundColorRes: Int = 2131100529,
    labelColorRes: Int = 2131100526,
    imageLoader: () -> ImageLoader
) {
    // Clipping before the background keeps the fill inside the shape, so with the default
    // CircleShape the corners of the square stay transparent.
    Box(
        modifier = modifier
            .size(size)
            .clip(shape)
            .background(colorResource(backgroundColorRes)),
        contentAlignment = Alignment.Center
    ) {
        // Remote image wins even if an icon or label is also given; a blank string counts as
        // absent, so "" falls through to the icon branch.
        if (!imageUrl.isNullOrBlank()) {
            // The loader lambda is invoked only on this branch, so callers showing icons or labels
            // never build an ImageLoader.
            AsyncImage(
                model = imageUrl,
                contentDescription = stringResource(2131951624),
                imageLoader = imageLoader(),
                contentScale = ContentScale.Crop
            )
        } else if (iconRes != null) {
            // The icon is tinted with a single theme colour, so its own colours are replaced by
            // that tint.
            Image(
                painter = painterResource(iconRes),
                contentDescription = "",
                colorFilter = ColorFilter.tint(colorResource(2131099675))
            )
        } else {
            // With no URL, no icon and a null label the tile renders as an empty coloured shape.
            if (label != null) {
                Text(
                    text = label,
                    modifier = Modifier.wrapContentSize().align(Alignment.Center),
                    color = colorResource(labelColorRes),
                    fontSize = fontSize,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * Plain top bar with a back arrow; the text action on the right appears only when checked is
 * exactly true, so both false and null hide it.
 */
@Composable
fun showCard(
    modifier: Modifier,
    title: String,
    subtitle: String? = "",
    checked: Boolean? = false,
    onBack: () -> Unit = {},
    onAction: () -> Unit = {}
) {
    // The result is discarded; the bar gets the modifier as passed.
    modifier.heightIn(70.dp, 50.dp)
    TopAppBar(
        title = { Text(text = title) },
        modifier = modifier,
        navigationIcon = {
            IconButton(onClick = onBack) {
                Icon(Icons.Filled.ArrowBack, contentDescription = null)
            }
        },
        actions = {
            if (checked == true) {
                TextButton(onClick = onAction) {
                    // A null subtitle shows as an empty button rather than failing.
                    Text(text = subtitle.orEmpty())
                }
            }
        },
        backgroundColor = colorResource(2131100663),
        elevation = 0.dp
    )
}

/**
 * Material button whose minimum height comes from a dimension resource, so caller modifiers can
 * enlarge but not shrink it below that.
 */
@Composable
fun showChip(
    modifier: Modifier,
    text: String,
    textStyle: TextStyle = MaterialTheme.typography.button,
    enabled: Boolean = true,
    elevation: ButtonElevation? = ButtonDefaults.elevation(),
    onClick: () -> Unit
) {
    // Remembered so the flag survives recomposition; the background colour below is chosen from
    // its value.
    val isPressed = remember { mutableStateOf(false) }
    // The click lambda is wrapped so each press calls the latest onClick passed by the caller.
    Button(
        onClick = { onClick() },
        modifier = modifier.defaultMinSize(minHeight = dimensionResource(2131165352)),
        enabled = enabled,
        elevation = elevation,
        shape = MaterialTheme.shapes.small,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = if (!isPressed.value) colorResource(2131099675) else colorResource(2131099677),
            disabledBackgroundColor = colorResource(2131099679)
        )
    ) {
        Text(text = text, style = textStyle)
    }
}

/**
 * Fixed 40dp circular marker reading "GIF", overlaid by showGalleryImage on animated images.
 */
@Composable
fun showGifBadge() {
    Box(
        modifier = Modifier
            .size(40.dp)
            .clip(CircleShape)
            .background(colorResource(2131100532), CircleShape),
        contentAlignment = Alignment.Center
    ) {
        // The inner box fills the outer one with the same colour and shape, so the badge shows as
        // a single filled circle.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clip(CircleShape)
                .background(colorResource(2131100532)),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "GIF",
                color = colorResource(2131100663),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = TextStyle(fontSize = 12.sp)
            )
        }
    }
}

/**
 * 40dp circle outlined with a 1dp border in the given colour and an untinted icon centred inside.
 */
@Composable
fun showIconBadge(
    modifier: Modifier = Modifier,
    iconRes: Int,
    colorRes: Int
) {
    Box(
        modifier = modifier
            .size(40.dp)
            .clip(CircleShape)
            .border(BorderStroke(1.dp, colorResource(colorRes)), CircleShape),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = "",
            modifier = Modifier.wrapContentSize().clip(CircleShape).align(Alignment.Center)
        )
    }
}

/**
 * Despite the name this is a 16dp checkbox; the callback drops the new value, so the caller must
 * toggle its own checked state.
 */
@Composable
fun showSwitch(
    checked: Boolean,
    onCheckedChanged: () -> Unit,
    modifier: Modifier = Modifier
) {
    Checkbox(
        checked = checked,
        onCheckedChange = { onCheckedChanged() },
        modifier = modifier.size(16.dp),
        colors = CheckboxDefaults.colors(
            checkedColor = colorResource(2131099675),
            checkmarkColor = colorResource(2131100663)
        )
    )
}

@Composable
fun showButton(
    modifier: Modifier = Modifier,
    onPressButton: () -> Unit
) {
    // Round 50dp add button; the icon has no content description, so screen readers get no label
    // for it.
    FloatingActionButton(
        onClick = { onPressButton() },
        modifier = modifier.size(50.dp),
        shape = CircleShape,
        backgroundColor = colorResource(2131099675)
    ) {
        Icon(Icons.Filled.Add, contentDescription = null)
    }
}

/**
 * Fills whatever box it is placed in, which lets showGalleryImage lay it over an image as a full
 * cover.
 */
@Composable
fun showBackground() {
    Box(Modifier.fillMaxSize().background(colorResource(2131099701)))
}

/**
 * Top bar that swaps its title for a search field while enabled is true, and back to the plain
 * title otherwise.
 */
@Composable
fun showSearchBar(
    modifier: Modifier,
    focusRequester: FocusRequester,
    title: String,
    enabled: Boolean,
    searchTerm: String,
    placeholder: String?,
    setSearchTerm: (String) -> Unit,
    onAction: () -> Unit = {},
    onSearch: (() -> Unit)?,
    onBack: () -> Unit = {}
) {
    // Read here but not used in the bar below.
    val focusManager = LocalFocusManager.current
    TopAppBar(
        title = {
            if (enabled) {
                // The focus requester is attached only while the field exists, so callers should
                // request focus after enabled has turned the field on.
                TextField(
                    value = searchTerm,
                    onValueChange = setSearchTerm,
                    modifier = Modifier.focusRequester(focusRequester),
                    placeholder = { Text(text = placeholder.orEmpty()) },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                    keyboardActions = KeyboardActions(onSearch = { onSearch?.invoke() })
                )
            } else {
                // While disabled the search term is not shown, only the title.
                Text(text = title)
            }
        },
        modifier = modifier,
        navigationIcon = {
            IconButton(onClick = onBack) {
                Icon(Icons.Filled.ArrowBack, contentDescription = null)
            }
        },
        actions = {
            IconButton(onClick = onAction) {
                // The search icon always calls onAction, which is where callers flip enabled; the
                // keyboard search key instead calls onSearch.
                Icon(Icons.Filled.Search, contentDescription = null)
            }
        },
        backgroundColor = colorResource(2131100663),
        elevation = 0.dp
    )
}

/**
 * Chooses a gallery layout from the number of usable images: none draws nothing, one a wide
 * banner, two a side-by-side row, three or more a banner with thumbnails.
 */
@Composable
fun showImageGrid(
    images: List<ImageSource>,
    imageLoader: ImageLoader,
    imageUrlFormatter: UrlResolver,
    onImageClick: (List<ImageSource>, Int) -> Unit
) {
    // Works on a copy so the caller's list is left as passed; click indices below refer to this
    // filtered list.
    val filteredImages = images.toMutableList()
    filteredImages.removeIf { it.url.isNullOrBlank() }
    // Example: five images with one blank URL leave four, which takes the last branch with
    // showMore false.
    if (filteredImages.size == 1) {
        // Aspect ratio 2 makes the banner half as tall as it is wide, and the click sits on the
        // image itself rather than the box.
        showGalleryImage(
            image = filteredImages[0],
            imageLoader = imageLoader,
            modifier = Modifier.fillMaxWidth().aspectRatio(2f),
            imageUrlFormatter = imageUrlFormatter,
            contentScale = ContentScale.FillWidth,
            imageModifier = Modifier.fillMaxWidth().clickable { onImageClick(filteredImages, 0) }
        )
    } else if (filteredImages.size == 2) {
        showTwoImageRow(
            filteredImages,
            imageLoader,
            Modifier.fillMaxWidth(),
            imageUrlFormatter,
            onImageClick
        )
    } else if (filteredImages.size > 2) {
        // More than four usable images turns on the "+N" overlay; with six images showImageRow
        // shows four of them and labels the last thumbnail "+3".
        showImageRow(
            filteredImages,
            imageLoader,
            Modifier.fillMaxWidth(),
            imageUrlFormatter,
            filteredImages.size > 4,
            onImageClick
        )
    }
}

/**
 * Draws one gallery image in a centred box, optionally obscured, with a GIF marker for animated
 * sources.
 */
@Composable
fun showGalleryImage(
    image: ImageSource,
    imageLoader: ImageLoader,
    modifier: Modifier,
    imageUrlFormatter: UrlResolver,
    aspectRatio: Float = 1f,
    blurred: Boolean = false,
    contentScale: ContentScale = ContentScale.Crop,
    imageModifier: Modifier = Modifier.fillMaxWidth().aspectRatio(aspectRatio)
) {
    var boxModifier = modifier
    // Blur needs API 31; older versions get a dark overlay instead.
    if (blurred && Build.VERSION.SDK_INT >= 31) {
        // The blur modifier wraps the whole box, so the GIF badge drawn inside is blurred too.
        boxModifier = modifier.blur(8.dp)
    }
    Box(modifier = boxModifier, contentAlignment = Alignment.Center) {
        // Appending the modified value gives a different URL string whenever the image changes, so
        // the loader treats an edited image as a new request; the resolver then turns the path
        // into the final address.
        val url = imageUrlFormatter.resolve(image.url + "?timestamp=" + image.modified)
        AsyncImage(
            model = url,
            contentDescription = "",
            imageLoader = imageLoader,
            modifier = imageModifier,
            contentScale = contentScale
        )
        // Drawn after the image, so the cover sits on top of it while the GIF badge, drawn last,
        // stays visible above the cover.
        if (blurred && Build.VERSION.SDK_INT < 31) {
            showBackground()
        }
        // The check uses the original MIME type, so only images uploaded as GIF get the badge.
        if (image.originalMimeType == "image/gif") {
            showGifBadge()
        }
    }
}

// One large image on top, up to three smaller ones below it.
@Composable
fun showImageRow(
    images: List<ImageSource>,
    imageLoader: ImageLoader,
    modifier: Modifier,
    imageUrlFormatter: UrlResolver,
    showMore: Boolean,
    onClick: (List<ImageSource>, Int) -> Unit
) {
    // Expects at least two images; showImageGrid only calls it with three or more.
    Column(modifier = modifier.wrapContentSize()) {
        // The first image is the 2:1 banner and reports index 0 on click.
        showGalleryImage(
            image = images.first(),
            imageLoader = imageLoader,
            modifier = Modifier.fillMaxWidth().clickable { onClick(images, 0) },
            imageUrlFormatter = imageUrlFormatter,
            aspectRatio = 2f,
            contentScale = ContentScale.FillWidth
        )
        // At most three thumbnails follow the banner; any images past the fourth are only counted
        // in the "+N" label.
        val smallImages = images.drop(1).take(3)
        Row(
            modifier = Modifier.padding(top = 4.dp, bottom = 4.dp).fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // Each thumbnail gets weight 1, so two or three of them split the row width equally.
            showGalleryImage(
                image = smallImages[0],
                imageLoader = imageLoader,
                modifier = Modifier.weight(1f).fillMaxSize().clickable { onClick(images, 1) },
                imageUrlFormatter = imageUrlFormatter
            )
            if (smallImages.size > 1) {
                showGalleryImage(
                    image = smallImages[1],
                    imageLoader = imageLoader,
                    modifier = Modifier.weight(1f).fillMaxSize().clickable { onClick(images, 2) },
                    imageUrlFormatter = imageUrlFormatter
                )
            }
            // The third thumbnail gets its own box so the count label can be centred over the
            // image and the whole cell is clickable.
            if (smallImages.size > 2) {
                Box(
                    modifier = Modifier.weight(1f).clickable { onClick(images, 3) },
                    contentAlignment = Alignment.Center
                ) {
                    // Blur or dark cover is applied only here, on the last visible thumbnail, when
                    // more images exist than fit.
                    showGalleryImage(
                        image = smallImages[2],
                        imageLoader = imageLoader,
                        modifier = Modifier.fillMaxSize(),
                        imageUrlFormatter = imageUrlFormatter,
                        blurred = showMore
                    )
                    if (showMore) {
                        // The count is the total minus three, computed from the list passed in.
                        Text(
                            text = "+" + (images.size - 3),
                            color = colorResource(2131100663),
                            style = AppTypography.subtitle2.copy(fontSize = 20.sp, lineHeight = 24.sp)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Two images side by side; index 0 goes to the left one and index 1 to the right, both with the
 * default square aspect ratio.
 */
@Composable
fun showTwoImageRow(
    images: List<ImageSource>,
    imageLoader: ImageLoader,
    modifier: Modifier,
    imageUrlFormatter: UrlResolver,
    onClick: (List<ImageSource>, Int) -> Unit
) {
    // Equal weights give each image half the row, and fillMaxHeight keeps both at the same height.
    Row(modifier = modifier, horizontalArrangement = Arrangement.Center) {
        showGalleryImage(
            image = images[0],
            imageLoader = imageLoader,
            modifier = Modifier.weight(1f).fillMaxHeight().clickable { onClick(images, 0) },
            imageUrlFormatter = imageUrlFormatter
        )
        showGalleryImage(
            image = images[1],
            imageLoader = imageLoader,
            modifier = Modifier.weight(1f).fillMaxHeight().clickable { onClick(images, 1) },
            imageUrlFormatter = imageUrlFormatter
        )
    }
}

/**
 * Video-style thumbnail: the image fills the width, cropped, with a fixed icon drawn on top at its
 * centre.
 */
@Composable
fun showThumbnail(
    imageLoader: () -> ImageLoader,
    thumbnailUrl: String,
    modifier: Modifier
) {
    Box(modifier = modifier.fillMaxWidth().then(Modifier)) {
        // The loader lambda is invoked on every composition of this box.
        AsyncImage(
            model = thumbnailUrl,
            contentDescription = "",
            imageLoader = imageLoader(),
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.Crop
        )
        // Drawn after the image, so the icon overlays it; it has no content description.
        Image(
            painter = painterResource(2131231059),
            contentDescription = null,
            modifier = Modifier.align(Alignment.Center)
        )
    }
}

/**
 * Keeps the receiver chain and appends a composed element whose factory yields fillMaxSize, so the
 * fill is resolved per element at composition time.
 */
fun Modifier.withFillLayout(): Modifier = composed { Modifier.fillMaxSize() }
