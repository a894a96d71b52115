// Written by hand in the style that view binding generates for res/layout/fragment_preview.xml.
package com.example.textbook.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import com.example.textbook.R;
import com.github.barteksc.pdfviewer.PDFView;

/**
 * Holds the four views of the preview layout, looked up once by ID from its root, so callers read
 * fields instead of calling findViewById.
 */
public final class FragmentPreviewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout layoutPreview;

  @NonNull
  public final PDFView pdfView;

  /**
   * Private, so bind is the only way in, and bind passes only views it actually found.
   */
  private FragmentPreviewBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull LinearLayout layoutPreview, @NonNull PDFView pdfView) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.layoutPreview = layoutPreview;
    this.pdfView = pdfView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before checking. A break leaves the labeled block with id
    // naming the first missing view and skips the return.
    missingId: {
      id = R.id.imageView1;
      ImageView imageView1 = rootView.findViewById(id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.layoutPreview;
      LinearLayout layoutPreview = rootView.findViewById(id);
      if (layoutPreview == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = rootView.findViewById(id);
      if (pdfView == null) {
        break missingId;
      }

      // The root itself must be a FrameLayout, or this cast throws.
      return new FragmentPreviewBinding((FrameLayout) rootView, imageView1, imageView2,
          layoutPreview, pdfView);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
