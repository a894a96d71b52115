package com.example.textbook.utils

import android.content.Context
import com.example.textbook.database.Textbook
import java.io.File

/** The file a downloaded textbook's PDF is kept in, named after its id in the app's files folder. */
fun Textbook.getFile(context: Context): File = File(context.filesDir, "$id.pdf")

/** True when the file is there and holds something. */
fun File.isDownload(): Boolean = isFile && length() > 0
