/*
 * RecyclerView adapter that shows one hourly forecast per row; onCreateViewHolder inflates a row
 * binding without attaching it, and onBindViewHolder sets its hourly variable.
 */
package com.jalvalix.map.compass.digital.weather.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalvalix.map.compass.digital.weather.databinding.ItemHourlyBinding
import com.jalvalix.map.compass.digital.weather.model.Hourly

class HourlyAdapter(private val list: List<Hourly>) : RecyclerView.Adapter<HourlyAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemHourlyBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemHourlyBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        /**
         * Bindings run at once rather than on the next frame, so the row's views match this
         * position before it is laid out.
         */
        holder.binding.hourly = list[position]
        holder.binding.executePendingBindings()
    }

    override fun getItemCount() = list.size
}
