package callbacks

/** An action run without arguments, as SwitchAction implements it. */
typealias ClickHandler = () -> Unit
