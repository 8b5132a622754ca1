/*
 * Builds the form field composables for a Material form screen: text, numeric, counted,
 * multi-select, checkbox and date inputs, plus recipient picking, cards and a submission dialog.
 * Each field follows the same layout: a FieldLabel on top, the input in the middle and HelpText
 * below, in a Column spaced 8.dp apart. None of these composables keeps the field's value. Values,
 * selections and error flags come in as parameters, and every edit goes back out through a
 * callback, so the caller must recompose with new state for any change to appear. The only local
 * state is the open/closed flag and measured width of the multi-select dropdown, and the
 * remembered date dialog.
 */
@file:JvmName("FormFieldsKt")

package app.form.ui

import android.app.DatePickerDialog
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Checkbox
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import components.FormCard
import app.lifecycle2.UrlResolver as ImageUrlFormatter
import coil.ImageLoader
import theme.BodyTextStyle as bodyTextStyle
import java.util.Calendar

@Composable
fun TextInputField(
    title: String,
    helperText: String?,
    value: String?,
    onValueChange: (String) -> Unit,
    isRequired: Boolean?,
    requiredKeyword: String,
    isError: Boolean?,
    errorMessage: String?,
    placeholder: String?,
) {
    // Both colors are read from resources on every recomposition. The error color replaces the
    // normal border color whenever isError is true.
    val borderColor = colorResource(2131099847)
    val errorColor = colorResource(2131099845)

    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        FieldLabel(
            title = title,
            isRequired = isRequired,
            requiredKeyword = requiredKeyword
        )

        // A null value is shown as an empty field. Each keystroke is forwarded to the caller
        // unchanged, so the field only shows the text once the caller passes it back as value.
        OutlinedTextField(
            value = value ?: "",
            onValueChange = { onValueChange(it) },
            modifier = Modifier.fillMaxWidth(),
            placeholder = { Text(text = placeholder ?: "") },
            leadingIcon = { Icon(imageVector = Icons.Default.Email, contentDescription = null) },
            trailingIcon = {
                if (isError == true) {
                    Icon(imageVector = Icons.Default.Warning, contentDescription = null, tint = errorColor)
                }
            },
            isError = isError == true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            colors = TextFieldDefaults.outlinedTextFieldColors(
                focusedBorderColor = if (isError == true) errorColor else borderColor,
                unfocusedBorderColor = if (isError == true) errorColor else borderColor,
                errorBorderColor = errorColor
            )
        )

        HelpText(
            isError = isError,
            errorMessage = errorMessage,
            helperText = helperText
        )
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun MultiOptionField(
    title: String,
    helperText: String?,
    isRequired: Boolean?,
    requiredKeyword: String,
    placeholder: String?,
    options: List<String>?,
    isError: Boolean?,
    errorMessage: String?,
    selectedOptions: List<String>?,
    onOptionToggle: (String) -> Unit,
    onOptionRemove: (String) -> Unit,
) {
    val borderColor = colorResource(2131099847)
    // Width in pixels, reported by onGloballyPositioned on the Box; it stays 0 until the first
    // layout pass.
    var textFieldWidth by remember { mutableIntStateOf(0) }
    // Opened and closed by tapping the field, closed by onDismissRequest. Picking an option does
    // not change it.
    var expanded by remember { mutableStateOf(false) }

    // The measured width is used to size the dropdown like the field
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .onGloballyPositioned { textFieldWidth = it.size.width }
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            FieldLabel(
                title = title,
                isRequired = isRequired,
                requiredKeyword = requiredKeyword
            )

            // The field is read-only and its value is always empty. Selected options are drawn as
            // chips below it, and the field itself only acts as the tap target that opens the
            // menu.
            OutlinedTextField(
                value = "",
                onValueChange = {},
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { expanded = !expanded },
                readOnly = true,
                placeholder = {
                    if (selectedOptions.isNullOrEmpty()) {
                        Text(text = placeholder ?: "")
                    }
                },
                trailingIcon = {
                    Icon(
                        imageVector = if (expanded) Icons.Default.KeyboardArrowUp else Icons.Default.KeyboardArrowDown,
                        contentDescription = null
                    )
                },
                isError = isError == true,
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    focusedBorderColor = borderColor,
                    unfocusedBorderColor = borderColor,
                    disabledBorderColor = borderColor
                )
            )

            HelpText(
                isError = isError,
                errorMessage = errorMessage,
                helperText = helperText
            )

            // selected options chips
            if (!selectedOptions.isNullOrEmpty()) {
                // One chip per selected string, wrapping onto new lines as needed. Removing a chip
                // reports that string to onOptionRemove; this composable does not change the list
                // itself.
                FlowRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 4.dp, vertical = 4.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    selectedOptions.forEach { option ->
                        RemovableChip(
                            text = option,
                            onRemove = { onOptionRemove(option) }
                        )
                    }
                }
            }

            // The menu is anchored to the enclosing Box. Its width is the measured pixel width
            // converted to dp, e.g. 1080 px at density 3.0 gives 360.dp, so it matches the field's
            // width.
            DropdownMenu(
                expanded = expanded,
                onDismissRequest = { expanded = false },
                modifier = Modifier.width(with(LocalDensity.current) { textFieldWidth.toDp() })
            ) {
                // A null options list gives an empty menu.
                options?.forEach { option ->
                    DropdownMenuItem(onClick = { onOptionToggle(option) }) {
                        // onCheckedChange is null, so the checkbox only displays the state and the
                        // whole menu item handles the click. The check comes from a contains test
                        // on the strings, so duplicate option strings are checked or unchecked
                        // together.
                        Checkbox(
                            checked = selectedOptions?.contains(option) == true,
                            onCheckedChange = null
                        )
                        Text(text = option)
                    }
                }
            }
        }
    }
}

@Composable
fun CountedTextField(
    modifier: Modifier = Modifier,
    title: String,
    helperText: String?,
    minLength: Int?,
    maxLength: Int?,
    isRequired: Boolean?,
    requiredKeyword: String,
    isMultiline: Boolean? = null,
    value: String?,
    isError: Boolean?,
    errorMessage: String?,
    onValueChange: (String) -> Unit,
    placeholder: String? = null,
) {
    val borderColor = colorResource(2131099847)
    val errorColor = colorResource(2131099845)

    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            FieldLabel(
                title = title,
                isRequired = isRequired,
                requiredKeyword = requiredKeyword
            )

            // character counter
            if (maxLength != null) {
                // Counts characters of the current value, with null counted as empty. For example,
                // "hello" with maxLength 20 shows "5 / 20". The counter is for display;
                // onValueChange still receives every edit as typed.
                Text(
                    text = "${(value ?: "").length} / $maxLength",
                    letterSpacing = 0.sp,
                    style = bodyTextStyle.copy(
                        color = colorResource(2131099741),
                        fontSize = 12.sp,
                        lineHeight = 18.sp
                    )
                )
            }
        }

        // The error state only applies when a minimum length is set
        val colors = if (minLength != null) {
            TextFieldDefaults.outlinedTextFieldColors(
                focusedBorderColor = if (isError == true) errorColor else borderColor,
                unfocusedBorderColor = if (isError == true) errorColor else borderColor,
                errorBorderColor = errorColor
            )
        } else {
            TextFieldDefaults.outlinedTextFieldColors(
                focusedBorderColor = borderColor,
                unfocusedBorderColor = borderColor,
                errorBorderColor = errorColor
            )
        }

        OutlinedTextField(
            value = value ?: "",
            onValueChange = { onValueChange(it) },
            modifier = Modifier.fillMaxWidth(),
            placeholder = { Text(text = placeholder ?: "") },
            trailingIcon = {
                if (minLength != null && isError == true) {
                    Icon(imageVector = Icons.Default.Warning, contentDescription = null, tint = errorColor)
                }
            },
            isError = minLength != null && isError == true,
            singleLine = isMultiline != true,
            colors = colors
        )

        HelpText(
            isError = isError,
            errorMessage = errorMessage,
            helperText = helperText
        )
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CheckboxField(
    modifier: Modifier = Modifier,
    title: String,
    helperText: String?,
    isError: Boolean?,
    errorMessage: String?,
    checked: Boolean,
    isRequired: Boolean? = false,
    requiredKeyword: String,
    onCheckedChange: (Boolean) -> Unit,
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // Turning off the minimum interactive size stops Material from padding the checkbox
            // out to its minimum touch target. The box then sits tight against the title in the
            // row.
            CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
                Checkbox(
                    checked = checked,
                    onCheckedChange = onCheckedChange
                )
            }
            Spacer(modifier = Modifier.width(8.dp))
            Text(text = title)
            RequiredMarker(
                isRequired = isRequired,
                requiredKeyword = requiredKeyword
            )
        }
        // The help row is built only when there is something to show. Otherwise an empty row would
        // still add the Column's 8.dp gap under the checkbox.
        if (!helperText.isNullOrEmpty() || isError == true) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // Indents the help or error text to the right of the checkbox column, so it does
                // not start under the box.
                Spacer(modifier = Modifier.width(30.dp))
                HelpText(
                    isError = isError,
                    errorMessage = errorMessage,
                    helperText = helperText
                )
            }
        }
    }
}

@Composable
fun DatePickerField(
    title: String,
    helperText: String?,
    selectedDate: String?,
    onDateSelected: (String) -> Unit,
    isRequired: Boolean?,
    requiredKeyword: String,
    isError: Boolean?,
    errorMessage: String?,
    placeholder: String?,
) {
    val context = LocalContext.current
    val borderColor = colorResource(2131099847)

    // Current date
    val calendar = Calendar.getInstance()
    val year = calendar.get(Calendar.YEAR)
    val month = calendar.get(Calendar.MONTH)
    val day = calendar.get(Calendar.DAY_OF_MONTH)

    // DatePickerDialog
    val datePickerDialog = remember {
        // Calendar.MONTH is zero-based, and DatePickerDialog takes a zero-based month too, so it
        // is passed unchanged. remember has no keys, so this dialog and the onDateSelected it was
        // given are kept for as long as the field stays in the composition.
        DatePickerDialog(context, DatePickerListener(onDateSelected), year, month, day)
    }

    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        FieldLabel(
            title = title,
            isRequired = isRequired,
            requiredKeyword = requiredKeyword
        )

        // Read-only with a no-op onValueChange. The text changes only when the caller updates
        // selectedDate after the dialog reports a pick.
        OutlinedTextField(
            value = selectedDate ?: "",
            onValueChange = {},
            modifier = Modifier.fillMaxWidth(),
            readOnly = true,
            placeholder = { Text(text = placeholder ?: "") },
            trailingIcon = {
                IconButton(onClick = { datePickerDialog.show() }) {
                    Icon(imageVector = Icons.Default.DateRange, contentDescription = null)
                }
            },
            colors = TextFieldDefaults.outlinedTextFieldColors(
                disabledTextColor = Color.Black,
                focusedBorderColor = borderColor,
                unfocusedBorderColor = borderColor
            )
        )

        HelpText(
            isError = isError,
            errorMessage = errorMessage,
            helperText = helperText
        )
    }
}

@Composable
fun RecipientsSection(
    modifier: Modifier = Modifier,
    title: String,
    helperText: String?,
    buttonText: String,
    buttonClick: (String, Boolean) -> Unit,
    selectedRecipients: List<String>,
    isError: Boolean?,
    errorMessage: String?,
    isRequired: Boolean?,
    requiredKeyword: String,
    hasError: Boolean?,
    fieldId: String,
    imageLoader: ImageLoader,
    imageUrlFormatter: ImageUrlFormatter,
    onRemoveUser: (String) -> Unit,
) {
    // Two flags with different jobs: isError only drives the HelpText at the bottom, while
    // hasError is passed to RecipientRow, where it becomes part of the click flag.
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        FieldLabel(
            title = title,
            isRequired = isRequired,
            requiredKeyword = requiredKeyword
        )

        RecipientList(
            selectedRecipients = selectedRecipients,
            imageLoader = imageLoader,
            imageUrlFormatter = imageUrlFormatter,
            onRemoveUser = onRemoveUser
        )

        // The two-argument callback is passed straight through to buttonClick, so callers receive
        // the fieldId and the flag that RecipientRow computes.
        RecipientRow(
            modifier = Modifier.fillMaxWidth(),
            onClick = { id, flag -> buttonClick(id, flag) },
            fieldId = fieldId,
            text = buttonText,
            hasError = hasError,
            isRequired = isRequired,
            contentPadding = PaddingValues(8.dp),
            textStyle = bodyTextStyle.copy(fontSize = 17.sp, lineHeight = 22.sp)
        )

        HelpText(
            isError = isError,
            errorMessage = errorMessage,
            helperText = helperText
        )
    }
}

// Its icon size is a Dp: the name stays unmangled so that its restart lambda (FormItemRenderer) calls it.
@JvmName("RecipientRow")
@Composable
fun RecipientRow(
    modifier: Modifier,
    onClick: (String, Boolean) -> Unit,
    fieldId: String,
    text: String,
    hasError: Boolean?,
    isRequired: Boolean?,
    iconRes: Int = 2131231277,
    iconSize: Dp = 24.dp,
    contentPadding: PaddingValues,
    textStyle: TextStyle,
) {
    // Modifier order matters here. The border is drawn first around the full size, padding
    // follows, and clickable comes after the padding, so only the padded inner area responds to
    // taps.
    Row(
        modifier = modifier
            .border(1.dp, colorResource(2131099675).copy(alpha = 0.2f), RoundedCornerShape(4.dp))
            .padding(contentPadding)
            .clickable { onClick(fieldId, hasError == true || isRequired == true) },
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Icon, its tint and the text color are resource ids. The border uses the same color as
        // the text, at 20% alpha.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = "Remove Contact",
            modifier = Modifier.size(iconSize),
            tint = colorResource(2131099675)
        )
        Text(
            text = text,
            color = colorResource(2131099675),
            style = textStyle
        )
    }
}

@Composable
fun EmptyStateCard(
    title: String,
    description: String,
    buttonText: String,
    buttonClick: () -> Unit,
) {
    // Fixed outer padding of 16.dp at the sides and 32.dp on top; the card's own look comes from
    // FormCard.
    FormCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 32.dp, end = 16.dp)
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Text(text = title)
            Text(text = description)
            TextButton(onClick = buttonClick) {
                Text(text = buttonText)
            }
        }
    }
}

@Composable
fun MessageCard(text: String) {
    FormCard {
        Text(text = text)
    }
}

@Composable
fun SectionHeader(text: String) {
    // The header card is fixed at 48.dp tall whatever the text length.
    FormCard(modifier = Modifier.height(48.dp)) {
        Text(text = text)
    }
}

@Composable
fun RemovableChip(
    text: String,
    onRemove: () -> Unit,
) {
    // The chip color is a resource id. Only the close icon is clickable, so tapping the label does
    // nothing.
    Surface(
        shape = RoundedCornerShape(4.dp),
        color = colorResource(2131099848)
    ) {
        Row(
            modifier = Modifier.padding(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = text)
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = null,
                modifier = Modifier.clickable(onClick = onRemove)
            )
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun RecipientList(
    selectedRecipients: List<String>,
    imageLoader: ImageLoader,
    imageUrlFormatter: ImageUrlFormatter,
    onRemoveUser: (String) -> Unit,
) {
    // Chips wrap onto new lines with 8.dp gaps both ways. Each one removes its recipient by its
    // string through onRemoveUser, so equal strings are reported with the same value.
    FlowRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        selectedRecipients.forEach { recipient ->
            RemovableChip(
                text = recipient,
                onRemove = { onRemoveUser(recipient) }
            )
        }
    }
}

@Composable
fun InputFieldWithHelper(
    modifier: Modifier,
    title: String,
    helperText: String?,
    isRequired: Boolean?,
    requiredKeyword: String,
    value: String?,
    isError: Boolean?,
    errorMessage: String?,
    onValueChange: (String) -> Unit,
    placeholder: String?,
) {
    val borderColor = colorResource(2131099847)
    val errorColor = colorResource(2131099845)

    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        FieldLabel(
            title = title,
            isRequired = isRequired,
            requiredKeyword = requiredKeyword
        )

        // Unlike the other text inputs, onValueChange is passed directly rather than wrapped in a
        // lambda; the caller gets each edit the same way.
        OutlinedTextField(
            value = value ?: "",
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            placeholder = { Text(text = placeholder ?: "") },
            trailingIcon = {
                if (isError == true) {
                    Icon(imageVector = Icons.Default.Warning, contentDescription = null, tint = errorColor)
                }
            },
            isError = isError == true,
            keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number),
            singleLine = true,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                focusedBorderColor = if (isError == true) errorColor else borderColor,
                unfocusedBorderColor = if (isError == true) errorColor else borderColor,
                errorBorderColor = errorColor
            )
        )

        HelpText(
            isError = isError,
            errorMessage = errorMessage,
            helperText = helperText
        )
    }
}

@Composable
fun SubmissionDialog(
    submissionText: String,
    adminMessageText: String,
    buttonText: String,
    onDismiss: () -> Unit,
) {
    // A back press, a tap outside and the button all call onDismiss. The dialog disappears only
    // when the caller stops composing SubmissionDialog.
    Dialog(onDismissRequest = onDismiss) {
        Surface {
            Column {
                Text(text = submissionText)
                Text(text = adminMessageText)
                TextButton(onClick = onDismiss) {
                    Text(text = buttonText)
                }
            }
        }
    }
}

@Composable
fun FieldLabel(title: String, isRequired: Boolean?, requiredKeyword: String) {
    Row {
        // Title and required keyword sit in one unspaced Row; RequiredMarker supplies its own 8.dp
        // gap.
        Text(text = title, letterSpacing = 0.sp, style = bodyTextStyle)
        RequiredMarker(isRequired, requiredKeyword)
    }
}

@Composable
fun HelpText(
    isError: Boolean?,
    errorMessage: String?,
    helperText: String? = null,
) {
    val context = LocalContext.current

    // An error replaces the helper text
    if (isError == true) {
        Text(
            text = errorMessage ?: "",
            letterSpacing = 0.sp,
            style = bodyTextStyle.copy(
                color = colorResource(2131099845),
                fontSize = 12.sp,
                lineHeight = 26.sp
            )
        )
    } else if (!helperText.isNullOrEmpty()) {
        Text(
            text = helperText,
            letterSpacing = 0.sp,
            style = bodyTextStyle.copy(
                color = colorResource(2131099741),
                fontSize = 12.sp,
                lineHeight = 16.sp
            )
        )
    }
}

@Composable
fun RequiredMarker(isRequired: Boolean?, requiredKeyword: String) {
    // Null is treated like false, so the keyword and its spacer appear only when the field is
    // marked required.
    if (isRequired == true) {
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = requiredKeyword, letterSpacing = 0.sp, style = bodyTextStyle)
    }
}
