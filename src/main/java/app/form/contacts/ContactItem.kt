/*
 * Draws one row of the contact picker: an avatar chosen by recipient type, the name on a single
 * line, and a switch at the row's end. One ContactItem holds the whole list and is invoked once
 * per index, so a single instance serves every row of a group. Tapping the avatar calls onClick.
 * The switch calls ContactSelectorViewModel.updateSelection with the row's current state, and the
 * view model inverts that state. The row's state comes from selectedIds, not from the item.
 */
package app.form.contacts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.clickable
import androidx.compose.ui.platform.LocalContext
import coil.imageLoader
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.event.detail.showIconBadge
import app.event.detail.showImageTile
import app.event.detail.showSwitch
import app.belrorel.SenderItem
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.io.persistence.data.RecipientType

class ContactItem(
    private val items: List<SenderItem>,
    private val onClick: () -> Unit,
    private val groupIcon: Boolean,
    private val selectedIds: Set<String>,
    private val viewModel: ContactSelectorViewModel,
    private val currentKey: String,
    private val multiSelect: Boolean
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Indexes past the end of items throw, so callers must take the row count from this same
        // list.
        val item = items[index]
        Row(
            Modifier
                .fillMaxWidth(1.0f)
                .padding(horizontal = 24.dp, vertical = 16.dp),
            Arrangement.spacedBy(16.dp),
            Alignment.CenterVertically
        ) {
            // The avatars load through coil's shared image loader.
            val context = LocalContext.current
            val sender = item.sender
            // A missing display name shows as an empty label instead of dropping the row.
            val name = sender.displayName ?: ""
            when (RecipientType.fromSlug(sender.typeName ?: "")) {
                // Direct recipients pass an empty label, so no initials are drawn for them.
                RecipientType.DIRECT -> showImageTile(
                    label = "",
                    imageUrl = sender.imageUrls.avatar,
                    modifier = Modifier.clickable(onClick = onClick),
                    imageLoader = { context.imageLoader }
                )
                // Workspaces use a square whose corners are rounded by 4 percent instead of the
                // default tile shape.
                RecipientType.WORKSPACE -> showImageTile(
                    label = sender.displayNameInitials,
                    imageUrl = sender.imageUrls.avatar,
                    shape = RoundedCornerShape(4),
                    modifier = Modifier.clickable(onClick = onClick),
                    imageLoader = { context.imageLoader }
                )
                RecipientType.USER -> showImageTile(
                    label = sender.displayNameInitials,
                    imageUrl = sender.imageUrls.avatar,
                    modifier = Modifier.clickable(onClick = onClick),
                    imageLoader = { context.imageLoader }
                )
                // Unsupported types draw no avatar, so the name becomes the first child of the
                // row.
                RecipientType.NOT_SUPPORTED -> { }
                RecipientType.GROUP, RecipientType.PAGE -> {
                    // When groupIcon is set, groups and pages show a fixed badge with no click
                    // handler, so onClick cannot be reached from the avatar.
                    if (groupIcon) {
                        showIconBadge(iconRes = R.drawable.ic_group, colorRes = R.color.default_state_text)
                    } else {
                        showImageTile(
                            label = sender.displayNameInitials,
                            imageUrl = sender.imageUrls.avatar,
                            shape = RoundedCornerShape(4),
                            modifier = Modifier.clickable(onClick = onClick),
                            imageLoader = { context.imageLoader }
                        )
                    }
                }
            }
            // The fixed width, single line and end ellipsis cut a long name instead of wrapping
            // it.
            Text(
                text = name,
                modifier = Modifier.width(250.dp),
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = TextStyle(
                    color = colorResource(R.color.t_action_default),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Start
                )
            )
            // The weighted spacer takes up the leftover width and pushes the switch to the end.
            Spacer(Modifier.weight(1.0f))
            val isSelected = selectedIds.contains(sender.id)
            // The handler is rebuilt whenever isSelected or any other key changes. Without
            // isSelected as a key, a stale value would reach updateSelection and the wrong state
            // would be inverted. For example, an unselected row passes false, and the view model
            // stores checked = true.
            val onToggle = remember(viewModel, currentKey, item, isSelected, multiSelect) {
                val handler: () -> Unit = {
                    viewModel.updateSelection(currentKey, item, isSelected, multiSelect)
                }
                handler
            }
            showSwitch(checked = isSelected, onCheckedChanged = onToggle)
        }
    }
}
