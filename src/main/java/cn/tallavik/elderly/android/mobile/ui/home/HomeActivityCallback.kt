package cn.tallavik.elderly.android.mobile.ui.home

/**
 * Scan result callback of the home screen: the scanned text goes to the device-bind request.
 */
internal class HomeActivityCallback(val activity: HomeActivity, val classId: Int) : (String) -> Unit {
    override fun invoke(result: String) {
        activity.onScanResult(result)
    }
}
