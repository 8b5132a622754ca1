/*
 * Pairs a Context with a ContactDetailsViewModel so both travel together.
 */
package app.contactdetails

import android.content.Context

class ContextAndViewModel(val context: Context, val viewModel: ContactDetailsViewModel)
