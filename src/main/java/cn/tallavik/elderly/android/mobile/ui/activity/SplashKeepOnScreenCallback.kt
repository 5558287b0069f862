/*
 * Serves two separate callers: as an ActivityResultCallback it turns an image picked in
 * QRCodeScanActivity into a file path and decodes it, and as a KeepOnScreenCondition it holds
 * SplashActivity's system splash. Each role casts the stored activity, so an instance must only be
 * used in the role that matches its activity. resolvePath maps the Uri below Q by
 * document-provider rules; from Q on it copies content into the external cache. The MIME type of
 * the resulting path decides whether decoding starts.
 */
package cn.tallavik.elderly.android.mobile.ui.activity

import android.content.ContentResolver
import android.content.ContentUris
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen
import androidx.lifecycle.lifecycleScope
import cn.tallavik.elderly.library.toolkit.utils.FileUtils
import cn.tallavik.elderly.library.toolkit.utils.MimeTypeUtils
import com.luck.picture.lib.utils.MediaUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SplashKeepOnScreenCallback(private val activity: AppCompatActivity): ActivityResultCallback<Uri?>, SplashScreen.KeepOnScreenCondition {
    override fun onActivityResult(result: Uri?) {
        // A null result means the picker was closed without a choice.
        if (result != null) {
            val qrCodeScanActivity = activity as QRCodeScanActivity
            val collectImgPath = qrCodeScanActivity.resolvePath(qrCodeScanActivity, result)
            val mimeType = MediaUtils.getMimeTypeFromMediaUrl(collectImgPath)
            // Only non-blank MIME types listed in MimeTypeUtils.list are decoded, on the IO
            // dispatcher within the activity's lifecycle scope.
            if (mimeType.isNotBlank()) {
                if (MimeTypeUtils.list.contains(mimeType)) {
                    qrCodeScanActivity.lifecycleScope.launch(Dispatchers.IO) {
                        QRCodeScanInitUiBlock(collectImgPath, qrCodeScanActivity).invoke()
                    }
                }
            }
        }
    }

    /**
     * 根据Uri解析绝对路径
     */
    private fun QRCodeScanActivity.resolvePath(activity: QRCodeScanActivity, uri: Uri): String? {
        var data: String? = null
        val sdk = Build.VERSION.SDK_INT
        // Below Q, document Uris from the three known providers are resolved by document id;
        // non-primary external volumes and any other Uri fall through to the scheme checks at the
        // end.
        if (sdk < Build.VERSION_CODES.Q) {
            if (DocumentsContract.isDocumentUri(this, uri)) {
                if ("com.android.externalstorage.documents" == uri.authority) {
                    val docId = DocumentsContract.getDocumentId(uri)
                    val split = docId.splitDocumentId()
                    val type = split[0]
                    if ("primary".equals(type, ignoreCase = true)) {
                        // For example, id primary:DCIM/a.jpg gives the external storage root
                        // followed by /DCIM/a.jpg.
                        return Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                    }
                } else if ("com.android.providers.downloads.documents" == uri.authority) {
                    val id = DocumentsContract.getDocumentId(uri)
                    // A numeric downloads document id is looked up in public downloads; a "raw:" id
                    // carries its path, and any other id is queried directly.
                    val contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), id.toLongOrNull()
                            ?: return if (id.startsWith("raw:")) id.removePrefix("raw:")
                            else FileUtils.getDataColumn(activity, uri, null, null)
                    )
                    data =
                        FileUtils.getDataColumn(activity, contentUri, null, null)
                    return data
                } else if ("com.android.providers.media.documents" == uri.authority) {
                    val docId = DocumentsContract.getDocumentId(uri)
                    val split = docId.splitDocumentId()
                    val type = split[0]
                    var contentUri: Uri? = null
                    when (type) {
                        "image" -> {
                            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        }

                        "video" -> {
                            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        }

                        "audio" -> {
                            contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        }
                    }
                    // The second id part is the row id, so image:42 queries the images collection
                    // for _id 42.
                    val selection = "_id=?"
                    val selectionArgs = arrayOf(
                        split[1]
                    )
                    data = FileUtils.getDataColumn(
                        this,
                        contentUri,
                        selection,
                        selectionArgs
                    )
                    return data
                }
            }
        }

        // From Q on, a file Uri keeps its own path, while a content Uri is copied into the
        // external cache and the returned path names that copy.
        if (sdk >= Build.VERSION_CODES.Q) {
            var cacheFile: File? = null
            if (uri.scheme == "file") {
                cacheFile = File(uri.path)
            } else if (uri.scheme == "content") {
                val resolver = contentResolver
                var cursor: Cursor? = contentResolver.query(uri, null, null, null, null)
                // 复制到缓存目录后取得路径
                cursor!!.let {
                    when {
                        // Only the first row is read, and its display name becomes the end of the
                        // cached file's name.
                        it.moveToFirst() -> {
                            val displayNameIndex = it.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME)
                            val displayName = it.getString(displayNameIndex)
                            cacheFile = copyToCache(activity, resolver, uri, displayName)
                        }
                    }
                }
            }
            return cacheFile!!.absolutePath
        } else {
            // Below Q with no document match, content Uris from the photos-content authority give
            // their last path segment, other content Uris give the _data column, file Uris give
            // their path, and any other scheme gives null.
            return if ("content".equals(uri.scheme, ignoreCase = true)) {
                if ("com.google.android.apps.photos.content" ==
                    uri.authority
                ) uri.lastPathSegment else FileUtils.getDataColumn(
                    this,
                    uri,
                    null,
                    null
                )
            } else if ("file".equals(uri.scheme, ignoreCase = true)) {
                uri.path
            } else {
                return null
            }
        }
    }


    private fun copyToCache(
        activity: QRCodeScanActivity,
        resolver: ContentResolver,
        uri: Uri,
        displayName: String?
    ): File? {
        var `is`: InputStream? = null
        try {
            `is` = resolver.openInputStream(uri)

            val cache = activity.externalCacheDir
            // The name is a number from 1000 to 2000 followed by the last segment of the display
            // name. For example, random 0.4567 gives 1457, so photo.jpg becomes 1457photo.jpg; a
            // null display name appends the text null.
            val cacheFile = File(
                cache!!.absolutePath,
                Math.round((Math.random() + 1) * 1000).toString() + displayName?.let { File(it).name }
            )
            val fos = FileOutputStream(cacheFile)
            `is`!!.copyTo(fos)
            // Errors while closing are only logged, and the copied file is still returned.
            try {
                fos.close()
                `is`.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

            return cacheFile
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }

    }

    /**
     * 分割操作
     * @return Array<String>
     */
    private fun String.splitDocumentId(): Array<String> {
        // Splits on every colon and drops trailing empty parts: image:42 gives [image, 42], a::
        // gives [a], and an empty id gives an empty array.
        val documentIds = split(Regex(":"))
        var spiltDocumentUIDs = emptyList<String>()
        if (documentIds.isNotEmpty()) {
            for (i in documentIds.indices.reversed()) {
                if (documentIds[i].isNotEmpty()) {
                    spiltDocumentUIDs = documentIds.take(i + 1)
                    break
                }
            }
        }
        return spiltDocumentUIDs.toTypedArray()
    }

    /**
     * The splash stays while the flag is true. Once the license result has cleared it, this poll
     * starts the privacy check and returns false so the splash can close.
     */
    override fun shouldKeepOnScreen(): Boolean {
        val splashActivity = activity as SplashActivity
        if (!splashActivity.isKeepOnAtomicBool.get()) {
            splashActivity.checkAgreePrivacy()       }
        return splashActivity.isKeepOnAtomicBool.get()
    }
}
