/*
 * Bridges Glide's URL loading to OkHttp. The factory is registered with Glide and builds a loader,
 * and each load builds LoadData with an OkHttpFetcher that holds the shared client and the URL.
 */
package cn.tallavik.elderly.library.toolkit.glide

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory

import java.io.InputStream

import okhttp3.OkHttpClient

class OkHttpLoader(val factory: OkHttpClient) : ModelLoader<GlideUrl, InputStream> {
    /**
     * 构建加载数据，由OkHttpFetcher发起真正的下载请求
     *
     * @param model
     * @param width
     * @param height
     * @param options
     * @return
     */
    override fun buildLoadData(
        model: GlideUrl,
        width: Int,
        height: Int,
        options: Options
    ): ModelLoader.LoadData<InputStream> {
        // The GlideUrl doubles as the cache key for this load.
        return ModelLoader.LoadData(model, OkHttpFetcher(factory, model))
    }

    /**
     * 判断ModelLoader能否处理当前传进来的model类型
     *
     * @param url
     * @return
     */
    override fun handles(url: GlideUrl): Boolean {
        // Accepts every GlideUrl without checking the URL.
        return true
    }

    /**
     * 实现ModelLoaderFactory的工厂类
     */
    class Factory(val factory: OkHttpClient) :
        ModelLoaderFactory<GlideUrl, InputStream> {
        /**
         * 提供ModelLoader给当前传入的参数，在这里就是自定义的OkHttpLoader
         *
         * @param multiFactory
         * @return
         */
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<GlideUrl, InputStream> {
            // Each build returns a new loader, but all of them share the one client.
            return OkHttpLoader(factory)
        }

        /**
         * 资源回收的方法
         */
        override fun teardown() {}
    }
}
