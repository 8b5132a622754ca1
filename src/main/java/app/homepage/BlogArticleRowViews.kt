package app.homepage

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.NewsItemBinding

// The names under which BlogArticleAdapter reads the views of a blog article row (NewsItemBinding).
internal val NewsItemBinding.name: TextView get() = firstText
internal val NewsItemBinding.caption: TextView get() = captionText
internal val NewsItemBinding.blogArticleContainerLayout: ConstraintLayout get() = rootLayout
internal val NewsItemBinding.clickArea: ConstraintLayout get() = footerLayout
