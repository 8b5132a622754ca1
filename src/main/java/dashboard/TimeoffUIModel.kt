/*
 * Holds display strings for day-off and absence views with two validity flags; the balance and the
 * absence start and end time and month may be null.
 */
package dashboard

data class TimeoffUIModel(
    val isTimeoffValid: Boolean,
    val isBalanceValid: Boolean,
    val dayoffTitle: String,
    val dayoffDescription: String,
    val absenceTitle: String,
    val absenceDescription: String,
    val dayoffBalance: String?,
    val dayoffBalanceDescription: String,
    val absenceStartTime: String?,
    val absenceStartMonth: String?,
    val absenceEndTime: String?,
    val absenceEndMonth: String?
)
