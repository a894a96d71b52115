package com.example.textbook

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.example.textbook.database.Repository
import com.example.textbook.database.Textbook

/** Shared by the activity's screens: the selected textbook and the first page of each list. */
class AppViewModel : ViewModel() {
    private val selectItem = MutableLiveData<Textbook?>()
    val selectItemLiveData: LiveData<Textbook?> = selectItem

    private val textbooks = MutableLiveData<List<Textbook>>()
    val textbooksLiveData: LiveData<List<Textbook>> = textbooks

    private val favoriteTextbooks = MutableLiveData<List<Textbook>>()
    val favoriteTextbooksLiveData: LiveData<List<Textbook>> = favoriteTextbooks

    /** Called on the main thread by the screen that picks a textbook; null clears the selection. */
    fun selectItem(textbook: Textbook?) {
        selectItem.value = textbook
    }

    // The reloads read the database, so they run in background work and post their results.
    fun reloadAll() = textbooks.postValue(Repository.loadTextbooks())

    fun reloadFavorite() = favoriteTextbooks.postValue(Repository.loadFavoriteTextbooks())
}
