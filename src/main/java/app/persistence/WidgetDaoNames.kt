package app.persistence

// The widget repository and the DI container name these DAOs by their entity; the classes stand
// under the names that CoyoMemoryDatabase gives them.
typealias LatestFilesDao = RecordDaoImpl

typealias VideoPreviewDataDao = SettingsDao
