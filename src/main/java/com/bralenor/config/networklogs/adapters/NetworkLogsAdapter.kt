/*
 * Shows log strings in a RecyclerView, one item_network_log row for each string. When search text
 * is given, it paints a yellow background under every literal match in each row. The fragment
 * builds a new adapter for each search instead of updating this one, so the logs and the search
 * text stay fixed for the adapter's whole lifetime.
 */
package com.bralenor.config.networklogs.adapters

import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallerel.R

class NetworkLogsAdapter(private val logs: List<String>, private val textToBeSearched: String? = null) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private fun highlightThis(text: String, input: String): SpannableString {
        val highlighted = SpannableString(text)
        // Parentheses are removed from the search text before matching, so a search for "f(x)"
        // highlights each "fx". Regex.escape keeps every other regex symbol literal.
        val indexes = text.indexesOf(input.replace("(", "").replace(")", ""))

        for (range in indexes) {
            // IntRange.last is inclusive but the span end is exclusive, which is why 1 is added: a
            // match covering 3..4 becomes the span [3, 5).
            highlighted.setSpan(BackgroundColorSpan(0xFFFFFF00.toInt()), range.first, range.last + 1, 0)
        }

        return highlighted
    }

    // Ranges of every literal occurrence of pat in this string
    private fun String?.indexesOf(pat: String): List<IntRange> =
        Regex(Regex.escape(pat)).findAll(this ?: "").map { it.range }.toList()

    override fun getItemCount(): Int {
        return logs.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (textToBeSearched == null)
            (holder as LogsViewHolder).textView.text = logs[position]
        else
            (holder as LogsViewHolder).textView.text = highlightThis(logs[position], textToBeSearched)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_network_log, parent, false)
        return LogsViewHolder(view)
    }

    inner class LogsViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {
        val textView : TextView = containerView.findViewById(R.id.tvLog)
    }
}
