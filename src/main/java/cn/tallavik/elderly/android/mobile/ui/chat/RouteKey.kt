package cn.tallavik.elderly.android.mobile.ui.chat

/**
 * Fragment-result keys of the chat room (new/existing channel call results).
 */
object RouteKey {
    const val REQUEST_KEY_NEW_CHANNEL_CALL = "request_key_new_channel_call"
    const val REQUEST_KEY_EXISTING_CHANNEL_CALL = "request_key_existing_channel_call"
    const val KEY_CORRELATION_ID = "key_correlation_id"
    const val KEY_CALL_FINISHED = "key_call_finished"
}
