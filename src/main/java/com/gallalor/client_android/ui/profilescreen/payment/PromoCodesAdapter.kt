/*
 * Lists promo codes in a RecyclerView, following the same pattern as the payment methods adapter.
 * setPromoCodes swaps in a new list and triggers a full refresh. Each holder wraps one inflated
 * promo row binding, and binding a position just hands that promo to the layout's data-binding
 * variable.
 */
package com.gallalor.client_android.ui.profilescreen.payment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.gallalor.client_android.R
import com.gallalor.client_android.databinding.PromoCodeDetailBinding
import com.gallalor.client_android.model.PromoCodesResponse

class PromoCodesAdapter : RecyclerView.Adapter<PromoCodesAdapter.PromoCodeViewHolder>() {

    /**
     * Backing list that belongs to the adapter; getItemCount and onBindViewHolder both read it, so
     * positions always match its current contents.
     */
    private val promoCodesList = ArrayList<PromoCodesResponse>()

    override fun onBindViewHolder(holder: PromoCodeViewHolder, position: Int) {
        holder.bind(promoCodesList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromoCodeViewHolder {
        val binding = DataBindingUtil.inflate<PromoCodeDetailBinding>(
                LayoutInflater.from(parent.context), R.layout.item_promos
                , parent, false)
        return PromoCodeViewHolder(binding)
    }

    override fun getItemCount(): Int = promoCodesList.size

    fun setPromoCodes(list: List<PromoCodesResponse>) {
        promoCodesList.clear()
        promoCodesList.addAll(list)
        // This refreshes every visible row, even when only a few promos changed.
        notifyDataSetChanged()
    }

    class PromoCodeViewHolder(private val binding: PromoCodeDetailBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(promoCodeItem: PromoCodesResponse) {
            binding.setPromoCode(promoCodeItem)
        }
    }

}
