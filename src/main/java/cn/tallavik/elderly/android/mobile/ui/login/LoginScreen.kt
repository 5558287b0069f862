/*
 * Builds the phone-number and SMS-code login screen with Jetpack Compose. LoginScreen holds the
 * phone, code and phone-focus state and passes the values down to PhoneSmsCodeLogin, which sends
 * each edit, focus change and clear tap back up through callbacks. LoginScreen also reads
 * LoginViewModel's one-click flag to decide whether the login button shows, and calls the model's
 * oneClickLogin on a back press. PrivacyAndAgreement keeps its own checkbox state, apart from the
 * rest of the screen.
 */
package cn.tallavik.elderly.android.mobile.ui.login

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel

import cn.tallavik.elderly.android.mobile.R
import cn.tallavik.elderly.android.mobile.ui.theme.Color666666
import cn.tallavik.elderly.android.mobile.ui.theme.LineColor
import cn.tallavik.elderly.android.mobile.ui.theme.Purple80

/**
 * navigateToHome runs only from the login button. The default model comes from viewModel(), so it
 * is scoped to the nearest ViewModelStoreOwner rather than to this composition.
 */
@Composable
fun LoginScreen(
  navigateToHome: () -> Unit = {},
  model: LoginViewModel = viewModel<LoginViewModel>(),
) {
  // remember keeps these values across recompositions only. They reset when the screen leaves
  // composition or is recreated, unlike state held in the view model.
  val phoneNum = remember { mutableStateOf("") }
  val smsCode = remember { mutableStateOf("") }
  val phoneHasFocus = remember { mutableStateOf(false) }
  Box(
    modifier = Modifier.fillMaxSize(),
    contentAlignment = Alignment.Center
  ) {
    // The content takes 82% of the screen width. The fixed spacers below stack the logo, fields,
    // agreement and button from the top.
    Column(
      modifier = Modifier.fillMaxWidth(0.82f).fillMaxHeight(),
      horizontalAlignment = Alignment.CenterHorizontally,
      verticalArrangement = Arrangement.Top
    ) {
      Spacer(modifier = Modifier.height(123.dp))
      Image(
        modifier = Modifier,
        painter = painterResource(R.drawable.icon_login_app_logo),
        contentDescription = "Account Icon"
      )
      Spacer(modifier = Modifier.height(62.dp))
      PhoneSmsCodeLogin(
        phoneNum = phoneNum.value,
        smsCode = smsCode.value,
        phoneHasFocus = phoneHasFocus.value,
        onPhoneFocusChange = { phoneHasFocus.value = it },
        onPhoneNumChange = {
          if (it.length <= 11) {
            // Length is checked before trimming, so the 11-character cap counts spaces. A
            // 12-character input is dropped whole and the field keeps its old value, even if
            // trimming would have shortened it. A pasted number that is too long is likewise
            // rejected, not cut.
            phoneNum.value = it.trim()
          }
        },
        onSmsCodeChange = {
          if (it.length <= 6) {
            // The same rule applies with a cap of 6: typing a seventh digit after "123456" leaves
            // the code as it was.
            smsCode.value = it.trim()
          }
        },
        onPhoneNumClear = { phoneNum.value = "" }
      )
      Spacer(modifier = Modifier.height(46.dp))
      PrivacyAndAgreement()
      Spacer(modifier = Modifier.height(78.dp))
      // The button shows only while the view model's _oneClickLogin flag is false, and it animates
      // in and out whenever that flag changes.
      AnimatedVisibility(!model._oneClickLogin.value) {
        FilledTonalButton(
          modifier = Modifier.fillMaxWidth(1f),
          shape = RoundedCornerShape(6.dp),
          onClick = { navigateToHome() },
          colors = ButtonDefaults.buttonColors(containerColor = Purple80),
        ) {
          Text(
            text = "登录",
            fontSize = 16.sp,
            style = TextStyle(
              color = Color.White,
              fontWeight = FontWeight.Medium
            )
          )
        }
      }
    }

    // While this screen is composed, system back is intercepted and does not leave the screen by
    // default. It only calls oneClickLogin on the model.
    BackHandler {
      model.oneClickLogin()
    }
  }
}

/**
 * Renders only the values passed in and forwards every edit, focus change and clear tap to the
 * caller. A caller that ignores onPhoneNumChange leaves the phone field unchanged as the user
 * types.
 */
@Composable
fun PhoneSmsCodeLogin(
  phoneNum: String,
  smsCode: String,
  phoneHasFocus: Boolean,
  onPhoneFocusChange: (Boolean) -> Unit,
  onPhoneNumChange: (String) -> Unit,
  onSmsCodeChange: (String) -> Unit,
  onPhoneNumClear: () -> Unit
) {
  Column(
    modifier = Modifier,
    horizontalAlignment = Alignment.CenterHorizontally,
    verticalArrangement = Arrangement.Top
  ) {
    Row(
      modifier = Modifier, verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start
    ) {
      Image(
        modifier = Modifier.padding(end = 8.dp),
        painter = painterResource(R.drawable.icon_login_phone_num),
        contentDescription = "Account Icon"
      )
      BasicTextField(
        modifier = Modifier
          .height(44.dp)
          .onFocusChanged {
            // Focus is reported up so the caller can pass it back as phoneHasFocus, which controls
            // the clear icon.
            onPhoneFocusChange(it.isFocused)
          },
        value = phoneNum,
        onValueChange = {
          onPhoneNumChange(it)
        },
        textStyle = TextStyle(color = Color666666, fontSize = 14.sp),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
        decorationBox = { innerTextField: @Composable () -> Unit ->
          Row(
            modifier = Modifier.border(
              width = 1.dp, brush = SolidColor(LineColor), shape = RoundedCornerShape(6.dp)
            ), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
          ) {
            // weight(1f, true) fills the Row's remaining width. The 44.dp height matches the
            // field, so CenterStart puts the text in the vertical middle of the border.
            Box(
              modifier = Modifier.weight(1f, true).height(44.dp).padding(horizontal = 19.dp),
              contentAlignment = Alignment.CenterStart
            ) {
              // The hint sits under innerTextField in the same Box and shows only while the value
              // is empty, so the first typed character hides it.
              if (phoneNum.isEmpty()) {
                Text(
                  modifier = Modifier.align(Alignment.CenterStart),
                  text = "请输入手机号",
                  fontSize = 14.sp,
                  color = Color666666,
                )
              }
              innerTextField()
              // The icon needs both focus and text: with "138" typed but the field blurred, it
              // stays hidden. Tapping it calls onPhoneNumClear rather than editing the text
              // directly.
              if (phoneHasFocus && phoneNum.isNotEmpty()) {
                Image(
                  modifier = Modifier.align(Alignment.CenterEnd).clickable {
                    onPhoneNumClear()
                  },
                  painter = rememberVectorPainter(Icons.Filled.Clear),
                  contentDescription = "",
                )
              }
            }
          }
        })
    }
    Spacer(modifier = Modifier.height(19.dp))
    Row(
      modifier = Modifier, verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start
    ) {
      Image(
        modifier = Modifier.padding(end = 8.dp),
        painter = painterResource(R.drawable.icon_login_sms_code),
        contentDescription = "Account Icon"
      )
      BasicTextField(
        modifier = Modifier.height(44.dp),
        value = smsCode,
        onValueChange = {
          onSmsCodeChange(it)
        },
        textStyle = TextStyle(color = Color666666, fontSize = 14.sp),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
        decorationBox = { innerTextField: @Composable () -> Unit ->
          Row(
            modifier = Modifier.border(
              width = 1.dp, brush = SolidColor(LineColor), shape = RoundedCornerShape(6.dp)
            ), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
          ) {
            Box(
              modifier = Modifier.weight(1f, true).height(44.dp).padding(start = 19.dp, end = 5.dp),
              contentAlignment = Alignment.CenterStart
            ) {
              if (smsCode.isEmpty()) {
                Text(
                  modifier = Modifier.align(Alignment.CenterStart),
                  text = "请输入验证码",
                  fontSize = 14.sp,
                  color = Color666666,
                )
              }
              innerTextField()
              // The button sits in the decoration box, aligned to the end over the text area. The
              // 6.dp vertical padding keeps it inside the 44.dp border, and zero content padding
              // lets the label fit.
              Button(
                modifier = Modifier.padding(vertical = 6.dp).align(Alignment.CenterEnd),
                onClick = { },
                shape = RoundedCornerShape(6.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Purple80),
                contentPadding = PaddingValues(0.dp)
              ) {
                Text(
                  text = "获取验证码",
                  fontSize = 14.sp,
                  style = TextStyle(
                    color = Color.White,
                    fontWeight = FontWeight.Medium
                  )
                )
              }
            }
          }
        })
    }
  }
}

@Composable
fun PrivacyAndAgreement() {
  // The checkbox state is local to this composable and is not exposed to LoginScreen. It resets
  // when this composable leaves composition.
  val checkedState = remember { mutableStateOf(false) }
  Row(
    modifier = Modifier.fillMaxWidth(1f),
    horizontalArrangement = Arrangement.spacedBy(14.dp),
    verticalAlignment = Alignment.Top
  ) {
    // Setting the minimum interactive size to Unspecified removes the padding Material adds to
    // reach its touch-target size, so the box lines up with the first line of text.
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
      Checkbox(
        checked = checkedState.value,
        onCheckedChange = { checkedState.value = it },
        colors = CheckboxDefaults.colors().copy(
          checkedBorderColor = Purple80,
          checkedBoxColor = Purple80,
          uncheckedBorderColor = LineColor,
          uncheckedBoxColor = Color.Transparent,
          uncheckedCheckmarkColor = Color.Transparent,
          disabledUncheckedBoxColor = Color.Transparent
        )
      )
    }
    Text(
      modifier = Modifier.align(Alignment.Top),
      text = buildAnnotatedString {
        append("已阅读并同意")
        withStyle(SpanStyle(color = Purple80)) {
          append("天翼账号认证服务协议")
        }
        append(" 以及")
        withStyle(SpanStyle(color = Purple80)) {
          append("用户协议")
        }
        append(" 和")
        withStyle(SpanStyle(color = Purple80)) {
          append("隐私政策")
        }
      },
      fontSize = 14.sp,
    )
  }
}
