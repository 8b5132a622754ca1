/*
 * Two callbacks share one class, and variant picks between them. Variant 0 takes a fetched
 * category list, stores it in a state and may preselect the first category as the view model's
 * theme. Variant 1 takes a TextView, fills it from a SpannableStringBuilder, and collapses or
 * expands it. Each variant casts or reads primary, secondary and flag in its own way, so the
 * constructor arguments must match the variant. Any other variant throws IllegalArgumentException.
 */
package app.kudos

import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.widget.TextView
import androidx.compose.runtime.MutableState
import com.quaranix.messenger.android.feature.home.kudos.CreatePollOrKudosActivity
import model.response.KudosCategory

class KudosActionHandler(
    private val variant: Int,
    private val primary: Any?,
    private val secondary: Any?,
    private val flag: Boolean,
) : (Any?) -> Any {

    /**
     * Builds the variant-1 form, with the state as primary and the builder as secondary, so the
     * casts in that branch succeed.
     */
    constructor(builder: SpannableStringBuilder, collapsed: Boolean, state: MutableState<*>) :
        this(1, state, builder, collapsed)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any {
        when (variant) {
            0 -> {
                // Stores the loaded categories and preselects the first one as theme.
                val categories = primary as MutableState<List<KudosCategory>?>
                val activity = secondary as CreatePollOrKudosActivity
                val categoryList = value as List<KudosCategory>?
                categories.value = categoryList
                // The state gets the list even when it is null or empty; a null or empty list only
                // skips the preselection below.
                if (categoryList != null) {
                    val firstCategory: KudosCategory? = categoryList.firstOrNull()
                    if (firstCategory != null && flag) {
                        val viewModel = activity.viewModel
                        val selectedTheme = viewModel.selectedTheme
                        // The theme is replaced only when nothing is chosen yet (blank id), when
                        // it already is the first category, or when it equals the first entry of
                        // themeIds; any other choice is kept. themeIds.first() runs only when the
                        // first two tests fail, and it then needs a non-empty themeIds.
                        if (selectedTheme.value.id.isBlank() ||
                            selectedTheme.value.id == firstCategory.id ||
                            selectedTheme.value.id == viewModel.themeIds.first()
                        ) {
                            activity.viewModel.selectedTheme.value = firstCategory
                        }
                    }
                }
                // Both branches return Unit so the result fits the (Any?) -> Any type.
                return Unit
            }
            1 -> {
                // Shows the text collapsed to three lines or fully expanded.
                val builder = secondary as SpannableStringBuilder
                val state = primary as MutableState<*>
                val textView = value as TextView
                textView.text = builder
                textView.ellipsize = if (flag) TextUtils.TruncateAt.END else null
                // For example, flag true gives at most three lines ending in an ellipsis, while
                // false lifts the limit with Int.MAX_VALUE and drops the ellipsis.
                textView.maxLines = if (flag) 3 else Int.MAX_VALUE
                // Posted rather than called here, so TextLayoutCheck runs later from the view's
                // message queue, after the text and line limits above have been applied.
                textView.post(TextLayoutCheck(textView, state, 1))
                return Unit
            }
            // Kind 2, a navigation library's back-stack entry observer that no file creates, stands in
            // MergedKudosActionHandler.kt.
            else -> throw IllegalArgumentException("KudosActionHandler kind $variant")
        }
    }
}
