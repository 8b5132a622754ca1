/*
 * Creates any requested ViewModel through NewInstanceFactory and ignores the extras, so each
 * ViewModel class needs a public no-argument constructor.
 */
package app.lifecycle5

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

object ViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T =
        ViewModelProvider.NewInstanceFactory().create(modelClass.java)
}
