package groupcontacts

import contactlist.ContactsFragment

/**
 * The contacts list of the manage-members screen of a group channel; the group details screen puts
 * the channel ("channel") and its current members ("contacts") in the activity's intent.
 */
class ChannelContactsFragment : ContactsFragment()
