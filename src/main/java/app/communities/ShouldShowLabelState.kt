package app.communities

/** A community's label state under the name that the details screen and its live data use. */
typealias ShouldShowLabelState = ShouldShowLabel
