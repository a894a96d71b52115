/*
 * Launches MainActivity under Robolectric and checks the preview screen through its views and the
 * activity's AppViewModel. A test picks a textbook with select, and work done on other threads is
 * awaited with waitFor. The expectations are: a textbook without a file shows its preview images,
 * a downloaded one opens in the PDF reader at its last page, and stopping the activity stores the
 * reader's page and refills the lists.
 */
package com.example.textbook.ui

import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.example.textbook.AppViewModel
import com.example.textbook.MainActivity
import com.example.textbook.database.Repository
import com.example.textbook.database.Textbook
import com.example.textbook.database.background
import com.example.textbook.database.book
import com.example.textbook.databinding.FragmentPreviewBinding
import com.example.textbook.utils.getFile
import com.github.barteksc.pdfviewer.util.FitPolicy
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.concurrent.CountDownLatch

@RunWith(RobolectricTestRunner::class)
class PreviewFragmentTest {
    /**
     * setup() runs create, start and resume, so the fragment that MainActivity adds is attached
     * and has a view by the time the fields below read it.
     */
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val activity = controller.get()
    private val fragment = activity.supportFragmentManager.findFragmentById(android.R.id.content) as PreviewFragment
    /**
     * Binds the fragment's existing view, so these fields are the very views the fragment shows.
     */
    private val binding = FragmentPreviewBinding.bind(fragment.requireView())
    /**
     * Scoped to the activity, so this is the same instance that anything else gets from the
     * activity's provider.
     */
    private val viewModel = ViewModelProvider(activity).get(AppViewModel::class.java)

    /** Glide's and the reader's background work reaches the views through the main looper. */
    private fun waitFor(condition: () -> Boolean) {
        // Polls for up to ten seconds. Each round runs pending main-looper tasks, tests the
        // condition, then sleeps 20 ms so other threads can progress. A timeout fails through
        // check with an IllegalStateException.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** An image file whose shape tells which one a view shows. */
    private fun image(name: String, width: Int = 8) = File(activity.filesDir, name).apply {
        // The bitmap is width by 8, so the default width gives a square, 16 gives a 2:1 image and
        // 32 gives a 4:1 image.
        outputStream().use { Bitmap.createBitmap(width, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }.path

    /** A three-page PDF in the file that the app keeps the textbook in. */
    private fun download(textbook: Textbook) = textbook.apply {
        // Page objects 3, 4 and 5 are the Kids of the page tree, so a reader that counts pages
        // finds three.
        val pages = (3..5).joinToString("") { "$it 0 obj<</Type/Page/Parent 2 0 R>>endobj\n" }
        getFile(activity).writeText("%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n" +
            "2 0 obj<</Type/Pages/Kids[3 0 R 4 0 R 5 0 R]/Count 3>>endobj\n$pages%%EOF\n")
    }

    private fun select(textbook: Textbook?) {
        viewModel.selectItem(textbook)
        // Runs whatever the selection's observers posted to the main looper before the test checks
        // the views.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun launcherOpensTheStoreAndShowsThePreviewScreen() {
        assertTrue(fragment.isVisible)
        assertEquals(0, background { Repository.localDao.getTextbookCount() })
    }

    @Test
    fun previewShowsTheFirstTwoImagesOfATextbookNotDownloaded() {
        select(book("a", preview = listOf(image("1.png"))))
        assertEquals(View.VISIBLE, binding.layoutPreview.visibility)
        waitFor { binding.imageView1.drawable != null }
        assertNull(binding.imageView2.drawable)

        // Three images at 2:1, 4:1 and 1:1. The checks below expect the first two in imageView1
        // and imageView2 and the third nowhere.
        select(book("b", preview = listOf(image("2.png", 16), image("3.png", 32), image("4.png"))))
        waitFor { binding.imageView2.drawable?.run { intrinsicWidth == 4 * intrinsicHeight } == true }
        binding.imageView1.drawable.run { assertEquals(2 * intrinsicHeight, intrinsicWidth) }
        // This textbook has no preview images, so both views must be cleared while the preview
        // layout stays shown.
        select(book("c"))
        assertEquals(View.VISIBLE, binding.layoutPreview.visibility)
        assertNull(binding.imageView1.drawable)
        assertNull(binding.imageView2.drawable)
    }

    @Test
    fun readerOpensADownloadedTextbookAtItsLastPage() {
        select(download(book("a", lastPage = 2)))
        assertEquals(View.GONE, binding.layoutPreview.visibility)
        waitFor { binding.pdfView.pageCount == 3 }
        // lastPage 2 is the last of the three pages, counting from 0.
        assertEquals(2, binding.pdfView.currentPage)
        assertFalse(binding.pdfView.isSwipeVertical)
        assertEquals(FitPolicy.HEIGHT, binding.pdfView.pageFitPolicy)
    }

    @Test
    fun clearingTheSelectionHidesThePreviewAndRecyclesTheReader() {
        select(download(book("a")))
        waitFor { binding.pdfView.pageCount == 3 }
        select(null)
        assertEquals(View.GONE, binding.layoutPreview.visibility)
        assertTrue(binding.pdfView.isRecycled)
    }

    @Test
    fun stoppingStoresTheReadersPageAndReloadsTheLists() {
        // The row is inserted first because updateTextbook changes nothing for an absent id. As a
        // favorite, it also fills the favorites list.
        val textbook = download(book("a", isFavorite = true))
        background { Repository.localDao.insertTextbook(textbook) }
        select(textbook)
        waitFor { binding.pdfView.pageCount == 3 }
        binding.pdfView.jumpTo(1)
        // Stopping runs MainActivity.onStop, which asks the fragment to save its page.
        controller.pause().stop()
        waitFor { viewModel.textbooksLiveData.value?.single()?.lastPage == 1 }
        waitFor { viewModel.favoriteTextbooksLiveData.value?.single()?.lastPage == 1 }
        assertEquals(1, background { Repository.localDao.loadTextbooks(0).single().lastPage })
    }

    @Test
    fun stoppingStoresTheReadersPageEvenIfTheScreenIsDestroyedBeforeTheSaveRuns() {
        val textbook = download(book("a"))
        background { Repository.localDao.insertTextbook(textbook) }
        select(textbook)
        waitFor { binding.pdfView.pageCount == 3 }
        binding.pdfView.jumpTo(1)
        // Other background work holds every worker, so the save starts only after the screen is gone.
        val release = CountDownLatch(1)
        // GlobalScope.launch uses Dispatchers.Default, whose worker count is the CPU count with a
        // minimum of two. So 2n+2 coroutines waiting on the latch outnumber the workers for any n.
        repeat(2 * Runtime.getRuntime().availableProcessors() + 2) { GlobalScope.launch { release.await() } }
        controller.pause().stop().destroy()
        release.countDown()
        waitFor { background { Repository.localDao.loadTextbooks(0).single().lastPage } == 1 }
    }

    @Test
    fun savingStoresNothingWithoutADownloadedSelection() {
        // First with nothing selected, then with a textbook that has no file, saveLastPage must
        // leave the stored page at 4 and never fill the textbook list.
        runBlocking { fragment.saveLastPage().join() }
        background { Repository.localDao.insertTextbook(book("a", lastPage = 4)) }
        select(book("a"))
        runBlocking { fragment.saveLastPage().join() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(4, background { Repository.localDao.loadTextbooks(0).single().lastPage })
        assertNull(viewModel.textbooksLiveData.value)
    }
}
