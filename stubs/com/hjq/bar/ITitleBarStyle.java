// Stand-in for TitleBar's com.hjq.bar.ITitleBarStyle: what a TitleBar asks its style for when it
// builds its views.
package com.hjq.bar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

public interface ITitleBarStyle {
    TextView newTitleView(Context context);

    TextView newLeftView(Context context);

    TextView newRightView(Context context);

    Drawable getTitleBarBackground(Context context);

    Drawable getLeftTitleBackground(Context context);

    Drawable getRightTitleBackground(Context context);

    Drawable getBackButtonDrawable(Context context);

    ColorStateList getTitleColor(Context context);

    ColorStateList getLeftTitleColor(Context context);

    ColorStateList getRightTitleColor(Context context);

    float getTitleSize(Context context);

    float getLeftTitleSize(Context context);

    float getRightTitleSize(Context context);

    int getTitleIconPadding(Context context);

    int getLeftIconPadding(Context context);

    int getRightIconPadding(Context context);

    int getChildHorizontalPadding(Context context);

    int getChildVerticalPadding(Context context);
}
