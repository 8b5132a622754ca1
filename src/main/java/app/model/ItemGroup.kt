package app.model

/**
 * A named item that other named items hang under (their parent).
 */
abstract class ItemGroup(label: String, enabled: Boolean) : NamedItem(label, enabled)
