package cn.tallavik.elderly.android.mobile.ui.invite

/**
 * Backend paths of the invite POST requests.
 */
object BasePostToken {
    /** Invite a user to the current device by phone number. */
    const val POST_INVITE_MEMBER_TOKEN = "devices/invitePhone"
}
