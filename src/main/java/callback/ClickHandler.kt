package callback

/** A no-argument action; the merged Java and Kotlin actions that implement it return what invoke() gives. */
interface ClickHandler : () -> Any?
