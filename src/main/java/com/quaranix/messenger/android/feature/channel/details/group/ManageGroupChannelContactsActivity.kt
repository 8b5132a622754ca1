package com.quaranix.messenger.android.feature.channel.details.group

import app.createchannel.BaseCreateChannelActivity
import dagger.hilt.android.AndroidEntryPoint
import groupcontacts.ChannelContactsFragment
import contactlist.ContactsFragment

@AndroidEntryPoint
class ManageGroupChannelContactsActivity : BaseCreateChannelActivity(0) {

    override fun createContactsFragment(): ContactsFragment = ChannelContactsFragment()

}
