package cn.tallavik.elderly.android.mobile.ui.invite

/**
 * Phone-number invite request: the phone number of the user to invite.
 */
class InviteMemberBean {
    var user_phone: String = ""
}
