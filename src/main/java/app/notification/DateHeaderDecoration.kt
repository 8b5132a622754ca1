/*
 * Draws a floating date header above notification rows, starting a new one whenever a row's
 * creation day differs from the row above it. shouldDecorate picks those rows by comparing
 * adjacent items in the adapter's current list. onDecorateChild then writes that row's label into
 * the single shared DateHeaderView that getDecorationView returns.
 */
package app.notification

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.chat2.FloatingViewDecoration
import app.lifecycle2.isToday
import app.lifecycle2.isYesterday
import com.quaranix.messenger.android.io.persistence.data.NotificationTargetType
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DateHeaderDecoration(
    private val context: Context,
    private val adapter: NotificationListAdapter) : FloatingViewDecoration() {

    private val header = DateHeaderView(context)

    override fun onDecorateChild(child: View, parent: RecyclerView) {
        // When currentList or the item at this position is null, no text is set, and the shared
        // header keeps the label from the previous row.
        val position = getViewPosition(child)
        (adapter.currentList?.get(position) as NotificationUIListItem?)?.let { item ->

            val timestamp = item.notification.created
            val resources = context.resources
            // Same-day and previous-day timestamps use fixed string resources, and anything older
            // is formatted as a medium-length date in the default locale.
            val text = when {
                timestamp.isToday() -> {
                    resources.getString(2131952656)
                }

                timestamp.isYesterday() -> {
                    resources.getString(2131952669)
                }

                else -> {
                    DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()).format(Date(timestamp))
                }
            }

            header.setText(text)
        }
    }

    override fun getDecorationView(): View {
        return header
    }

    override fun shouldDecorate(child: View, parent: RecyclerView): Boolean {
        val position = getViewPosition(child)

        // Check if first item is a list entry page. In this case they do not need a header
        if (position == 0 && (adapter.currentList?.get(position) as NotificationUIListItem?)?.notification?.target?.name == NotificationTargetType.LIST_ENTRY.value)
            return false

        // Decorate the first item in the current page and only change headers if dates are different from previous item
        if (position == 0)
            return true

        // A negative position leaves previousItem null, so the method falls through to false.
        val previousItem = if (position > 0) adapter.currentList?.get(position - 1) as NotificationUIListItem? else null
        val item = if(position >= 0) adapter.currentList?.get(position) as NotificationUIListItem? else null

        if (item != null && previousItem != null) {
            // Days are compared as yyyyMMdd strings in the default time zone, so two rows a few
            // minutes apart on either side of local midnight get different keys and a new header.
            val currentDate = Calendar.getInstance().apply { timeInMillis = item.notification.created }.let { SimpleDateFormat("yyyyMMdd", Locale.US).format(it.time) }
            val previousDate = Calendar.getInstance().apply { timeInMillis = previousItem.notification.created }.let { SimpleDateFormat("yyyyMMdd", Locale.US).format(it.time) }
            return currentDate != previousDate
        }

        return false
    }

}
