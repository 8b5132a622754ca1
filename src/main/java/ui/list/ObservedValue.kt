package ui.list

/** A change of an [ObservableList]: an element added ([ReadInput]), removed ([AppInfo]) or every element cleared. */
sealed class ObservedValue

/** An element was added. */
class ReadInput(val element: Any?) : ObservedValue()

/** An element was removed. */
class AppInfo(val element: Any?) : ObservedValue()

/** The list was cleared. */
object EmitContinuation : ObservedValue()
