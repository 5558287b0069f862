package cn.tallavik.elderly.android.mobile.ui.invite

/**
 * The scan-to-invite steps under the name the QR scan callback uses (ApiLambda4).
 */
typealias InviteMemberActivityLambda0 = InviteMemberLambda
