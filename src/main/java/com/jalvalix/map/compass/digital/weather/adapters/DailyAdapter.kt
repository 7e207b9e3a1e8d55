/*
 * RecyclerView adapter that shows one daily forecast per row; the item count is the list's size,
 * and each row is bound through its layout's daily variable.
 */
package com.jalvalix.map.compass.digital.weather.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalvalix.map.compass.digital.weather.databinding.ItemDailyBinding
import com.jalvalix.map.compass.digital.weather.model.Daily

class DailyAdapter(private val list: List<Daily>) : RecyclerView.Adapter<DailyAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemDailyBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemDailyBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        /**
         * executePendingBindings applies the new item at once, so a recycled row doesn't briefly
         * show its previous item.
         */
        holder.binding.daily = list[position]
        holder.binding.executePendingBindings()
    }

    override fun getItemCount() = list.size
}
