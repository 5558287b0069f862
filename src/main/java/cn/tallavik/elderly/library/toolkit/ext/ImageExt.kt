/*
 * Saves an image stream into the device's shared Pictures collection and returns the new content
 * Uri, or null on failure. saveToAlbum builds ContentValues (MIME type from the file extension,
 * plus timestamps) and inserts a MediaStore row. It then copies the stream into that row's output
 * stream and calls finishPending. On Android 10 and later the row uses RELATIVE_PATH and is marked
 * pending until finishPending clears it. Below 10 a free file path is chosen under the public
 * Pictures directory, with queryMediaImage28 used to test each candidate name. OutputFileTaker
 * carries the chosen File from the insert step to finishPending.
 */
package cn.tallavik.elderly.library.toolkit.ext

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import androidx.annotation.RequiresApi
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException

private const val TAG = "ImageExt"

val ALBUM_DIR: String = Environment.DIRECTORY_PICTURES

/**
 * Completes a save on uri. Below Q it writes the file's byte length as SIZE (skipped when file is
 * null) and broadcasts a media scan request for uri. On Q and later it sets IS_PENDING to 0, which
 * ends the pending state set at insert time.
 */
fun finishPending(uri: Uri, context: Context, resolver: ContentResolver, file: File?) {
    val values = ContentValues()
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        if (file != null) {
            values.put(MediaStore.Images.Media.SIZE, file.length())
        }
        resolver.update(uri, values, null, null)
        context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
    } else {
        values.put(MediaStore.Images.Media.IS_PENDING, 0)
        resolver.update(uri, values, null, null)
    }
}

/**
 * Reports whether an image path is already taken before Android 10. It returns a file Uri when the
 * file exists and is readable, otherwise the content Uri of the first MediaStore row whose DATA
 * column equals path, or null when neither is found. On Q and later it returns null without
 * checking.
 */
@RequiresApi(Build.VERSION_CODES.KITKAT)
fun queryMediaImage28(resolver: ContentResolver, path: String): Uri? {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        return null
    }
    val file = File(path)
    val uri: Uri?
    if (file.canRead() && file.exists()) {
        Log.v(TAG, "query: path: $path exists")
        uri = Uri.fromFile(file)
    } else {
        // 在媒体库中查询该路径是否已存在
        val contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val query = resolver.query(
            contentUri,
            arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA),
            "${MediaStore.Images.Media.DATA} == ?",
            arrayOf(path),
            null
        )
        // A null cursor gives a null result, and use closes the cursor once the first row has been
        // read.
        uri = query?.use {
            var pathUri: Uri? = null
            if (it.moveToNext()) {
                val idIndex = it.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                pathUri = ContentUris.withAppendedId(contentUri, it.getLong(idIndex))
                Log.v(TAG, "query: path: $path exists uri: $pathUri")
            }
            pathUri
        }
    }
    return uri
}

/**
 * save image stream to album with auto rename
 */
@SuppressLint("InlinedApi")
fun saveToAlbum(
    stream: FileInputStream,
    context: Context
): Uri? {
    // The name is fixed, so the MIME type and folder below are the same on every call.
    val filePath = "twh_device_qrcode.jpg"
    val resolver = context.contentResolver
    val outputFileTaker = OutputFileTaker()
    // 图片插入各个字段的值
    val imageSaveValues = ContentValues().apply {
        // format
        val format = when {
            // Branches are tried in order on the lowercased name. With twh_device_qrcode.jpg the
            // second branch matches, giving image/jpeg. An unmatched extension leaves MIME_TYPE
            // unset.
            filePath.lowercase().endsWith(".png") -> "image/png"
            filePath.lowercase().endsWith(".jpg") -> "image/jpeg"
            filePath.lowercase().endsWith(".jpeg") -> "image/jpeg"
            filePath.lowercase().endsWith(".webp") -> "image/webp"
            filePath.lowercase().endsWith(".gif") -> "image/gif"
            else -> null
        }

        if (format != null) {
            put(MediaStore.Images.Media.MIME_TYPE, format)
        }
        // created data
        val timestamp = System.currentTimeMillis() / 1000
        // MediaStore dates are in seconds, which is why the millisecond clock was divided by 1000.
        put(MediaStore.Images.Media.DATE_ADDED, timestamp)
        put(MediaStore.Images.Media.DATE_MODIFIED, timestamp)
    }

    // save image to album
    // insert into media db first, then write data to uri stream

    val uri = when {
        // android 10+
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
            // Places the image in a twh_device_qrcode subfolder of Pictures, relative to the
            // storage volume.
            val parentPath = "${ALBUM_DIR}/${"twh_device_qrcode"}"

            imageSaveValues.put(MediaStore.Images.Media.DISPLAY_NAME, filePath)
            imageSaveValues.put(MediaStore.Images.Media.RELATIVE_PATH, parentPath)
            // The row stays pending until finishPending sets IS_PENDING back to 0 after the bytes
            // are written.
            imageSaveValues.put(MediaStore.Images.Media.IS_PENDING, 1)

            // insert returns null on failure, and that case is handled after the when.
            val collection = MediaStore.Images.Media.getContentUri("external_primary")
            resolver.insert(collection, imageSaveValues)
        }

        // android 9 -
        else -> {
            val pictures = Environment.getExternalStoragePublicDirectory(ALBUM_DIR)
            val imagePicturesPath = File(pictures, "twh_device_qrcode")

            // The folder is used if it exists or can be created. Otherwise uri is null and the
            // method returns null.
            if (imagePicturesPath.exists() || imagePicturesPath.mkdirs()) {
                var file = File(imagePicturesPath, filePath)

                //  file name防重复
                var outputFileName = file.name
                //过滤掉文件名的后缀，eg: .jpg
                val lastIndexOf = outputFileName.lastIndexOf(".")
                // For twh_device_qrcode.jpg this yields the base name twh_device_qrcode, and the
                // suffix below is jpg.
                if (lastIndexOf != -1) {
                    outputFileName = outputFileName.substring(0, lastIndexOf)
                }
                //获取文件后缀 jpg
                val fileSuffix = file.name.substringAfterLast(".")
                val absolutePath = file.absolutePath
                //是否已存在path
                var hasFilePathUri = queryMediaImage28(resolver, absolutePath)
                var i = 1
                // Tries base(1).jpg, base(2).jpg and so on until neither a readable file nor a
                // MediaStore row matches. For example, if twh_device_qrcode.jpg and
                // twh_device_qrcode(1).jpg are both taken, the file becomes
                // twh_device_qrcode(2).jpg.
                while (hasFilePathUri != null) {
                    val outputFileNewName = "${outputFileName}($i).${fileSuffix}"
                    file = File(imagePicturesPath, outputFileNewName)
                    val subSaveFileNewAbsolutePath = file.absolutePath
                    hasFilePathUri =
                        queryMediaImage28(resolver, subSaveFileNewAbsolutePath)
                    i++
                }
                //<29的name根据params DISPLAY_NAME.
                imageSaveValues.put(MediaStore.Images.Media.DISPLAY_NAME, file.name)

                val path = file.absolutePath
                Log.v(TAG, "save file: $path")
                // Below Q the absolute path in DATA decides where MediaStore places the file.
                imageSaveValues.put(MediaStore.Images.Media.DATA, path)
                // Kept so that finishPending can record the final file's size.
                outputFileTaker.file = file

                val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                resolver.insert(collection, imageSaveValues)
            } else {
                Log.e(TAG, "save: error: can't create Pictures directory")
                null
            }
        }
    }

    // Reached when insert failed or the Pictures subfolder could not be created.
    if (uri == null) {
        Log.w(TAG, "insert: error: uri == null")
        return null
    }

    // write resource to android inserted media db
    val out = try {
        // If the stream cannot be opened, the error is logged and the method returns null.
        resolver.openOutputStream(uri)
    } catch (ex: FileNotFoundException) {
        Log.e(TAG, "save: open stream error: $ex")
        null
    } ?: return null

    // use closes both streams, including the caller's input stream, even if copying throws.
    // finishPending runs only after copyTo completes.
    out.use { outStream ->
        stream.use { bmpStream ->
            bmpStream.copyTo(outStream)
            // update is_pending attr

            finishPending(
                uri,
                context,
                resolver,
                outputFileTaker.file
            )
        }
    }

    return uri
}
