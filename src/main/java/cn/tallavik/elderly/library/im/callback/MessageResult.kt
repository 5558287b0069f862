package cn.tallavik.elderly.library.im.callback

/**
 * 统一结果封装
 *
 * @param T 消息类型
 * @param isSuccess 是否成功
 * @param code 错误码
 * @param message 错误信息
 * @param data [成功时，返回的类型[T]的data]
 */
data class MessageResult<T>(
    val isSuccess: Boolean = true,
    val code: Int = 0,
    val message: String? = "",
    val data: T? = null
) {
  companion object {
    /**
     * 构建一个成功的结果
     */
    fun <T> success(data: T?): MessageResult<T> {
      return MessageResult(true, data = data)
    }

    /**
     * 构建一个不带数据的成功结果
     */
    fun <T> success(): MessageResult<T> {
      // Unlike success(data), this sets message to null instead of the empty-string default.
      return MessageResult(true, message = null)
    }

    /**
     * 构建一个失败的结果
     */
    fun <T> failure(code: Int, message: String): MessageResult<T> {
      // Failures always carry null data, so callers read code and message.
      return MessageResult(false, code, message,null)
    }
  }

}
