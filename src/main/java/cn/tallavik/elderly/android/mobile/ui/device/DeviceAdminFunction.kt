/*
 * Click handler that takes a ResetDeviceSuccessFragment and an ignored ShapeTextView, and opens
 * HomeActivity from the fragment's activity.
 */
package cn.tallavik.elderly.android.mobile.ui.device

import android.content.Intent
import cn.tallavik.elderly.android.mobile.ui.home.HomeActivity
import com.hjq.shape.view.ShapeTextView

val ResetDeviceSuccessFunction = { fragment: ResetDeviceSuccessFragment, _: ShapeTextView ->
    val context = fragment.requireActivity()
    context.startActivity(Intent(context, HomeActivity::class.java))
}
