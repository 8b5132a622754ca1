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
) : WidgetContent() {
    // The values under the names that the widget's binding (AdapterItemWidgetUserProfileBindingImpl) reads: the name, the job title,
    // the e-mail, phone and department values and their labels.
    @JvmField val greeting: String = displayName
    @JvmField val title: String? = jobTitle
    @JvmField val location: String? = email
    @JvmField val status: String? = phoneNumber
    @JvmField val bio: String? = department
    @JvmField val country: LiveData<String> = emailLabel
    @JvmField val city: LiveData<String> = phoneLabel
    @JvmField val label: LiveData<String> = departmentLabel
}
