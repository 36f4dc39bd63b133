/*
 * Backs a RecyclerView that shows a fixed array of strings, one inflated bullet item per entry.
 * Each holder gets its position and the array size so the row can announce its place in the list.
 */
package com.bralenor.ccpa.view.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bralenor.views.custom.TextView
import com.vallerel.R

class BulletPointAdapter(private val bulletPoints: Array<String>) :
    RecyclerView.Adapter<BulletPointAdapter.BulletPointHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BulletPointHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_bullet_point_item, parent, false)
        return BulletPointHolder(view)
    }

    override fun onBindViewHolder(holder: BulletPointHolder, position: Int) {
        val bulletPoint = bulletPoints[position]
        holder.bind(bulletPoint, position, bulletPoints.size)
    }

    override fun getItemCount(): Int {
        return bulletPoints.size
    }

    class BulletPointHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvBulletPoint: TextView = itemView.findViewById(R.id.tv_bullet_point)

        fun bind(bulletPoint: String, position: Int, size: Int) {
            tvBulletPoint.text = bulletPoint
            // Screen readers hear a one-based position: position 1 in a 5-item array gives "2 of
            // 5, " followed by the text.
            tvBulletPoint.contentDescription = "%d of %d, %s".format(position + 1, size, bulletPoint)
        }
    }
}
