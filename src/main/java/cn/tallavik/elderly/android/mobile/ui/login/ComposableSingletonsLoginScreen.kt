/*
 * Holds two composable text labels, typed as RowScope content so they can fill any slot that
 * expects a row's content.
 */
package cn.tallavik.elderly.android.mobile.ui.login

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Login label with 6dp of vertical padding at 14sp.
 */
val lambda1: @Composable (RowScope.() -> Unit) = {
    Text(
        "登录",
        modifier = Modifier.padding(vertical = 6.dp), fontSize = 14.sp
    )
}

/**
 * Label for sending a verification code, padded 12dp horizontally at a smaller 12sp.
 */
val lambda2: @Composable (RowScope.() -> Unit) = {
    Text(
        "发送验证码",
        modifier = Modifier.padding(horizontal = 12.dp), fontSize = 12.sp
    )
}
