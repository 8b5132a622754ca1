package app.widget.model

import androidx.lifecycle.LiveData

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
    val emailLabel: LiveData<String>,
    val phoneLabel: LiveData<String>,
    val departmentLabel: LiveData<String>,
    val externalWorkspaceMember: Boolean
) : WidgetContent()
