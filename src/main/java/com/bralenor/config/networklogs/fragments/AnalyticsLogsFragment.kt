/*
 * Displays the analytics log file as a searchable list. The view model loads the file named by
 * R.string.analytics_file, and its LiveData feeds showLogs, which keeps a copy in logList. Each
 * edit of the search box rebuilds the adapter from that copy. Share sends the view model's
 * stringBuilder text, and delete truncates the file on disk. The binding exists only from
 * onCreateView to onDestroyView, and onAfterViews dereferences it with !!, so onAfterViews must
 * run between those two calls.
 */
package com.bralenor.config.networklogs.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.bralenor.common.BaseFragment
import com.bralenor.config.networklogs.adapters.NetworkLogsAdapter
import com.bralenor.config.networklogs.viewmodel.NetworkLogsViewModel
import com.vallerel.R
import com.vallerel.databinding.AnalyticsLogsBinding

class AnalyticsLogsFragment : BaseFragment() {

    private lateinit var networkLogsViewModel: NetworkLogsViewModel
    var binding: AnalyticsLogsBinding? = null
    /**
     * Holds the last list the view model delivered; it stays null until the first emission.
     */
    var logList: List<String>? = null

    override fun onAfterViews(savedInstance: Bundle?) {
        networkLogsViewModel = ViewModelProvider(this).get(NetworkLogsViewModel::class.java)

        networkLogsViewModel.loadAnalyticsLogs(requireContext(), getString(R.string.analytics_file))

        binding!!.btnDelete.setOnClickListener {
                clearLogFile(it)
        }

        binding!!.btnShare.setOnClickListener {
            shareLogs(it)
        }

        networkLogsViewModel.analyticsLogsData.observe(this, Observer {
                logList -> showLogs(logList)
        })

        binding!!.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable?) {
                val textToBeSearched = binding?.etSearch?.text.toString()
                // A new adapter is built on every edit. While logList is still null, the list is
                // left with no adapter.
                binding!!.rvNetworkLogs.adapter = logList?.let { logs ->
                    when {
                        textToBeSearched.isEmpty() -> {
                            NetworkLogsAdapter(logs)
                        }
                        else -> {
                            // Filtering is a case-sensitive literal contains, while the adapter's
                            // highlight ignores parentheses: searching "(x)" keeps only the rows
                            // that contain "(x)" and highlights every "x" in them.
                            val filteredList = logs.filter { it.contains(textToBeSearched) }
                            NetworkLogsAdapter(filteredList, textToBeSearched)
                        }
                    }
                }
            }

        })
    }

    private fun shareLogs(it: View?) {
        val sharingIntent = Intent()
        sharingIntent.action = Intent.ACTION_SEND
        // Shares the view model's stringBuilder contents, not the filtered rows shown on screen.
        sharingIntent.putExtra(Intent.EXTRA_TEXT, networkLogsViewModel.stringBuilder.toString())
        sharingIntent.type = "text/plain"
        startActivity(sharingIntent)
    }

    private fun clearLogFile(it: View?) {
        // MODE_PRIVATE opens the file for overwriting, so writing zero bytes leaves it empty. The
        // list already on screen is not reloaded.
        context?.openFileOutput(getString(R.string.analytics_file), Context.MODE_PRIVATE)?.apply {
            this.write("".toByteArray())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val root = inflater.inflate(R.layout.analytics_logs, container, false)

        binding = AnalyticsLogsBinding.bind(root)

        return binding!!.root
    }

    private fun showLogs(logList: List<String>?) {
        binding!!.rvNetworkLogs.let {

            // keeping a copy of the log for filtering
            this@AnalyticsLogsFragment.logList = logList

            it.addItemDecoration(DividerItemDecoration(it.context, DividerItemDecoration.VERTICAL))
            // Throws if the view model emits null. Later searches filter the list stored above.
            it.adapter = NetworkLogsAdapter(logList!!)
            it.apply {
                layoutManager = LinearLayoutManager(it.context)
            }
        }
    }

    override fun onDestroyView() {
        // Cleared before super so the destroyed view is not kept; any listener that reaches
        // binding!! after this point would throw.
        binding = null
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): AnalyticsLogsFragment {
            return AnalyticsLogsFragment()
        }
    }

}
