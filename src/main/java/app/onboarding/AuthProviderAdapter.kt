/*
 * Shows one login button per auth provider in a RecyclerView. The owner sets authProviders and
 * notifies the adapter. onCreateViewHolder inflates a data-bound row and gives it the click target
 * and translations. onBindViewHolder sets the translated title, sends clicks back to
 * onAuthProviderClick and styles the button by matching the provider's slug.
 */
package app.onboarding

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import analytics.CacheListener
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.chat.ui.applyIcon
import app.databinding.AuthProviderBinding
import com.quaranix.messenger.android.io.model.receive.AuthProvider

internal class AuthProviderAdapter(
    private val onAuthProviderClick: AppInfo,
    private val translationsRepository: CacheListener
) : RecyclerView.Adapter<AuthProviderViewHolder>() {

    /**
     * The owner replaces this list as a whole and must call a notify method afterwards;
     * getItemCount and binding read it by position.
     */
    var authProviders: List<AuthProvider> = emptyList()

    override fun getItemCount(): Int = authProviders.size

    override fun onBindViewHolder(holder: AuthProviderViewHolder, position: Int) {
        val authProvider = authProviders[position]
        holder.view.setTitle(holder.translationsRepository.observeString(R.string.onboarding_login_with_provider, authProvider.name))
        // Applies the title at once rather than on the next frame, so a recycled row never shows
        // the previous provider's title.
        holder.view.executePendingBindings()

        // The listener captures this position's provider, and rebinding a recycled row replaces
        // it.
        holder.button.setOnClickListener {
            holder.onAuthProviderClick.onAuthProviderClick(authProvider)
        }

        val context = holder.button.context

        val slug = authProvider.slug
        val button = holder.button

        // The checks run in order, so a slug such as office-gsuite gets Microsoft styling. For
        // Google the slug must be exactly google unless it contains gsuite or g-suite. Other slugs
        // only get the default text colour and keep the tint and icon the button already has.
        when {
            slug.contains("microsoft") || slug.contains("office") || slug.contains("365") -> {
                // Pressed is listed before enabled because the first matching state wins: a
                // pressed, enabled button gets the active colour and an idle, enabled one gets the
                // idle colour.
                button.backgroundTintList = ColorStateList(
                    arrayOf(
                        intArrayOf(android.R.attr.state_pressed),
                        intArrayOf(android.R.attr.state_enabled)
                    ),
                    intArrayOf(
                        context.getColor(R.color.onboarding_microsoft_button_active),
                        context.getColor(R.color.onboarding_microsoft_button_idle)
                    )
                )
                button.setTextColor(context.getColor(R.color.onboarding_microsoft_button_text))

                button.applyIcon(R.drawable.ic_microsoft, R.dimen.button_icon_width)
            }
            slug.contains("gsuite") || slug.contains("g-suite") || slug.contentEquals("google") -> {
                button.backgroundTintList = ColorStateList(
                    arrayOf(
                        intArrayOf(android.R.attr.state_pressed),
                        intArrayOf(android.R.attr.state_enabled)
                    ),
                    intArrayOf(
                        context.getColor(R.color.onboarding_google_button_active),
                        context.getColor(R.color.onboarding_google_button_idle)
                    )
                )
                button.setTextColor(context.getColor(R.color.text_color_onboarding_button))
                button.applyIcon(R.drawable.ic_google, R.dimen.button_icon_width)
            }
            else -> {
                button.setTextColor(context.getColor(R.color.text_color_onboarding_button))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AuthProviderViewHolder =
        AuthProviderViewHolder(
            AuthProviderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).also { it.setLifecycleOwner(parent.findViewTreeLifecycleOwner()) },
            onAuthProviderClick,
            translationsRepository,
        )
}
