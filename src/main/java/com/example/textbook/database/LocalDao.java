/*
 * Declares the textbook table's operations as Room annotations. Reads return ten rows at a time,
 * starting after offset rows, so the second page is offset 10, not 1.
 */
package com.example.textbook.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.room.Update;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.List;

/** The textbook store. {@link LocalDao_Impl} implements it. */
@Dao
public interface LocalDao {
  /**
   * If a row with the same id is already stored, it is kept and the new one is dropped without an
   * error.
   */
  @Insert(onConflict = OnConflictStrategy.IGNORE)
  void insertTextbook(Textbook textbook);

  @Update
  int updateTextbook(Textbook textbook);

  @Query("select count(*) from textbook")
  int getTextbookCount();

  @Query("select * from textbook LIMIT 10 OFFSET :offset")
  List<Textbook> loadTextbooks(int offset);

  @Query("select * from textbook WHERE isFavorite=1 LIMIT 10 OFFSET :offset")
  List<Textbook> loadFavoriteTextbooks(int offset);

  /**
   * The key is matched as given, so the caller must add any % wildcards.
   */
  @Query("SELECT * from textbook WHERE title LIKE :key LIMIT 10 OFFSET :offset")
  List<Textbook> findTextbookByTitle(String key, int offset);

  @RawQuery
  List<Textbook> findTextbookByTitle(SupportSQLiteQuery rawQuery);
}
