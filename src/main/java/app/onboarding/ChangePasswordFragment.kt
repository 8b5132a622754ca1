/*
 * Shows the change-password onboarding form and connects it to the activity-scoped onboarding view
 * model. The initializer builds a view-binding delegate from the shared binder instance.
 * onViewCreated reads the binding through that delegate, using the property reference in the
 * companion. It then pushes the view model into the generated binding, forces a rebind, attaches
 * the view lifecycle, and installs the click and text listeners.
 */
package app.onboarding

import android.os.Bundle
import android.view.View
import app.executors.AppBarScaffold
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.databinding.LoginFormBinding as FragmentOnBoardingChangePasswordBinding
import app.databinding.FormBindingImpl as FragmentOnBoardingChangePasswordBindingImpl
import app.onboarding.ActionClickListener as BindingClickListener
import kotlin.properties.ReadOnlyProperty
import reflection.PropertyReferences
import kotlin.reflect.KProperty

class ChangePasswordFragment : HiltBaseFragment(0) {

    @JvmField
    val viewModel: Lazy<OnboardingViewModel>
    @JvmField
    val bindingDelegate: ReadOnlyProperty<Fragment, FragmentOnBoardingChangePasswordBinding>

    companion object {
        @JvmField
        val bindingProperties = arrayOf<KProperty<*>>(
            PropertyReferences.property(
                ChangePasswordFragment::class.java,
                "binding",
                "getBinding()Lcom/quaranix/messenger/android/databinding/FragmentOnBoardingChangePasswordBinding;",
                0
            )
        )
    }

    init {
        // The onboarding activity's view model, which the activity observes for the next screen.
        viewModel = activityViewModels<OnboardingViewModel>()
        bindingDelegate = AppBarScaffold.viewBinding(this) { view: View ->
            ChangePasswordBinder.instance.invoke(view) as FragmentOnBoardingChangePasswordBinding
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        // The delegate's getValue needs a KProperty, so the companion's property reference is
        // passed as that argument.
        val binding = bindingDelegate.getValue(this, bindingProperties[0])
        val value = viewModel.value
        // Hand the view model to the binding and mark it dirty so it rebinds
        val bindingImpl = binding as FragmentOnBoardingChangePasswordBindingImpl
        bindingImpl.viewModel = value
        // One dirty bit is set while holding the binding's monitor. This happens before the change
        // is notified, so the rebind sees the new view model.
        synchronized(bindingImpl) {
            bindingImpl.mDirtyFlags0 = bindingImpl.mDirtyFlags0 or 0x20L
        }
        bindingImpl.notifyPropertyChanged(44)
        // requestRebind() is protected: invalidateAll() rebinds through it (all fields).
        bindingImpl.invalidateAll()
        // Ties binding updates to the view's lifecycle rather than the fragment's, which outlives
        // its view.
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.actionButton.setOnClickListener(BindingClickListener(0, this, binding))
        // All three password fields get watchers built with the same arguments, so an edit in any
        // field is handled the same way.
        binding.firstPasswordInput.addTextChangedListener(TextWatcherImpl(this, 0))
        binding.secondPasswordInput.addTextChangedListener(TextWatcherImpl(this, 0))
        binding.thirdPasswordInput.addTextChangedListener(TextWatcherImpl(this, 0))
        binding.secondaryButton.setOnClickListener(OnClickListenerImpl2(this, 0))
    }
}
