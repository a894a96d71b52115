package com.example.textbook.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.example.textbook.AppViewModel
import com.example.textbook.R
import com.example.textbook.database.Repository
import com.example.textbook.database.Textbook
import com.example.textbook.databinding.FragmentPreviewBinding
import com.example.textbook.utils.getFile
import com.example.textbook.utils.isDownload
import com.github.barteksc.pdfviewer.util.FitPolicy
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PreviewFragment : Fragment() {

    /**
     * This model is scoped to the activity, so it shares the selection with other fragments. It
     * requires an attached activity on first access.
     */
    private val appViewModel:AppViewModel by lazy {
        ViewModelProvider(requireActivity()).get(AppViewModel::class.java)
    }

    private var textbook:Textbook? = null

    private lateinit var binding: FragmentPreviewBinding

    companion object {
        @JvmStatic
        fun newInstance() = PreviewFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_preview, container, false)
        binding = FragmentPreviewBinding.bind(root)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with the view lifecycle detaches this observer when the view is destroyed. The
        // selection is also cached so saveLastPage can use it.
        appViewModel.selectItemLiveData.observe(viewLifecycleOwner) {
            textbook = it
            if(it == null){
                binding.layoutPreview.visibility = View.GONE
                // An empty selection hides the preview images and releases any document still
                // loaded in the reader.
                binding.pdfView.recycle()
            }else{
                val file = it.getFile(requireContext())
                if(file.isDownload()){
                    binding.layoutPreview.visibility = View.GONE
                    binding.pdfView.
                    fromFile(file)
                        .defaultPage(it.lastPage)
                        .swipeHorizontal(true)
                        .pageFitPolicy(FitPolicy.HEIGHT)
                        .load()
                }else{
                    binding.layoutPreview.visibility = View.VISIBLE
                    // A preview list may hold zero, one or more images, and only the first two are
                    // shown. Each index is checked first, so a short list never reads past its
                    // end, and a view with no image of its own is cleared of the previous one.
                    if(it.preview.isNotEmpty()){
                        Glide.with(binding.root).load(it.preview[0]).into(binding.imageView1)
                    }else{
                        Glide.with(binding.root).clear(binding.imageView1)
                    }
                    if(it.preview.size > 1){
                        Glide.with(binding.root).load(it.preview[1]).into(binding.imageView2)
                    }else{
                        Glide.with(binding.root).clear(binding.imageView2)
                    }
                }
            }

        }
    }

    // Stores the page currently shown for a downloaded textbook, then reloads the lists. The context
    // and the reader's page are read on the caller's thread, while the fragment is still attached.
    fun saveLastPage(): Job {
        val context = requireContext().applicationContext
        val page = binding.pdfView.currentPage
        return GlobalScope.launch {
            // If no selection has been observed yet, or the selection is empty, nothing is stored.
            textbook?.let {
                if(it.getFile(context).isDownload()){
                    // The page is stored only for a downloaded file, since only such a file is ever
                    // loaded into the reader.
                    Repository.recordTextbookLastPage(it, page)
                    appViewModel.reloadFavorite()
                    appViewModel.reloadAll()
                }
            }
        }
    }
}
