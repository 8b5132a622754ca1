/*
 * Implements one single-argument function type whose branch is picked by index: a label-state
 * LiveData for a community, in-place JSON builder settings, a comment count read from a result, a
 * scroll to the top of a list, and a contact mapped to a new-colleague item. Each branch casts its
 * argument to the type it needs, so the index and the argument have to match.
 */
package app.communities

import analytics.BaseResult
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.mapping.toNewColleague
import app.model2.Community
import app.model2.Contact
import app.model2.ContactListItem
import app.model2.NewColleagueItem
import com.quaranix.messenger.android.io.persistence.data.FileDetails
import kotlinx.serialization.json.JsonBuilder

/** Shared single-argument callbacks; [index] selects which one runs. */
class CommunityLambdas(val index: Int) : (Any?) -> Any? {

    /**
     * An argument of another type than the index expects throws ClassCastException; the indexes
     * that no file creates stand in MergedCommunityLambdas.
     */
    override fun invoke(o: Any?): Any? = when (index) {
        3 -> {
            val community = o as Community?
            if (community != null) {
                MutableLiveData<ShouldShowLabelState>().apply {
                    // The match is exact and case-sensitive, so any other spelling counts as not
                    // protected.
                    val isProtected = community.visibility == "PROTECTED"
                    // The second flag is true only for non-joinable communities; a protected,
                    // non-joinable one gives (true, true).
                    value = if (community.isJoinable) {
                        ShouldShowLabelState(isProtected, false)
                    } else {
                        ShouldShowLabelState(isProtected, true)
                    }
                }
            } else {
                // A null community yields null instead of a LiveData.
                null
            }
        }
        4 -> {
            val builder = o as JsonBuilder
            // The builder is changed in place and Unit is returned.
            builder.encodeDefaults = true
            builder.isLenient = true
            builder.allowSpecialFloatingPointValues = true
            builder.allowStructuredMapKeys = true
            builder.prettyPrint = false
            builder.useArrayPolymorphism = false
            Unit
        }
        // These indexes ignore their argument, null included.
        7, 14, 17, 20, 22, 24 -> Unit
        18 -> {
            // When the result gives no FileDetails, the count falls back to 0.
            val details = (o as BaseResult<*>).dataOrNull() as FileDetails?
            details?.commentCount ?: 0
        }
        23 -> {
            (o as RecyclerView).scrollToPosition(0)
            Unit
        }
        28 -> NewColleagueItem(toNewColleague(o as Contact))
        else -> throw IllegalArgumentException("CommunityLambdas index $index")
    }

    private fun selectFieldQuery(s: String): String = buildString {
        // Double quotes are doubled so the term stays inside the quoted literal.
        val term = s.replace("\"", "\"\"")
        append("((");
        append("displayName LIKE \"%");
        append(term);
        append("%\") OR (");
        append("jobTitle LIKE \"%");
        append(term);
        append("%\") OR (");
        append("department LIKE \"%");
        append(term);
        append("%\") OR (");
        append("location LIKE \"%");
        append(term);
        append("%\") OR (");
        append("email LIKE \"%");
        append(term);
        append("%\") OR (");
        append("slug LIKE \"%");
        append(term);
        append("%\") )");
    }
}
