/*
 * Wraps an AppPreferences instance in one read-only property.
 */
package app.lifecycle2

import app.chat.AppPreferences

class SharedPrefsHolder(val sharedPrefsStorage: AppPreferences)
