// Stand-in for Toaster's com.hjq.toast.ToastParams: the settings of one toast request.
package com.hjq.toast;

import com.hjq.toast.config.IToastInterceptor;
import com.hjq.toast.config.IToastStrategy;
import com.hjq.toast.config.IToastStyle;

public class ToastParams {
    public CharSequence text;
    /** -1: the strategy picks the duration from the text. */
    public int duration = -1;
    public IToastStrategy strategy;
    public IToastStyle<?> style;
    public IToastInterceptor interceptor;
}
