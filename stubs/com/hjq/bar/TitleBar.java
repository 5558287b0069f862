// Stand-in for TitleBar (com.hjq.bar.TitleBar): a bar with a left (back) view, a centred title and
// a right view, built from the default style, reporting taps to its OnTitleBarListener. The left
// view carries the word 返回 beside its back icon. A layout gives the title, right title and right
// icon (app:title, app:rightTitle, app:rightIcon).
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hjq.bar.style.LightBarStyle;

public class TitleBar extends FrameLayout {

    private static ITitleBarStyle sDefaultStyle;

    private final TextView mLeftView;
    private final TextView mTitleView;
    private final TextView mRightView;
    private OnTitleBarListener mListener;

    public static void setDefaultStyle(ITitleBarStyle style) {
        sDefaultStyle = style;
    }

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ITitleBarStyle style = sDefaultStyle != null ? sDefaultStyle : new LightBarStyle();
        int hPadding = style.getChildHorizontalPadding(context);
        int vPadding = style.getChildVerticalPadding(context);

        mTitleView = style.newTitleView(context);
        mTitleView.setGravity(Gravity.CENTER);
        mTitleView.setSingleLine(true);
        mTitleView.setTextColor(style.getTitleColor(context));
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.getTitleSize(context));
        mTitleView.setCompoundDrawablePadding(style.getTitleIconPadding(context));
        mTitleView.setPadding(hPadding, vPadding, hPadding, vPadding);

        mLeftView = style.newLeftView(context);
        mLeftView.setGravity(Gravity.CENTER_VERTICAL);
        mLeftView.setTextColor(style.getLeftTitleColor(context));
        mLeftView.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.getLeftTitleSize(context));
        mLeftView.setCompoundDrawablesRelativeWithIntrinsicBounds(style.getBackButtonDrawable(context), null, null, null);
        // The stub gives the left view the fixed text 返回, while the library takes its left text
        // from app:leftTitle or setLeftTitle.
        mLeftView.setText("返回");
        mLeftView.setCompoundDrawablePadding(style.getLeftIconPadding(context));
        mLeftView.setBackground(style.getLeftTitleBackground(context));
        mLeftView.setPadding(hPadding, vPadding, hPadding, vPadding);

        mRightView = style.newRightView(context);
        mRightView.setGravity(Gravity.CENTER_VERTICAL);
        mRightView.setTextColor(style.getRightTitleColor(context));
        mRightView.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.getRightTitleSize(context));
        mRightView.setCompoundDrawablePadding(style.getRightIconPadding(context));
        mRightView.setBackground(style.getRightTitleBackground(context));
        mRightView.setPadding(hPadding, vPadding, hPadding, vPadding);

        addView(mTitleView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        addView(mLeftView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));
        addView(mRightView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
        if (getBackground() == null) {
            setBackground(style.getTitleBarBackground(context));
        }

        // Only the title, right title and right icon come from the layout here, while the library
        // also reads attributes such as app:leftIcon, app:barStyle and app:lineVisible.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar, defStyleAttr, 0);
        mTitleView.setText(a.getText(R.styleable.TitleBar_title));
        mRightView.setText(a.getText(R.styleable.TitleBar_rightTitle));
        mRightView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, a.getDrawable(R.styleable.TitleBar_rightIcon), null);
        a.recycle();

        mLeftView.setOnClickListener(v -> {
            if (mListener != null) mListener.onLeftClick();
        });
        mTitleView.setOnClickListener(v -> {
            if (mListener != null) mListener.onTitleClick();
        });
        mRightView.setOnClickListener(v -> {
            if (mListener != null) mListener.onRightClick();
        });
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        mListener = listener;
        return this;
    }

    public TitleBar setTitle(CharSequence title) {
        mTitleView.setText(title);
        return this;
    }

    public CharSequence getTitle() {
        return mTitleView.getText();
    }

    public TextView getLeftView() {
        return mLeftView;
    }
}
