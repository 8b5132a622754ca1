package app.news

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.NewsItemBinding
import app.databinding.WrapperBinding

// The names under which the news list's adapter reads the views of its row (adapter_item_news).
internal val WrapperBinding.newsItemCard: View get() = root
internal val WrapperBinding.newsSender: NewsItemBinding get() = inner
internal val NewsItemBinding.newsSenderLayout: ConstraintLayout get() = footerLayout
