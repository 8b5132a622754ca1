/*
 * Exposes WebBinding's bind as a plain (View) -> WebBinding function value.
 */
package app.auth.models

import android.view.View
import app.databinding.WebBinding

internal object WebLoginBindFunction : (View) -> WebBinding by WebBinding::bind
