/*
 * Builds the time-off dashboard card. It checks HR integration first and only then fetches the
 * absence list and balance. From these it formats descriptions, the upcoming absence's date range
 * and balance text into a TimeoffUiModel. The time-off section is removed when integration is off
 * or when neither the list nor the balance came back.
 */
package dashboard

import com.quaranix.messenger.android.R

import app.extensions.orFalse

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.flow.update

internal suspend fun DashboardViewModel.loadTimeOff() {
    val hasIntegration = timeoffRepository.fetchHrIntegrationStatus()?.hrisIntegration.orFalse()
    refreshingLiveData.postValue(false)

    // Returning early skips both time-off fetches when there is no integration.
    if (!hasIntegration) {
        val updated = dashboardSections.value.filter { it.name != "time-off" }
        dashboardSections.emit(updated)
        return
    }

    val timeOffList = timeoffRepository.fetchTimeOffList()
    val balance = timeoffRepository.fetchTimeOffBalance()

    val dayoffValue = balance?.balance?.toDouble()
    // A zero, negative or missing balance picks the unavailable description.
    val descriptionText = if (dayoffValue != null && dayoffValue > 0.0) {
        getString(R.string.home_dashboard_timeoff_day_off_description_available)
    } else {
        getString(R.string.home_dashboard_timeoff_day_off_description_unavailable)
    }

    val dayoffBalance = balance?.balance?.toDouble()?.toString()

    // Picks the earliest-starting absence that has not ended yet and whose lowercased status is
    // approved, requested or pending.
    val activeAbsence = timeOffList
        ?.filter { it.endTime >= System.currentTimeMillis() && it.status?.lowercase() in setOf("approved", "requested", "pending") }
        ?.minByOrNull { it.startTime }

    val currentAmount = activeAbsence?.amount
    val absenceDescription = if (currentAmount != null) {
        // The quantity is 2 for more than one day, else 1. The amount is truncated, so 2.5 days
        // shows as 2.
        getQuantityString(
            arrayOf<Any>(currentAmount.toInt()),
            R.plurals.home_dashboard_timeoff_days_off_start_date_description,
            if (currentAmount > 1.0) 2 else 1
        )
    } else {
        getString(R.string.home_dashboard_timeoff_no_days_off_start_date_description)
    }

    // One Calendar is reused, and its time is set right before each day-of-month read, so the
    // start and end reads stay separate.
    val calendar = Calendar.getInstance()
    val startDay = activeAbsence?.let {
        calendar.time = Date(it.startTime)
        calendar.get(Calendar.DAY_OF_MONTH).toString()
    }
    val startMonth = activeAbsence?.let { SimpleDateFormat("MMM", Locale.getDefault()).format(Date(it.startTime)) }
    val endDay = activeAbsence?.let {
        calendar.time = Date(it.endTime)
        calendar.get(Calendar.DAY_OF_MONTH).toString()
    }
    val endMonth = activeAbsence?.let { SimpleDateFormat("MMM", Locale.getDefault()).format(Date(it.endTime)) }

    // A balance above 1 uses the plural days text, otherwise the singular. A null balance leaves
    // empty text.
    val balanceValue = balance?.balance?.let { resDay ->
        if (resDay.toDouble() > 1.0) getString(R.string.home_dashboard_timeoff_days_description)
        else getString(R.string.home_dashboard_timeoff_day_description)
    }

    val timeOffUiModel = TimeoffUiModel(
        isTimeoffValid = timeOffList != null,
        isBalanceValid = balance?.balance != null,
        dayoffTitle = getString(R.string.home_dashboard_timeoff_day_off_title),
        dayoffDescription = descriptionText,
        absenceTitle = getString(R.string.home_dashboard_timeoff_start_date_title),
        absenceDescription = absenceDescription,
        dayoffBalance = dayoffBalance,
        dayoffBalanceDescription = balanceValue.orEmpty(),
        absenceStartTime = startDay,
        absenceStartMonth = startMonth,
        absenceEndTime = endDay,
        absenceEndMonth = endMonth
    )

    // Either a returned list or a balance keeps the card, even if the other is missing.
    if (timeOffUiModel.isTimeoffValid || timeOffUiModel.isBalanceValid) {
        timeOffState.update { timeOffState.value.copy(uiModel = timeOffUiModel, isLoading = false) }
    } else {
        val updated = dashboardSections.value.filter { it.name != "time-off" }
        dashboardSections.emit(updated)
    }
}
