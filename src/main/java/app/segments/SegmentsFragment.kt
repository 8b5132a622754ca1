/*
 * Fragment that shows the segment targets given to its constructor in a list, wiring its Hilt
 * component by hand. Attaching first builds a component-wrapped context and then injects the
 * navigator factory once; onCreateView inflates the binding, and onViewCreated then attaches the
 * lazily built adapter and layout manager and sets the avatar's click listener. The component
 * manager is created on first use under lock, and getContext and onGetLayoutInflater hand out the
 * wrapped context so views and lookups resolve through the component.
 */
package app.segments

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import app.databinding.ImageListBinding
import di.FragmentComponentImpl as AppComponentImpl
import android.content.ContextWrapper
import dagger.hilt.android.internal.managers.FragmentComponentManager
import componenthost.GeneratedComponentHost
import app.di.NavigationModule
import app.images.AvatarImageLoader
import app.onboarding.OnBoardingClickListener
import app.base.BaseFragment as SegmentsFragmentBase
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.internal.Preconditions
import com.quaranix.messenger.android.io.model.receive.SegmentsItemResponse
import com.quaranix.messenger.android.ui.recyclerview.SmootherScrollingLinearLayoutManager
import kotlin.coroutines.CoroutineContext

class SegmentsFragment : SegmentsFragmentBase, GeneratedComponentHost {

    val targetItems:ArrayList<SegmentsItemResponse>

    /**
     * Volatile so the unlocked first check in generatedComponent sees a manager fully published by
     * another thread.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null

    lateinit var navigatorFactory:NavigationModule

    /**
     * Monitor that serializes creation of the component manager.
     */
    val lock = Any()




    private var componentContext: ContextWrapper? = null
    private var componentContextInjected = false
    lateinit var binding:ImageListBinding
    /**
     * Lazy so requireContext() is first called in onViewCreated, after the fragment is attached.
     */
    private val layoutManager by lazy {
        SmootherScrollingLinearLayoutManager(
            requireContext(),
            0,
            30
        )
    }

    private var injected = false

    override fun onViewCreated(view:View, paramBundle:Bundle?){

        binding.imageList.adapter = this.adapter

        binding.imageList.layoutManager = this.layoutManager

        binding.avatar.setOnClickListener(
            OnBoardingClickListener(
                this,
                16
        ))



    }

    constructor(targetItems:ArrayList<SegmentsItemResponse>){
        this.targetItems = targetItems
        lazy { this.navigatorFactory.createRouter(requireActivity()) }
    }

   // Creates the component manager once, guarded by double-checked locking.
   override fun generatedComponent():Any?{
        if(this.componentManager == null){
            synchronized(this.lock){
              if(this.componentManager == null){
                this.componentManager = FragmentComponentManager(this)
              }
            }
        }

       // Both checks above leave the manager set, so the !! cannot throw here.
       val manager = this.componentManager
       val component = manager!!.generatedComponent()
      return  component
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() =
       DefaultViewModelFactories.getFragmentFactory(
           this,super.defaultViewModelProviderFactory
       )

    /**
     * Only the first call builds the wrapper; later calls keep the existing wrapper and flag.
     */
    fun initComponentContext(){
        if(this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(),this)
            this.componentContextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * Returns null only when the base context is gone and the flag from FragmentGetContextFix is
     * false; otherwise it returns the wrapper, building it if none exists yet.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null) {
            if (!this.componentContextInjected) {
                return null
            }
        }
        initComponentContext()
        return this.componentContext
    }

    // Resolves the dependencies from the generated component only once.
    fun inject(){
        if(!this.injected){
            this.injected = true
            val component = this.generatedComponent()
            val fragmentComponent = component as AppComponentImpl
            // Casts throw ClassCastException if the component or binding has a different type.
            this.navigatorFactory = fragmentComponent.activityComponent.lazyBinding0.get() as NavigationModule
            val app = fragmentComponent.appComponent
            val avatarImageLoader = (app.avatarImageLoaderProvider.get() as AvatarImageLoader)
            val coroutineContext = app.dispatcher.get() as CoroutineContext
        }
    }

    override fun onAttach(paramActivity:Activity){
      super.onAttach(paramActivity)
        val context = this.componentContext
        // checkState throws IllegalStateException when a repeated attach brings an activity other
        // than the one the existing wrapper was made from.
        Preconditions.checkState(
            context==null || FragmentComponentManager.findActivity(context) === paramActivity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."

        )

        initComponentContext()
        inject()
    }

    override fun onAttach(paramContext: Context){
        super.onAttach(paramContext)
        // Repeated attaches are cheap: both the wrapper and the injection are guarded to run once.
        initComponentContext()
        inject()
    }

    private val adapter by lazy { SegmentsAdapter(this.targetItems) }

    override fun onCreateView(inflater:LayoutInflater,paramViewGroup:ViewGroup?,paramBundle:Bundle?):View{
        binding = ImageListBinding.inflate(inflater,paramViewGroup,true)
        return binding.root
    }

    override fun onGetLayoutInflater(paramBundle:Bundle?):LayoutInflater{
        val inflater = super.onGetLayoutInflater(paramBundle)
        // The cloned inflater uses the wrapped context, so views inflated through it see the
        // component.
        val wrapper = FragmentComponentManager.createContextWrapper(inflater,this)
        return inflater.cloneInContext(wrapper)
    }
}
