package app.globalsearch.model

/** The header of a result group: its label (a string resource) and how many results it has. */
data class CountUiModel(val textResId: Int, val count: Int) : SearchItem
