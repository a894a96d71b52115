package com.example.textbook.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

/** The app's Room database; Room.databaseBuilder finds {@link AppDatabase_Impl} by its name. */
@Database(entities = {Textbook.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
  public abstract LocalDao localDao();
}
