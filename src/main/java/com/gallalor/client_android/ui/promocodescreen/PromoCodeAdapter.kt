/*
 * Shows a list of promo code responses, each bound through data binding to an item_promo_code row.
 * Assigning promoCodes swaps the whole list and redraws every row at once.
 */
package com.gallalor.client_android.ui.promocodescreen

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.gallalor.client_android.R
import com.gallalor.client_android.databinding.PromoCodeBinding
import com.gallalor.client_android.model.PromoCodesResponse

class PromoCodeAdapter : RecyclerView.Adapter<PromoCodeAdapter.PromoCodeViewHolder>() {

    /**
     * The setter calls notifyDataSetChanged on each assignment, so every visible row is rebound
     * even when most entries are unchanged.
     */
    var promoCodes: List<PromoCodesResponse> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    inner class PromoCodeViewHolder(private val binding: PromoCodeBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(promoCode: PromoCodesResponse) {
            binding.setPromoCode(promoCode)
        }

    }

    override fun onBindViewHolder(holder: PromoCodeViewHolder, position: Int) {
        // position stays below promoCodes.size because getItemCount reports that size.
        holder.bind(promoCodes[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromoCodeViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val binding: PromoCodeBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_promo_code,
            parent,
            false
        )
        return PromoCodeViewHolder(
            binding
        )
    }

    override fun getItemCount(): Int = promoCodes.size
}
