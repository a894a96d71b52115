/*
 * Stand-in for the native PDF renderer (com.github.mhiew:pdfium-android), whose code is Android-only
 * native libraries that cannot load on this JVM. It holds only what the reader calls to open a file,
 * jump to a page and draw: the page count is read from the file's page objects, every page has one
 * plain size, and rendering draws nothing.
 */
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;
import com.shockwave.pdfium.util.Size;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PdfiumCore {
  /** A page object; "/Type /Pages" is the page tree, not a page. */
  private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");

  /** A4 in points. */
  private static final Size PAGE_SIZE = new Size(595, 842);

  public PdfiumCore(Context context) {
  }

  public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
    // The stream is not closed: the document keeps the descriptor until closeDocument.
    byte[] bytes = new FileInputStream(fd.getFileDescriptor()).readAllBytes();
    Matcher matcher = PAGE.matcher(new String(bytes, StandardCharsets.ISO_8859_1));
    int pageCount = 0;
    while (matcher.find()) {
      pageCount++;
    }
    if (pageCount == 0) {
      throw new IOException("No pages in the file");
    }
    return new PdfDocument(fd, pageCount);
  }

  public int getPageCount(PdfDocument doc) {
    return doc.pageCount;
  }

  public Size getPageSize(PdfDocument doc, int index) {
    return PAGE_SIZE;
  }

  public long openPage(PdfDocument doc, int pageIndex) {
    return pageIndex;
  }

  public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY,
      int drawSizeX, int drawSizeY, boolean renderAnnot) {
  }

  public void closeDocument(PdfDocument doc) {
    try {
      doc.fileDescriptor.close();
    } catch (IOException ignored) {
      // Nothing is left to release.
    }
  }
}
