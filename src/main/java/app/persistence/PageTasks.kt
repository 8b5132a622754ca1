package app.persistence

// PageDao names its write tasks by what they write; they stand in the tree as UploadWriteTask (one
// page), DatabaseTask (kind 3, a list inserted) and ListWriteTask (a list updated or upserted).
internal typealias PageEntityWriteFunction = UploadWriteTask
internal typealias PageBatchFunction = DatabaseTask
internal typealias PageListFunction = ListWriteTask
