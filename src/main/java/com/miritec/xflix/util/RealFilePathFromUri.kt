package com.miritec.xflix.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore

object RealFilePathFromUri {

    /**
     * The file behind a picked image: a file Uri's path, or a content Uri's MediaStore DATA
     * column; null when the provider gives no path.
     */
    fun getRealPathFromURI(context: Context, uri: Uri): String? {
        // A file Uri carries its own path, so no query is needed.
        if (uri.scheme == ContentResolver.SCHEME_FILE) {
            return uri.path
        }
        val projection = arrayOf(MediaStore.MediaColumns.DATA)
        // use closes the cursor. A null cursor or an empty result falls through to null.
        context.contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                // Throws if the provider has no DATA column.
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA))
            }
        }
        return null
    }
}
