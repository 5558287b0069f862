package cn.tallavik.elderly.android.mobile.ui.device.add

/**
 * The bind page's close action (the title bar's right action in each state): ends this request.
 */
class DeviceNewAddActivityLambda1(private val activity: DeviceNewAddActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
