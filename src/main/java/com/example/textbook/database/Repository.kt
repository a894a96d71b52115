package com.example.textbook.database

import android.content.Context
import androidx.room.Room

/**
 * The app's one way to the textbook store. The start opens it with the application's context; it
 * is reached only from background work, since Room refuses queries on the main thread.
 */
object Repository {
    private var context: Context? = null

    lateinit var localDao: LocalDao
        private set

    /** Opens the database once per application. */
    fun open(context: Context) {
        val app = context.applicationContext
        if (this.context === app) return
        localDao = Room.databaseBuilder(app, AppDatabase::class.java, "textbook.db").build().localDao()
        this.context = app
    }

    fun recordTextbookLastPage(textbook: Textbook, page: Int) {
        textbook.lastPage = page
        localDao.updateTextbook(textbook)
    }

    fun loadTextbooks(): List<Textbook> = localDao.loadTextbooks(0)

    fun loadFavoriteTextbooks(): List<Textbook> = localDao.loadFavoriteTextbooks(0)
}
