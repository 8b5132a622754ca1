package com.quaranix.messenger.android.io.model.receive

/** One entry of EntryPointResponse.origin: the model keeps the origins as plain strings. */
typealias EntryPointOriginResponse = String
