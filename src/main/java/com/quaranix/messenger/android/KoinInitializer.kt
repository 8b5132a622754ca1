/*
 * Starts Koin at process start through a ContentProvider, whose onCreate Android calls before
 * Application.onCreate. Every data operation returns null or zero, so the provider serves no data.
 */
package com.quaranix.messenger.android

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import org.koin.android.ext.koin.androidContext

class KoinInitializer : ContentProvider() {

    override fun onCreate(): Boolean {
        // context is set once the provider is attached; the !! throws if it is missing.
        initKoin { androidContext(context!!) }
        // True reports that the provider loaded successfully.
        return true
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    /**
     * Reports zero affected rows.
     */
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int = DEFAULT_VALUE

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int = DEFAULT_VALUE

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
