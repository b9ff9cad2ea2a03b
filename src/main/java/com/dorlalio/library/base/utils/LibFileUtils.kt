package com.dorlalio.library.base.utils

import android.content.Context
import java.io.File

object LibFileUtils {

    /**
     * Path of [name] in the app's external files folder (internal files when there is none).
     * @param isFile false creates it as a folder; true creates its parent folder only
     */
    @JvmStatic
    fun createFilePathInExternalFiles(context: Context, name: String, isFile: Boolean): String? {
        val root = context.getExternalFilesDir(null) ?: context.filesDir ?: return null
        val file = File(root, name)
        if (isFile) file.parentFile?.mkdirs() else file.mkdirs()
        return file.absolutePath
    }
}
