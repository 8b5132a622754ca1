package com.quaranix.messenger.android.feature.channel.details.group

import app.createchannel.BaseCreateChannelActivity
import dagger.hilt.android.AndroidEntryPoint
import groupcontacts.ChannelContactsFragment
import contactlist.ContactsFragment
import androidx.lifecycle.ViewModelProvider
import app.activity.injection.ActivityInjector
import componenthost.GeneratedComponentHost
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

@AndroidEntryPoint
class ManageGroupChannelContactsActivity : BaseCreateChannelActivity(0), GeneratedComponentHost {

    // As a Hilt entry point: the injector (app.activity.injection.ActivityInjector kind 1) fills its
    // members from its activity component once its context is available.
    init {
        addOnContextAvailableListener(ActivityInjector(this, 1))
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun createContactsFragment(): ContactsFragment = ChannelContactsFragment()

}
