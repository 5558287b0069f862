/*
 * An empty class whose only content is the @BindingBuildInfo annotation.
 */
package cn.tallavik.elderly.android.mobile;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
