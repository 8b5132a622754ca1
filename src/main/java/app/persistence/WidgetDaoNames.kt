package app.persistence

// The widget repository and the DI container name these DAOs by their entity; the classes stand
// under the names that CoyoMemoryDatabase gives them.
typealias LatestFilesDao = RecordDaoImpl

typealias VideoPreviewDataDao = SettingsDao

typealias PluginDao = ChannelItemDao2

// The DAO of the widget table (its adapters write `widget`).
typealias WidgetDao = MessageDao4
