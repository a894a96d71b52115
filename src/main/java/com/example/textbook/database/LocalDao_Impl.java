/*
 * Stores Textbook records in a SQLite table through Room and reads them back as Textbook objects.
 * Writes bind each field to numbered statement parameters, turning the preview, thumbnails and
 * tags lists into text through one shared TypeConverter; reads map each cursor row back, turning
 * that text into lists again. Each write runs in its own transaction, begun before the adapter
 * call and ended in a finally block. Each fixed query acquires a pooled RoomSQLiteQuery, binds its
 * arguments, runs it through DBUtil.query, and closes the cursor and releases the statement in
 * finally. The paged reads return at most ten rows from a caller-given offset, while the raw-query
 * read maps rows through a helper that tolerates missing columns.
 */
package com.example.textbook.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements LocalDao against the database passed to the constructor; the insert and update
 * adapters are built once there and reused for every later write.
 */
public final class LocalDao_Impl implements LocalDao {
  /**
   * Every method calls assertNotSuspendingTransaction on this database before running its
   * statement, because each method blocks the calling thread while it works.
   */
  private final RoomDatabase db;

  /**
   * Fills the INSERT OR IGNORE statement; with OR IGNORE, a row that would break a uniqueness or
   * other constraint is skipped without an error being raised.
   */
  private final EntityInsertionAdapter<Textbook> __insertionAdapterOfTextbook;

  /**
   * Fills the UPDATE OR ABORT statement, which matches rows by id; OR ABORT makes a constraint
   * violation fail the statement with an error.
   */
  private final EntityDeletionOrUpdateAdapter<Textbook> __updateAdapterOfTextbook;

  /**
   * Shared by the write binding and the read mapping, so list2String and string2List must stay
   * inverses, or lists read back will differ from the ones written.
   */
  private final TypeConverter typeConverter = new TypeConverter();

  public LocalDao_Impl(RoomDatabase database) {
    this.db = database;
    this.__insertionAdapterOfTextbook = new EntityInsertionAdapter<Textbook>(database) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes 1 to 9 used below, so any change to the
        // column list must also change those indexes.
        return "INSERT OR IGNORE INTO `Textbook` (`id`,`title`,`download`,`preview`,`thumbnails`,`size`,`tags`,`isFavorite`,`lastPage`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Textbook value) {
        // Nullable text fields bind SQL NULL explicitly rather than passing a null value to
        // bindString.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTitle());
        }
        if (value.getDownload() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getDownload());
        }
        // The list is stored as one text value; if the converter returns null, the column gets
        // NULL.
        final String _tmp = typeConverter.list2String(value.getPreview());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        final String _tmp_1 = typeConverter.list2String(value.getThumbnails());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_1);
        }
        // size and lastPage are primitive ints bound as longs, so they are never NULL on write.
        statement.bindLong(6, value.getSize());
        final String _tmp_2 = typeConverter.list2String(value.getTags());
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_2);
        }
        // The boolean is stored as the integer 1 or 0; the read paths treat any nonzero value as
        // true.
        final int _tmp_3 = value.isFavorite() ? 1 : 0;
        statement.bindLong(8, _tmp_3);
        statement.bindLong(9, value.getLastPage());
      }
    };
    this.__updateAdapterOfTextbook = new EntityDeletionOrUpdateAdapter<Textbook>(database) {
      @Override
      public String createQuery() {
        // The statement has ten placeholders: 1 to 9 hold the new column values, including id, and
        // 10 holds the id matched in WHERE, so the row is found by the object's current id and
        // keeps that id.
        return "UPDATE OR ABORT `Textbook` SET `id` = ?,`title` = ?,`download` = ?,`preview` = ?,`thumbnails` = ?,`size` = ?,`tags` = ?,`isFavorite` = ?,`lastPage` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Textbook value) {
        // Parameters 1 to 9 are bound exactly as in the insert adapter, so the two bind bodies
        // must change together.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTitle());
        }
        if (value.getDownload() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getDownload());
        }
        final String _tmp = typeConverter.list2String(value.getPreview());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        final String _tmp_1 = typeConverter.list2String(value.getThumbnails());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_1);
        }
        statement.bindLong(6, value.getSize());
        final String _tmp_2 = typeConverter.list2String(value.getTags());
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_2);
        }
        final int _tmp_3 = value.isFavorite() ? 1 : 0;
        statement.bindLong(8, _tmp_3);
        statement.bindLong(9, value.getLastPage());
        // With a null id, the WHERE clause becomes id = NULL, which is never true in SQL, so no
        // row changes and handle returns 0.
        if (value.getId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getId());
        }
      }
    };
  }

  @Override
  public void insertTextbook(final Textbook textbook) {
    // Runs the insert in its own transaction; setTransactionSuccessful is reached only if insert
    // does not throw, so on an exception endTransaction rolls the write back.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // No row id or count is returned, so a caller cannot tell a row skipped by OR IGNORE from
      // one that was inserted.
      __insertionAdapterOfTextbook.insert(textbook);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int updateTextbook(final Textbook textbook) {
    db.assertNotSuspendingTransaction();
    // Collects the number of rows the UPDATE changed, which is 0 when no stored row has this
    // Textbook's id.
    int _total = 0;
    db.beginTransaction();
    try {
      _total +=__updateAdapterOfTextbook.handle(textbook);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
    return _total;
  }

  @Override
  public int getTextbookCount() {
    final String _sql = "select count(*) from textbook";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always produces one row, but an empty cursor still falls back to 0 instead of
      // reading column 0.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released; release hands the statement back to
      // a shared pool, so it must not be used afterwards.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Textbook> loadTextbooks(final int offset) {
    // Page size is fixed at 10 and only the offset is a parameter; for example, offset 20 skips 20
    // rows and returns up to the next 10, and with no ORDER BY that order is whatever SQLite
    // yields.
    final String _sql = "select * from textbook LIMIT 10 OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, offset);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // getColumnIndexOrThrow fails fast if the table lacks a column, instead of returning -1 as
      // the raw-query helper accepts.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "download");
      final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
      final int _cursorIndexOfThumbnails = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
      final int _cursorIndexOfLastPage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPage");
      // The list is sized from the cursor's row count, so filling it never has to grow it.
      final List<Textbook> _result = new ArrayList<Textbook>(_cursor.getCount());
      // A fresh cursor sits before the first row, so moveToNext both advances and ends the loop
      // after the last row.
      while(_cursor.moveToNext()) {
        final Textbook _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpDownload;
        if (_cursor.isNull(_cursorIndexOfDownload)) {
          _tmpDownload = null;
        } else {
          _tmpDownload = _cursor.getString(_cursorIndexOfDownload);
        }
        final List<String> _tmpPreview;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPreview)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPreview);
        }
        // A NULL preview column reaches string2List as null; what list, if any, comes back is up
        // to TypeConverter.
        _tmpPreview = this.typeConverter.string2List(_tmp);
        final List<String> _tmpThumbnails;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfThumbnails)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfThumbnails);
        }
        _tmpThumbnails = this.typeConverter.string2List(_tmp_1);
        final int _tmpSize;
        _tmpSize = _cursor.getInt(_cursorIndexOfSize);
        final List<String> _tmpTags;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfTags);
        }
        _tmpTags = this.typeConverter.string2List(_tmp_2);
        final boolean _tmpIsFavorite;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsFavorite);
        // Any nonzero stored value maps to true, mirroring the 1 or 0 written by the adapters.
        _tmpIsFavorite = _tmp_3 != 0;
        final int _tmpLastPage;
        _tmpLastPage = _cursor.getInt(_cursorIndexOfLastPage);
        // Arguments follow the Textbook constructor's parameter order, which must match if that
        // constructor changes.
        _item = new Textbook(_tmpId,_tmpTitle,_tmpDownload,_tmpPreview,_tmpThumbnails,_tmpSize,_tmpTags,_tmpIsFavorite,_tmpLastPage);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Textbook> loadFavoriteTextbooks(final int offset) {
    // Same paging as loadTextbooks, but the offset counts only favorite rows; offset 10 skips the
    // first ten favorites, whatever non-favorites lie between them.
    final String _sql = "select * from textbook WHERE isFavorite=1 LIMIT 10 OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, offset);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "download");
      final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
      final int _cursorIndexOfThumbnails = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
      final int _cursorIndexOfLastPage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPage");
      // Row mapping is the same as in loadTextbooks, so a change to the columns must be made in
      // all three query methods and in the cursor helper.
      final List<Textbook> _result = new ArrayList<Textbook>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Textbook _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpDownload;
        if (_cursor.isNull(_cursorIndexOfDownload)) {
          _tmpDownload = null;
        } else {
          _tmpDownload = _cursor.getString(_cursorIndexOfDownload);
        }
        final List<String> _tmpPreview;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPreview)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPreview);
        }
        _tmpPreview = this.typeConverter.string2List(_tmp);
        final List<String> _tmpThumbnails;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfThumbnails)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfThumbnails);
        }
        _tmpThumbnails = this.typeConverter.string2List(_tmp_1);
        final int _tmpSize;
        _tmpSize = _cursor.getInt(_cursorIndexOfSize);
        final List<String> _tmpTags;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfTags);
        }
        _tmpTags = this.typeConverter.string2List(_tmp_2);
        final boolean _tmpIsFavorite;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp_3 != 0;
        final int _tmpLastPage;
        _tmpLastPage = _cursor.getInt(_cursorIndexOfLastPage);
        _item = new Textbook(_tmpId,_tmpTitle,_tmpDownload,_tmpPreview,_tmpThumbnails,_tmpSize,_tmpTags,_tmpIsFavorite,_tmpLastPage);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Textbook> findTextbookByTitle(final String key, final int offset) {
    // The key is bound unchanged, so callers supply any wildcards: "math" matches only a title
    // equal to "math" (ignoring ASCII case, by SQLite's default), while "%math%" matches any title
    // containing it.
    final String _sql = "SELECT * from textbook WHERE title LIKE ? LIMIT 10 OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null key binds NULL, and title LIKE NULL is never true, so the result is an empty list.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // The offset is the second parameter, after the key, and pages through matching titles only.
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "download");
      final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
      final int _cursorIndexOfThumbnails = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
      final int _cursorIndexOfLastPage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPage");
      // Rows are mapped with the same steps as the other paged reads.
      final List<Textbook> _result = new ArrayList<Textbook>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Textbook _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpDownload;
        if (_cursor.isNull(_cursorIndexOfDownload)) {
          _tmpDownload = null;
        } else {
          _tmpDownload = _cursor.getString(_cursorIndexOfDownload);
        }
        final List<String> _tmpPreview;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPreview)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPreview);
        }
        _tmpPreview = this.typeConverter.string2List(_tmp);
        final List<String> _tmpThumbnails;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfThumbnails)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfThumbnails);
        }
        _tmpThumbnails = this.typeConverter.string2List(_tmp_1);
        final int _tmpSize;
        _tmpSize = _cursor.getInt(_cursorIndexOfSize);
        final List<String> _tmpTags;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfTags);
        }
        _tmpTags = this.typeConverter.string2List(_tmp_2);
        final boolean _tmpIsFavorite;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp_3 != 0;
        final int _tmpLastPage;
        _tmpLastPage = _cursor.getInt(_cursorIndexOfLastPage);
        _item = new Textbook(_tmpId,_tmpTitle,_tmpDownload,_tmpPreview,_tmpThumbnails,_tmpSize,_tmpTags,_tmpIsFavorite,_tmpLastPage);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Textbook> findTextbookByTitle(final SupportSQLiteQuery rawQuery) {
    // The caller supplies the whole SQL and its arguments; this method only runs the query and
    // maps each row, so any columns may be selected.
    final SupportSQLiteQuery _internalQuery = rawQuery;
    db.assertNotSuspendingTransaction();
    // Only the cursor is closed here; the query object belongs to the caller and is not released.
    final Cursor _cursor = DBUtil.query(db, _internalQuery, false, null);
    try {
      final List<Textbook> _result = new ArrayList<Textbook>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Textbook _item;
        _item = entityCursorConverter_comExampleTextbookDatabaseTextbook(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Reports no converters that must be supplied from outside, since this class creates its own
   * TypeConverter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Uses getColumnIndex, which returns -1 for an absent column, and fills defaults for it; for
   * example, "SELECT id, title FROM textbook" yields Textbooks with null lists, size 0, not
   * favorite and lastPage 0.
   */
  private Textbook entityCursorConverter_comExampleTextbookDatabaseTextbook(
      final Cursor cursor) {
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfTitle = cursor.getColumnIndex("title");
    final int _cursorIndexOfDownload = cursor.getColumnIndex("download");
    final int _cursorIndexOfPreview = cursor.getColumnIndex("preview");
    final int _cursorIndexOfThumbnails = cursor.getColumnIndex("thumbnails");
    final int _cursorIndexOfSize = cursor.getColumnIndex("size");
    final int _cursorIndexOfTags = cursor.getColumnIndex("tags");
    final int _cursorIndexOfIsFavorite = cursor.getColumnIndex("isFavorite");
    final int _cursorIndexOfLastPage = cursor.getColumnIndex("lastPage");
    final Textbook _entity;
    final String _id;
    // An absent id column gives null, while a present column with a NULL value also gives null, by
    // a separate check.
    if (_cursorIndexOfId == -1) {
      _id = null;
    } else {
      final String _tmp;
      if (cursor.isNull(_cursorIndexOfId)) {
        _tmp = null;
      } else {
        _tmp = cursor.getString(_cursorIndexOfId);
      }
      _id = _tmp;
    }
    final String _title;
    if (_cursorIndexOfTitle == -1) {
      _title = null;
    } else {
      final String _tmp_1;
      if (cursor.isNull(_cursorIndexOfTitle)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = cursor.getString(_cursorIndexOfTitle);
      }
      _title = _tmp_1;
    }
    final String _download;
    if (_cursorIndexOfDownload == -1) {
      _download = null;
    } else {
      final String _tmp_2;
      if (cursor.isNull(_cursorIndexOfDownload)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = cursor.getString(_cursorIndexOfDownload);
      }
      _download = _tmp_2;
    }
    final List<String> _preview;
    if (_cursorIndexOfPreview == -1) {
      _preview = null;
    } else {
      final String _tmp_3;
      if (cursor.isNull(_cursorIndexOfPreview)) {
        _tmp_3 = null;
      } else {
        _tmp_3 = cursor.getString(_cursorIndexOfPreview);
      }
      // A present but NULL column still goes through string2List(null), whereas an absent column
      // sets the list to null directly, so the two cases can produce different results.
      _preview = this.typeConverter.string2List(_tmp_3);
    }
    final List<String> _thumbnails;
    if (_cursorIndexOfThumbnails == -1) {
      _thumbnails = null;
    } else {
      final String _tmp_4;
      if (cursor.isNull(_cursorIndexOfThumbnails)) {
        _tmp_4 = null;
      } else {
        _tmp_4 = cursor.getString(_cursorIndexOfThumbnails);
      }
      _thumbnails = this.typeConverter.string2List(_tmp_4);
    }
    final int _size;
    // Numeric fields whose column is absent default to 0, matching Java's default for int.
    if (_cursorIndexOfSize == -1) {
      _size = 0;
    } else {
      _size = cursor.getInt(_cursorIndexOfSize);
    }
    final List<String> _tags;
    if (_cursorIndexOfTags == -1) {
      _tags = null;
    } else {
      final String _tmp_5;
      if (cursor.isNull(_cursorIndexOfTags)) {
        _tmp_5 = null;
      } else {
        _tmp_5 = cursor.getString(_cursorIndexOfTags);
      }
      _tags = this.typeConverter.string2List(_tmp_5);
    }
    final boolean _isFavorite;
    if (_cursorIndexOfIsFavorite == -1) {
      // An absent isFavorite column reads as false rather than failing.
      _isFavorite = false;
    } else {
      final int _tmp_6;
      _tmp_6 = cursor.getInt(_cursorIndexOfIsFavorite);
      _isFavorite = _tmp_6 != 0;
    }
    final int _lastPage;
    if (_cursorIndexOfLastPage == -1) {
      _lastPage = 0;
    } else {
      _lastPage = cursor.getInt(_cursorIndexOfLastPage);
    }
    // Built with the same constructor argument order as the paged reads, so both paths give equal
    // objects for the same row when all columns are selected.
    _entity = new Textbook(_id,_title,_download,_preview,_thumbnails,_size,_tags,_isFavorite,_lastPage);
    return _entity;
  }
}
