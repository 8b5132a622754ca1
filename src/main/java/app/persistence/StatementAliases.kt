package app.persistence

/** NewsDaoImpl sets a flag column by id through FlagUpdateFunction (its case 4). */
typealias FlagUpdateInvoker = FlagUpdateFunction

/** NewsDaoImpl and FileDetailsDao set subscribedForNotifications for a list of ids through IdListUpdateTask. */
internal typealias IdListUpdateInvoker = IdListUpdateTask
internal typealias IdListStatementFunction = IdListUpdateTask

/** FileDetailsDao's single-row writes (0 insert, 1 update, else upsert) are FileDetailsTask's kinds. */
typealias FileDetailsWriteFunction = FileDetailsTask

/** FileDetailsDao sets one row's subscribedForNotifications through FlagUpdateFunction (its case 3). */
typealias SubscribedFlagFunction = FlagUpdateFunction
