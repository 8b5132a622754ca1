package app.chat2

/**
 * The chat screen's paged-list state callbacks (loading, empty, filled), under the name that
 * ChannelActivity implements: the same interface as the contact picker's.
 */
typealias AppSettingsSerializer = app.contacts.picker.PagedListStateView
