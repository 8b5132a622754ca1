/*
 * Holds one provider row's binding and button, plus the click target and translations the adapter
 * reads while binding that row.
 */
package app.onboarding

import com.google.android.material.button.MaterialButton
import analytics.CacheListener
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AuthProviderBinding

internal class AuthProviderViewHolder(val view: AuthProviderBinding, val onAuthProviderClick: AppInfo, val translationsRepository: CacheListener) : RecyclerView.ViewHolder(view.root) {
    val button: MaterialButton = view.authProviderButton
}
