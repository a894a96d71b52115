/* Stand-in for the native PDF renderer's document handle (see PdfiumCore). */
package com.shockwave.pdfium;

import android.os.ParcelFileDescriptor;

public class PdfDocument {
  final ParcelFileDescriptor fileDescriptor;
  final int pageCount;

  PdfDocument(ParcelFileDescriptor fileDescriptor, int pageCount) {
    this.fileDescriptor = fileDescriptor;
    this.pageCount = pageCount;
  }
}
