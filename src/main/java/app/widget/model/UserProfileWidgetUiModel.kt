package app.widget.model

import androidx.lifecycle.j_2

/**
 * Only id, displayName and displayNameInitials are required; the labels are j_2 values, and
 * externalWorkspaceMember must be given explicitly.
 */
data class UserProfileWidgetUiModel(
    val id: String,
    val displayName: String,
    val email: String?,
    val phoneNumber: String?,
    val jobTitle: String?,
    val department: String?,
    val avatar: String?,
    val color: String?,
    val displayNameInitials: String,
    val emailLabel: j_2,
    val phoneLabel: j_2,
    val departmentLabel: j_2,
    val externalWorkspaceMember: Boolean
) : WidgetContent()
