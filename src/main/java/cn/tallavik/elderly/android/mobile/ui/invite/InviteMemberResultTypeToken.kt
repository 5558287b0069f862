/*
 * Captures ResultData<ScanQRCodeResult> as a full generic Type so Gson can deserialize invite
 * replies.
 */
package cn.tallavik.elderly.android.mobile.ui.invite

import cn.tallavik.elderly.library.data.model.bean.ScanQRCodeResult
import cn.tallavik.elderly.library.network.model.ResultData
import com.google.gson.reflect.TypeToken

class InviteMemberResultTypeToken : TypeToken<ResultData<ScanQRCodeResult>>()
