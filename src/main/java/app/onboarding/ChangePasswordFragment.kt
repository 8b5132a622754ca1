package app.onboarding

import android.os.Bundle
import android.view.View
import app.executors.AppBarScaffold
import app.callbacks.DispatchingSupplier
import app.callbacks.ViewModelLookup
import app.compose.ComposeFactory
import app.databinding.FragmentOnBoardingChangePasswordBinding
import app.databinding.FragmentOnBoardingChangePasswordBindingImpl
import app.datastore.ViewBindingDelegate
import app.onboarding.ServiceSupplier
import app.onboarding.ActionClickListener as BindingClickListener
import app.reflect.PropertyReferences
import kotlin.reflect.KProperty

class ChangePasswordFragment : HiltBaseFragment(0) {

    @JvmField
    val viewModel: F.k
    @JvmField
    val bindingDelegate: ViewBindingDelegate

    companion object {
        @JvmField
        val bindingProperties = arrayOf<KProperty<*>>(
            PropertyReferences.property1(
                ChangePasswordFragment::class.java,
                "binding",
                "getBinding()Lcom/quaranix/messenger/android/databinding/FragmentOnBoardingChangePasswordBinding;",
                0
            )
        )
    }

    /**
     * Built once per fragment; the view model lookup is lazy and not synchronised, so it must be
     * first read on the main thread.
     */
    init {
        val supplier = ServiceSupplier(this, 3)
        val m = lazy(LazyThreadSafetyMode.NONE, DispatchingSupplier(supplier, 4))
        val orCreateKotlinClass = OnboardingViewModel::class
        val g = ViewModelLookup(m, 4)
        val g1 = ViewModelLookup(m, 5)
        val a0 = ComposeFactory(3, this, m)
        viewModel = F.k(orCreateKotlinClass, g, a0, g1)
        bindingDelegate = AppBarScaffold.viewBinding(this, ChangePasswordBinder.instance)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        // The binding is only valid between view creation and view destruction, so it is fetched
        // here rather than stored.
        val binding = bindingDelegate.getValue(this, bindingProperties[0]) as FragmentOnBoardingChangePasswordBinding
        val value = viewModel.value as OnboardingViewModel
        // Hand the view model to the binding and mark it dirty so it rebinds
        val bindingImpl = binding as FragmentOnBoardingChangePasswordBindingImpl
        bindingImpl.mViewModel = value
        synchronized(bindingImpl) {
            // The dirty flag is set under the binding's own lock, since pending rebinds read these
            // flags.
            bindingImpl.mDirtyFlags = bindingImpl.mDirtyFlags or 0x20L
        }
        bindingImpl.q(44)
        bindingImpl.S()
        // With the view lifecycle owner set, observed data updates stop when the view is
        // destroyed, even if the fragment lives on.
        binding.T(viewLifecycleOwner)
        binding.actionButton.setOnClickListener(BindingClickListener(0, this, binding))
        // All three password inputs share the same watcher behaviour, so any edit triggers the
        // same validation.
        binding.firstPasswordInput.addTextChangedListener(TextWatcherImpl(this, 0))
        binding.secondPasswordInput.addTextChangedListener(TextWatcherImpl(this, 0))
        binding.thirdPasswordInput.addTextChangedListener(TextWatcherImpl(this, 0))
        binding.secondaryButton.setOnClickListener(OnClickListenerImpl2(this, 0))
    }
}
