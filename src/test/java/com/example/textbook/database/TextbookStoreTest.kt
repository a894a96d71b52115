/*
 * Checks LocalDao's SQL against a real Room database opened through Repository under Robolectric.
 * Every test body runs inside background, so all queries go through one worker thread rather than
 * the test thread. Each test expects the table to be empty at its start; countsTextbooks, for
 * example, expects exactly 3 after three inserts.
 */
package com.example.textbook.database

import androidx.sqlite.db.SimpleSQLiteQuery
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Executors

/**
 * Builds a row with a fixed download, size and tags. The thumbnails hold a comma and an empty
 * string, so tests see that both survive the JSON round trip.
 */
fun book(id: String, title: String = id, isFavorite: Boolean = false, preview: List<String> = emptyList(), lastPage: Int = 0) =
    Textbook(id, title, "https://example.com/$id.pdf", preview, listOf("t,1", ""), 42, listOf("tag"), isFavorite, lastPage)

/**
 * A single thread, so queries from this file and from PreviewFragmentTest, which imports
 * background, run one at a time off the main thread.
 */
private val database = Executors.newSingleThreadExecutor()

/** Room refuses queries on the main thread, which is the test thread under Robolectric. */
fun <T> background(block: () -> T): T = database.submit(block).get()

@RunWith(RobolectricTestRunner::class)
class TextbookStoreTest {
    private lateinit var dao: LocalDao

    @Before
    fun openStore() {
        Repository.open(RuntimeEnvironment.getApplication())
        dao = Repository.localDao
    }

    private fun ids(books: List<Textbook>) = books.map { it.id }

    @Test
    fun insertStoresEveryColumnAndIgnoresAStoredId() = background {
        dao.insertTextbook(book("a", "Algebra", isFavorite = true, preview = listOf("p1", "p,2"), lastPage = 7))
        // This row has the same id as the one above, so IGNORE drops it and the title stays
        // Algebra.
        dao.insertTextbook(book("a", "Other"))
        val stored = dao.loadTextbooks(0).single()
        assertEquals(listOf("a", "Algebra", "https://example.com/a.pdf", 42, true, 7),
            listOf(stored.id, stored.title, stored.download, stored.size, stored.isFavorite, stored.lastPage))
        assertEquals(listOf(listOf("p1", "p,2"), listOf("t,1", ""), listOf("tag")),
            listOf(stored.preview, stored.thumbnails, stored.tags))
    }

    @Test
    fun updateRewritesTheRowWithThatIdOnly() = background {
        dao.insertTextbook(book("a", "Algebra"))
        // updateTextbook returns the number of rows changed: 1 for a stored id and 0 for an absent
        // one. The absent row is not inserted either.
        assertEquals(1, dao.updateTextbook(book("a", "Analysis", isFavorite = true, lastPage = 3)))
        assertEquals(0, dao.updateTextbook(book("missing")))
        val stored = dao.loadTextbooks(0).single()
        assertEquals(listOf("Analysis", true, 3), listOf(stored.title, stored.isFavorite, stored.lastPage))
    }

    @Test
    fun countsTextbooks() = background {
        (1..3).forEach { dao.insertTextbook(book("b$it")) }
        assertEquals(3, dao.getTextbookCount())
    }

    @Test
    fun loadsTenRowsAPageFromARowOffset() = background {
        (10..21).forEach { dao.insertTextbook(book("b$it")) }
        // The query has no ORDER BY, so the expected lists assume rows come back in insertion
        // order.
        assertEquals((10..19).map { "b$it" }, ids(dao.loadTextbooks(0)))
        assertEquals(listOf("b20", "b21"), ids(dao.loadTextbooks(10)))
        // The offset counts rows, so 11 skips b10 to b20 and leaves only b21.
        assertEquals(listOf("b21"), ids(dao.loadTextbooks(11)))
    }

    @Test
    fun favoritesPageHoldsOnlyFavorites() = background {
        (10..23).forEach { dao.insertTextbook(book("b$it", isFavorite = it % 2 == 0)) }
        assertEquals((10..22 step 2).map { "b$it" }, ids(dao.loadFavoriteTextbooks(0)))
        assertEquals(listOf("b22"), ids(dao.loadFavoriteTextbooks(6)))
    }

    @Test
    fun findsTitlesWithTheCallersWildcards() = background {
        listOf("math", "Applied math", "mathematics", "History").forEach { dao.insertTextbook(book(it)) }
        assertEquals(listOf("math", "Applied math", "mathematics"), ids(dao.findTextbookByTitle("%math%", 0)))
        assertEquals(listOf("Applied math", "mathematics"), ids(dao.findTextbookByTitle("%math%", 1)))
        // Without wildcards, LIKE matches the whole title. A null key compares to NULL, so nothing
        // matches.
        assertEquals(listOf("math"), ids(dao.findTextbookByTitle("math", 0)))
        assertEquals(emptyList<String>(), ids(dao.findTextbookByTitle(null, 0)))
    }

    @Test
    fun rawQueryReadsAnySubsetOfColumns() = background {
        dao.insertTextbook(book("a", "Algebra", isFavorite = true, lastPage = 5))
        val all = dao.findTextbookByTitle(SimpleSQLiteQuery("SELECT * FROM textbook WHERE title = ?", arrayOf("Algebra"))).single()
        assertEquals(listOf(emptyList<String>(), listOf("t,1", ""), listOf("tag"), 5, true),
            listOf(all.preview, all.thumbnails, all.tags, all.lastPage, all.isFavorite))
        // Only id and title are selected. The other object columns come back null, lists included,
        // and the int and boolean columns come back as 0 and false. This differs from the stored
        // empty preview that SELECT * read back above.
        val part = dao.findTextbookByTitle(SimpleSQLiteQuery("SELECT id, title FROM textbook")).single()
        assertEquals(listOf("a", "Algebra"), listOf(part.id, part.title))
        listOf(part.download, part.preview, part.thumbnails, part.tags).forEach { assertNull(it) }
        assertEquals(listOf(0, 0), listOf(part.size, part.lastPage))
        assertFalse(part.isFavorite)
    }
}
