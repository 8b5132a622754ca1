/*
 * Holds one AppPreferences instance, exposed read-only as sharedPrefs.
 */
package app.channel.model

import app.chat.AppPreferences

class SharedPrefsHolder(val sharedPrefs: AppPreferences)
