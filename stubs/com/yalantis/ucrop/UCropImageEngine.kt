// Stand-in for uCrop's com.yalantis.ucrop.UCropImageEngine (PictureSelector's uCrop fork): how the
// crop screen loads images.
package com.yalantis.ucrop

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView

interface UCropImageEngine {
    fun loadImage(context: Context?, url: String?, imageView: ImageView?)

    fun loadImage(context: Context?, url: Uri?, maxWidth: Int, maxHeight: Int, call: OnCallbackListener<Bitmap>)

    interface OnCallbackListener<T> {
        fun onCall(data: T?)
    }
}
