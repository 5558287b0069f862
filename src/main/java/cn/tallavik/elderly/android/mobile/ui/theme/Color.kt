/*
 * Fully opaque ARGB colors (alpha byte FF) for Compose screens.
 */
package cn.tallavik.elderly.android.mobile.ui.theme

import androidx.compose.ui.graphics.Color

val Color666666 = Color(0xFF666666)
val LineColor = Color(0xFFE5E5E5)
val Purple80 = Color(0xFF1E88E5)
