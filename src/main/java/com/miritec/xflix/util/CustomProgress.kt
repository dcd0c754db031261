/*
 * Holds one app-wide loading dialog that shows an animated drawable loaded through Coil. init
 * builds the dialog for a context and must run before show or dismiss have any effect, and each
 * later init replaces the previous dialog. show and dismiss check isShowing first, so calling
 * either one twice does nothing extra.
 */
package com.miritec.xflix.util

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.LayoutInflater
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import com.miritec.xflix.R
import com.miritec.xflix.databinding.PopupCustomLoadingBinding

object CustomProgress {
    private lateinit var dialog: Dialog
    fun init(context: Context) {
        val root = PopupCustomLoadingBinding.inflate(LayoutInflater.from(context))
        // Get ImageLoader
        val imageLoader = ImageLoader.Builder(context)
            .componentRegistry {
                // From API 28 the platform ImageDecoder path decodes the animation, and older
                // versions fall back to Coil's GifDecoder.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    add(ImageDecoderDecoder(context))
                } else {
                    add(GifDecoder())
                }
            }
            .build()

        // Request
        val request = ImageRequest.Builder(root.image.context)
            .data(R.drawable.loading)
            .target(root.image)
            .build()

        // Execute the request
        imageLoader.enqueue(request)
        dialog = Dialog(context)
        dialog.setContentView(root.root)
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        // Outside taps and the back button cannot close the dialog, so only dismiss() hides it.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.create()
    }

    fun show() {
        // Any exception is swallowed, including the one lateinit throws before init, so show and
        // dismiss called before init do nothing.
        try {
            if (!dialog.isShowing)
                dialog.show()
        } catch (e: Exception) {

        }
    }

    fun dismiss() {
        try {
            if (dialog.isShowing)
                dialog.dismiss()
        } catch (e: Exception) {

        }
    }


}
