package cn.tallavik.elderly.android.mobile.ui.mine

import android.content.Context
import cn.tallavik.elderly.library.network.model.ResultData
import cn.tallavik.elderly.library.toolkit.S

/**
 * Shows a success toast for a remark change (classId 2), otherwise the error description.
 */
class ResultToastCallback(private val context: Context,private val classId:Int) : (Any?) -> Unit {
  override fun invoke(value: Any?): Unit {
    val resultData = value as ResultData<*>?
    when(classId) {
      // The result is not read here, so it may be null.
      2 -> {
        S.toastSuccess(context, "备注信息修改成功")
      }
      else -> {
        // Other classIds need a non-null result, and show nothing when it has no description.
        val desc = resultData!!.desc
        if (desc != null) {
          S.toastError(context, desc)
        }
      }
    }
  }
}
