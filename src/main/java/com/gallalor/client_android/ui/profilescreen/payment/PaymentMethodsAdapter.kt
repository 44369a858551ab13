/*
 * Shows the user's credit cards as a RecyclerView list. setCreditCards replaces the adapter's own
 * backing list and refreshes every row. onCreateViewHolder inflates one data-bound row per holder,
 * and onBindViewHolder passes the card at each position to that holder, which sets it as the row
 * binding's variable.
 */
package com.gallalor.client_android.ui.profilescreen.payment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.gallalor.client_android.R
import com.gallalor.client_android.databinding.CreditCardBinding
import com.gallalor.client_android.model.CreditCardsResponse

class PaymentMethodsAdapter : RecyclerView.Adapter<PaymentMethodsAdapter.CreditCardViewHolder>() {

    /**
     * Holds copies of the references the caller passed, so later edits to the caller's list show
     * only after another setCreditCards call.
     */
    private val creditCardsList = ArrayList<CreditCardsResponse>()

    override fun onBindViewHolder(holder: CreditCardViewHolder, position: Int) {
        holder.bind(creditCardsList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CreditCardViewHolder {
        // Passing false leaves the row detached, because RecyclerView attaches it to the parent
        // itself.
        val binding = DataBindingUtil.inflate<CreditCardBinding>(
                LayoutInflater.from(parent.context), R.layout.item_payment_methods
                , parent, false)
        return CreditCardViewHolder(binding)
    }

    override fun getItemCount(): Int = creditCardsList.size

    fun setCreditCards(list: List<CreditCardsResponse>) {
        creditCardsList.clear()
        creditCardsList.addAll(list)
        // All rows are redrawn with no per-item diff, and an empty list leaves zero rows.
        notifyDataSetChanged()
    }

    class CreditCardViewHolder(private val binding: CreditCardBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(creditCardsResponse: CreditCardsResponse) {
            binding.setCreditCards(creditCardsResponse)
        }
    }

}
