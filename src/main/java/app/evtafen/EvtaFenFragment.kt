/*
 * Shows a full-screen Compose page with a translated notice and one button that opens an app
 * passed in through the fragment's arguments. The fragment hosts a ComposeView whose content reads
 * the view model's state flow. The view model fills the two strings in the background, so the page
 * first draws with empty text and redraws when they arrive. A button click sends the stored app
 * through handleAppResponse, which chooses between in-app navigation and opening a URL.
 */
package app.evtafen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import app.onboarding.HiltBaseFragment
import com.quaranix.messenger.android.feature.home.news.FeedsViewModel
import com.quaranix.messenger.android.io.model.receive.AppResponse
import components.PrimaryButton
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.StateFlow
import theme.appTypography

@AndroidEntryPoint
class EvtaFenFragment : HiltBaseFragment(26), ActivityNavigator {

    /**
     * Scoped to this fragment by viewModels(). Hilt supplies its repository and the
     * SavedStateHandle that carries the "evtaFen" entry.
     */
    private val viewModel: EvtaFenViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties the composition to the view lifecycle rather than the fragment's own lifecycle,
            // so a fragment kept on the back stack does not hold a composition for a view it has
            // already destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                RenderTranslations(viewModel.uiStateFlow)
            }
        }
    }

    @Composable
    fun RenderTranslations(uiTranslationsState: StateFlow<EvtaFenTranslationsUiModel>) {
        // Collecting here recomposes the column each time the view model replaces the state, such
        // as when the translated strings replace the initial empty ones.
        val uiTranslations by uiTranslationsState.collectAsState()
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(colorResource(2131100527))
                .padding(horizontal = 16.dp)
        ) {
            Text(
                text = uiTranslations.nonNativeText,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = appTypography.titleSmall.copy(fontSize = 17.sp, lineHeight = 22.sp)
            )
            Spacer(modifier = Modifier.height(24.dp))
            PrimaryButton(
                Modifier.fillMaxWidth(),
                uiTranslations.buttonLabel,
                appTypography.bodyMedium.copy(fontSize = 16.sp, fontWeight = FontWeight.SemiBold, lineHeight = 24.sp)
            ) {
                // Does nothing when no app was passed in the saved state under "evtaFen".
                viewModel.evtaFen?.let { handleAppResponse(it) }
            }
        }
    }

    override fun handleAppResponse(app: AppResponse) {
        // Apps whose key is in FeedsViewModel.FEED_TABS open through navigator.openOtherApps. Any
        // other app gets a URL from navigator.buildAppUrl, which urlNavigator opens.
        if (app.key in FeedsViewModel.FEED_TABS) {
            navigator.openOtherApps(app)
        } else {
            urlNavigator.openUrl(navigator.buildAppUrl(app))
        }
    }
}
