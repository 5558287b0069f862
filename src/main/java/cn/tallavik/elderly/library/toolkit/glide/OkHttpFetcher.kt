/*
 * Glide DataFetcher that downloads a GlideUrl with the given OkHttpClient and hands Glide the
 * response body as an InputStream. loadData enqueues the call asynchronously and copies the url's
 * headers onto the request. cancel stops that call, and cleanup closes the body after Glide has
 * read the stream.
 */
package cn.tallavik.elderly.library.toolkit.glide

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.HttpException
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.GlideUrl
import java.io.IOException
import java.io.InputStream
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * 通过OkHttp下载GlideUrl对应的数据流 (the url's headers are sent along)
 */
class OkHttpFetcher(private val client: OkHttpClient, private val url: GlideUrl) : DataFetcher<InputStream> {
    /**
     * Kept so that cancel() can reach the call while it is in flight.
     */
    private var call: Call? = null
    /**
     * Held until cleanup() because the stream given to Glide reads from this body; closing it
     * earlier would cut the stream off.
     */
    private var body: ResponseBody? = null

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
        val builder = Request.Builder().url(url.toStringUrl())
        // Every header of the GlideUrl is added to the request, so auth headers set on the url
        // reach the server.
        url.headers.forEach { (key, value) -> builder.addHeader(key, value) }
        call = client.newCall(builder.build()).also {
            it.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) = callback.onLoadFailed(e)

                override fun onResponse(call: Call, response: Response) {
                    body = response.body
                    // A non-2xx response or a missing body becomes an HttpException with the
                    // status message and code, for example 404.
                    if (response.isSuccessful && body != null) {
                        callback.onDataReady(body!!.byteStream())
                    } else {
                        callback.onLoadFailed(HttpException(response.message, response.code))
                    }
                }
            })
        }
    }

    override fun cleanup() {
        body?.close()
    }

    override fun cancel() {
        call?.cancel()
    }

    override fun getDataClass(): Class<InputStream> = InputStream::class.java

    override fun getDataSource(): DataSource = DataSource.REMOTE
}
