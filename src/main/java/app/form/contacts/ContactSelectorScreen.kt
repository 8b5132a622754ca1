package app.form.contacts

import androidx.compose.runtime.Composable
import com.quaranix.messenger.android.feature.apps.form.contactselector.ContactSelectorActivity

/** The contact selector's screen: its content inside the app's screen wrapper (ContactSelectorContent kind 0). */
@Composable
fun ContactSelectorContent(activity: ContactSelectorActivity, multiSelect: Boolean, required: Boolean) =
    ContactSelectorContent(activity, multiSelect, required, 0).invoke()
