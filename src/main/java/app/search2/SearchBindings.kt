package app.search2

import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AppBarFrameBinding
import app.databinding.BottomNavBinding
import app.databinding.FilterPanelBinding
import app.databinding.ViewHomeToolbarBinding
import com.quaranix.messenger.android.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputEditText

/** The app bar of activity_global_search, under the name the search fragment reads. */
internal val AppBarFrameBinding.appBar: AppBarLayout get() = bar

/* The views of fragment_global_search under the names the search fragment reads. */
internal val FilterPanelBinding.chipGroup: ChipGroup get() = tagGroup
internal val FilterPanelBinding.recyclerView: RecyclerView get() = listView
internal val FilterPanelBinding.searchInputView: TextInputEditText get() = inputField
internal val FilterPanelBinding.loadingView: ProgressBar get() = progressBar
internal val FilterPanelBinding.content: View get() = contentLayout
internal val FilterPanelBinding.headerLayout: View get() = panelLayout

/** The search toolbar of activity_home, which the home screen hides when the search closes. */
internal val BottomNavBinding.toolbar: View get() = root.findViewById<View>(R.id.search_toolbar)!!

/** The home toolbar's header: its back button, which shows while the search fragment is in front. */
internal class ToolbarHeader(val backButton: View)

internal val ViewHomeToolbarBinding.header: ToolbarHeader
    get() = ToolbarHeader(root.findViewById<View>(R.id.home_fragment_toolbar_back)!!)
