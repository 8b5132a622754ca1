package com.quaranix.messenger.android.feature.channel.details.group

import app.createchannel.BaseCreateChannelActivity
import dagger.hilt.android.AndroidEntryPoint
import groupcontacts.ChannelContactsFragment
import navigation.ContactsFragment

@AndroidEntryPoint
class ManageGroupChannelContactsActivity : BaseCreateChannelActivity() {

    override fun createContactsFragment(): ContactsFragment = ChannelContactsFragment()

}
