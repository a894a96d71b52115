package com.example.textbook.database;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.List;

/**
 * A textbook row. The three lists are stored as text by {@link TypeConverter}. A raw query that
 * does not select a text or list column hands null for it to the constructor.
 */
@Entity
public class Textbook {
  @PrimaryKey
  @NonNull
  private final String id;
  private final String title;
  private final String download;
  private final List<String> preview;
  private final List<String> thumbnails;
  private final int size;
  private final List<String> tags;
  private final boolean isFavorite;
  private int lastPage;

  public Textbook(String id, String title, String download, List<String> preview,
      List<String> thumbnails, int size, List<String> tags, boolean isFavorite, int lastPage) {
    this.id = id;
    this.title = title;
    this.download = download;
    this.preview = preview;
    this.thumbnails = thumbnails;
    this.size = size;
    this.tags = tags;
    this.isFavorite = isFavorite;
    this.lastPage = lastPage;
  }

  public String getId() {
    return id;
  }

  public String getTitle() {
    return title;
  }

  public String getDownload() {
    return download;
  }

  public List<String> getPreview() {
    return preview;
  }

  public List<String> getThumbnails() {
    return thumbnails;
  }

  public int getSize() {
    return size;
  }

  public List<String> getTags() {
    return tags;
  }

  public boolean isFavorite() {
    return isFavorite;
  }

  public int getLastPage() {
    return lastPage;
  }

  public void setLastPage(int lastPage) {
    this.lastPage = lastPage;
  }
}
