package cn.tallavik.elderly.android.mobile

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import org.junit.Assert.assertTrue
import org.junit.rules.TemporaryFolder
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Puts one 1200x800 JPEG from [folder] into the phone's gallery (read permission granted). */
internal fun onePhotoInGallery(folder: TemporaryFolder) {
    val photo = folder.newFile("photo.jpg")
    photo.outputStream().use { Bitmap.createBitmap(1200, 800, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 95, it) }
    // Native graphics' JNI class table is set up on the first descriptor decode; do it here on the
    // main thread, not on the picker's image-loading threads (where it aborts the JVM).
    photo.inputStream().use { BitmapFactory.decodeFileDescriptor(it.fd) }
    Robolectric.buildContentProvider(OnePhotoMediaStore::class.java).create("media").get().photo = photo
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
}

/** Clicks [row] of [activity], runs the PictureSelector picker it starts: ticks the photo, completes; returns the picker. */
internal fun pickThePhoto(activity: Activity, row: Int): PictureSelectorSupporterActivity {
    activity.findViewById<View>(row).performClick()
    AppHost.idle(300)
    val picker = Robolectric.buildActivity(PictureSelectorSupporterActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
    val grid = picker.findViewById<RecyclerView>(com.luck.picture.lib.R.id.recycler)
    // The grid starts with the camera tile; the photo's tile has the check button.
    fun check() = (0 until grid.childCount).firstNotNullOfOrNull { grid.getChildAt(it).findViewById<View>(com.luck.picture.lib.R.id.btnCheck) }
    assertTrue(AppHost.idleUntil { check() != null })
    check()!!.performClick()
    AppHost.idle(300)
    picker.findViewById<View>(com.luck.picture.lib.R.id.ps_complete_select).performClick()
    return picker
}

/** The phone's media store as the gallery picker reads it: one JPEG from the test's temp folder. */
internal class OnePhotoMediaStore : ContentProvider() {
    lateinit var photo: File

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
        val size = BitmapFactory.Options().apply { inJustDecodeBounds = true }.also { BitmapFactory.decodeFile(photo.path, it) }
        val row = mapOf("_id" to 1L, "_data" to photo.path, "mime_type" to "image/jpeg", "media_type" to 1, "width" to size.outWidth,
            "height" to size.outHeight, "_size" to photo.length(), "bucket_id" to 1L, "bucket_display_name" to "Camera",
            "_display_name" to photo.name, "date_added" to 1L, "orientation" to 0, "duration" to 0L, "count" to 1)
        val columns = projection ?: row.keys.toTypedArray()
        return MatrixCursor(columns).apply { addRow(columns.map { row[it.substringAfterLast(' ')] }) }
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(photo, ParcelFileDescriptor.MODE_READ_ONLY)

    override fun getType(uri: Uri) = "image/jpeg"
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}
