package cn.tallavik.elderly.android.mobile.ui.contacts

import android.content.Context
import cn.tallavik.elderly.android.mobile.ui.device.contacts.DeviceContactsActivity

/**
 * Entry to the contacts screen from a message banner. This app's contacts screen is the current
 * device's contact list ([DeviceContactsActivity]); it has no separate tabs, so [tab] only tells
 * which list the banner was about.
 */
class ContactsActivity private constructor() {
    companion object {
        const val CONTACTS_TAB_CONTACTS = 0
        const val CONTACTS_TAB_FRIENDS = 1

        fun start(context: Context, tab: Int) {
            DeviceContactsActivity.start(context)
        }
    }
}
