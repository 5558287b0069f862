/*
 * Sets up the app-wide Glide instance. applyOptions puts the disk cache in a "glide" folder under
 * the app cache directory, raises the memory cache and bitmap pool to 1.2 times Glide's computed
 * defaults, and sets default placeholder and error drawables. registerComponents then makes
 * OkHttpLoader handle every GlideUrl-to-InputStream load. Glide calls applyOptions while it builds
 * itself and registerComponents once it exists.
 */
package cn.tallavik.elderly.library.toolkit.glide

import android.content.Context

import cn.tallavik.elderly.library.toolkit.R

import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool
import com.bumptech.glide.load.engine.cache.DiskCache
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions

import java.io.File
import java.io.InputStream

import okhttp3.OkHttpClient

@GlideModule
class GlideConfig : AppGlideModule() {
    /**
     * 构建項目
     *
     * @param context
     * @param builder
     */
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // 定义缓存的具体位置
        val file = File(context.cacheDir, LIST_PRELOADER_DIR)
        // A plain file at this path would stop mkdirs from creating the directory, so it is
        // deleted first.
        if (file.exists() && file.isFile) file.delete()
        if (!file.exists()) file.mkdirs()
        val internalCacheDiskCacheFactory = DiskCache.Factory {
            // Glide calls this factory lazily and caps the cache at its default disk size,
            // evicting least recently used entries.
            DiskLruCacheWrapper.create(file, DiskCache.Factory.DEFAULT_DISK_CACHE_SIZE.toLong())
        }
        builder.setDiskCache(internalCacheDiskCacheFactory)
        // 自定义glide内存和位图池的大小
        val mc = MemorySizeCalculator.Builder(context)
        /**
         * 自适应调整内存大小
         */
        val calculator = mc.build()
        val defaultMemoryCacheSize = calculator.memoryCacheSize
        val defaultBitmapPoolSize = calculator.bitmapPoolSize
        //调整120%
        val customMemoryCacheSize = (defaultMemoryCacheSize * MEMORY_SCALE).toLong()
        // Both sizes scale by MEMORY_SCALE. For example, a computed 10 MB memory cache becomes 12
        // MB and an 8 MB pool becomes 9.6 MB. The fractions are truncated to whole bytes by
        // toLong.
        val customBitmapPoolSize = (defaultBitmapPoolSize * MEMORY_SCALE).toLong()
        builder.setMemoryCache(LruResourceCache(customMemoryCacheSize))
        builder.setBitmapPool(LruBitmapPool(customBitmapPoolSize))
        val options = RequestOptions()
            .placeholder(R.drawable.image_loading_ic)
            .error(R.drawable.image_error_ic)
        // Every request gets these drawables unless it overrides them.
        builder.setDefaultRequestOptions(options)
    }

    /**
     * 用OkHttp替换默认的GlideUrl网络加载
     *
     * @param context
     * @param glide
     * @param registry
     */
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val factory = OkHttpLoader.Factory(OkHttpClient.Builder().build())
        // Replace drops the existing GlideUrl loaders, so all URL loads go through this OkHttp
        // client.
        registry.replace(GlideUrl::class.java, InputStream::class.java, factory)
    }

    /**
     * MEMORY_SCALE above 1 enlarges both caches. Below 1 would shrink them.
     */
    companion object {
        /**
         * 图片文件保存路径
         */
        private const val LIST_PRELOADER_DIR = "glide"

        /**
         * 内存缓存和位图池的缩放比例
         */
        private const val MEMORY_SCALE = 1.2
    }
}
