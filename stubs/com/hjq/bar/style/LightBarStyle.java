// Stand-in for TitleBar's com.hjq.bar.style.LightBarStyle: the light bar look (white bar, dark
// texts) that the app's TitleBarStyle extends.
package com.hjq.bar.style;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.widget.TextView;

import com.hjq.bar.ITitleBarStyle;

public class LightBarStyle implements ITitleBarStyle {

    protected static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    protected static float sp(Context context, float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, context.getResources().getDisplayMetrics());
    }

    @Override
    public TextView newTitleView(Context context) {
        return new TextView(context);
    }

    @Override
    public TextView newLeftView(Context context) {
        return new TextView(context);
    }

    @Override
    public TextView newRightView(Context context) {
        return new TextView(context);
    }

    @Override
    public Drawable getTitleBarBackground(Context context) {
        return new ColorDrawable(Color.WHITE);
    }

    @Override
    public Drawable getLeftTitleBackground(Context context) {
        return null;
    }

    @Override
    public Drawable getRightTitleBackground(Context context) {
        return null;
    }

    @Override
    public Drawable getBackButtonDrawable(Context context) {
        // The stub gives no back icon, so the left view shows only its text, while the library's
        // light style supplies a dark left arrow.
        return null;
    }

    @Override
    public ColorStateList getTitleColor(Context context) {
        return ColorStateList.valueOf(0xFF222222);
    }

    @Override
    public ColorStateList getLeftTitleColor(Context context) {
        return ColorStateList.valueOf(0xFF666666);
    }

    @Override
    public ColorStateList getRightTitleColor(Context context) {
        return ColorStateList.valueOf(0xFF666666);
    }

    @Override
    public float getTitleSize(Context context) {
        return sp(context, 16);
    }

    @Override
    public float getLeftTitleSize(Context context) {
        return sp(context, 14);
    }

    @Override
    public float getRightTitleSize(Context context) {
        return sp(context, 14);
    }

    @Override
    public int getTitleIconPadding(Context context) {
        return dp(context, 2);
    }

    @Override
    public int getLeftIconPadding(Context context) {
        return dp(context, 2);
    }

    @Override
    public int getRightIconPadding(Context context) {
        return dp(context, 2);
    }

    @Override
    public int getChildHorizontalPadding(Context context) {
        return dp(context, 12);
    }

    @Override
    public int getChildVerticalPadding(Context context) {
        return dp(context, 8);
    }
}
