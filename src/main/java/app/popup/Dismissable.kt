package app.popup

/** Something shown that can be closed (a popup's dismiss listener closes it along). */
interface Dismissable {
    fun dismiss()
}
