package com.gallalor.client_android.ui.paymentmethodscreen

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gallalor.client_android.R
import com.gallalor.client_android.callbacks.OnTimeSelectedListener
import com.gallalor.client_android.model.GetCreditCardsResponseCoreModel
import com.gallalor.client_android.util.hideView
import com.gallalor.client_android.util.invisibleView
import com.gallalor.client_android.util.showView

class PaymentMethodAdapter(
    private val paymentMethods: ArrayList<GetCreditCardsResponseCoreModel>,
    private val listener: OnTimeSelectedListener
) :
    RecyclerView.Adapter<PaymentMethodAdapter.PaymentMethodViewHolder>() {
    // Item view whose check mark is currently shown
    private var selectedView: View? = null
    // Card the user tapped, if any; it takes the check mark over the last-used card
    private var pickedModel: GetCreditCardsResponseCoreModel? = null


    /**
     * Declared inner so bind can read and replace the adapter's selectedView.
     */
    inner class PaymentMethodViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(model: GetCreditCardsResponseCoreModel) {

            itemView.findViewById<TextView>(R.id.paymentNameTV).apply {
                text = model.cardSubType + " " + model.cardMaskedPan
            }
            // Until a card is picked, lastUsed must not be null, or this throws. Until then, each
            // bind of the last-used card reports it to the listener again, so the listener can get
            // repeated calls when rows are bound more than once.
            if (pickedModel?.let { it.id == model.id } ?: model.lastUsed!!) {
                selectedView = itemView
                itemView.findViewById<ImageView>(R.id.checkedIcon).showView()
                // A null paymentId falls back to PaymentMethodActivity.defaultPaymentId. The label
                // sent is the card sub type, a space, and then the masked number.
                if (pickedModel == null) listener.onTimeSelected(model.id, model.paymentId ?: PaymentMethodActivity.defaultPaymentId, model.cardSubType + " " + model.cardMaskedPan)
            } else {
                itemView.findViewById<ImageView>(R.id.checkedIcon).invisibleView()

            }

            itemView.findViewById<LinearLayout>(R.id.paymentItemLayout)
                .setOnClickListener {
                    // Move the check mark from the previous selection to this item
                    selectedView?.findViewById<ImageView>(R.id.checkedIcon)?.hideView()
                    itemView.findViewById<ImageView>(R.id.checkedIcon).showView()
                    // Stores this row's view so the next click can clear its check mark.
                    this@PaymentMethodAdapter.selectedView = itemView
                    pickedModel = model
                    listener.onTimeSelected(model.id, model.paymentId ?: PaymentMethodActivity.defaultPaymentId, model.cardSubType + " " + model.cardMaskedPan)
                }
        }

    }

    override fun onBindViewHolder(holder: PaymentMethodViewHolder, position: Int) {
        holder.bind(paymentMethods[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentMethodViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_payment_method, parent, false)
        return PaymentMethodViewHolder(view)
    }

    override fun getItemCount(): Int {
        return paymentMethods.size
    }

    /**
     * This clears and refills the list passed to the constructor, so the caller's list changes as
     * well.
     */
    fun replacePaymentMethods(list: List<GetCreditCardsResponseCoreModel>) {
        paymentMethods.clear()
        paymentMethods.addAll(list)
        notifyDataSetChanged()
    }
}
