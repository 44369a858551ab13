/*
 * Shows a single-choice list of radio buttons for either cancellation reasons or rating reasons,
 * using the item_reason row. When the cancellation list has entries it wins: getItemCount and
 * onBindViewHolder read it and ignore the rating list; otherwise they read the rating list.
 * Tapping a row stores its position in selectedPosition, rebinds all rows so only that row stays
 * checked, and passes the chosen entity to the ReasonClickListener. Row text follows
 * LocaleHelper's language, English or Arabic.
 */
package com.gallalor.client_android.ui.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.gallalor.client_android.R
import com.gallalor.client_android.datamodel.local.db.entity.CancellationReasonsEntity
import com.gallalor.client_android.datamodel.local.db.entity.RatingsEntity
import com.gallalor.client_android.util.LocaleHelper

class ReasonAdapter(
    private val clickListener: ReasonClickListener
) :
    RecyclerView.Adapter<ReasonAdapter.ReasonViewHolder>() {

    /**
     * -1 means nothing is selected, since no row position equals it.
     */
    private var selectedPosition = -1
    private val cancellationReasons: ArrayList<CancellationReasonsEntity> = arrayListOf()
    private val ratingReasons: ArrayList<RatingsEntity> = arrayListOf()

    override fun onBindViewHolder(holder: ReasonViewHolder, position: Int) {
        // Makes the same choice of list as getItemCount, so position always falls within the list
        // being shown.
        if (cancellationReasons.size != 0) {
            val cancellationReason = cancellationReasons[position]
            holder.bindCancellationReason(cancellationReason)
        } else {
            val ratingReason = ratingReasons[position]
            holder.bindRatingReason(ratingReason)
        }
        // Set on every bind because rows are recycled; without it a reused row could keep the
        // check of its previous position.
        holder.itemView.findViewById<RadioButton>(R.id.RB_reason).isChecked = position ==
                selectedPosition
    }

    override fun getItemCount(): Int {
        return if (cancellationReasons.size != 0) cancellationReasons.size else ratingReasons.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReasonViewHolder {
        return ReasonViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_reason, parent, false)
        )
    }

    /**
     * Appends without clearing, so calling it twice shows both batches; selectedPosition is not
     * reset.
     */
    fun addCancellationReasons(cancellationReasons: List<CancellationReasonsEntity>) {
        this.cancellationReasons.addAll(cancellationReasons)
        notifyDataSetChanged()
    }

    /**
     * Replaces the whole rating list, which is shown only while the cancellation list is empty.
     */
    fun setRatingReasons(ratingReasons: List<RatingsEntity>) {
        this.ratingReasons.clear()
        this.ratingReasons.addAll(ratingReasons)
        notifyDataSetChanged()
    }

    inner class ReasonViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        fun bindCancellationReason(reason: CancellationReasonsEntity) {
            view.findViewById<RadioButton>(R.id.RB_reason)
                .setButtonDrawable(AppCompatResources.getDrawable(view.context, R.drawable.checkbox_bg))
            // For a language other than en or ar the text is not set, and a recycled row keeps its
            // earlier text.
            when (LocaleHelper.getLanguage()) {
                "en" -> {
                    view.findViewById<RadioButton>(R.id.RB_reason).text = reason.reasonName
                }
                "ar" -> {
                    view.findViewById<RadioButton>(R.id.RB_reason).text = reason.reasonArName
                }
            }
            view.findViewById<RadioButton>(R.id.RB_reason).setOnClickListener {
                // Example: tapping the third row sets selectedPosition to 2; rebinding rows 0 to
                // size-1 then unchecks the earlier choice and checks row 2.
                selectedPosition = adapterPosition
                notifyItemRangeChanged(0, cancellationReasons.size)
                clickListener.onCancellationReasonSelected(reason)
            }
        }

        fun bindRatingReason(reason: RatingsEntity) {
            view.findViewById<RadioButton>(R.id.RB_reason)
                .setTextColor(ContextCompat.getColor(view.context, R.color.white_color))
            view.findViewById<RadioButton>(R.id.RB_reason)
                .setButtonDrawable(AppCompatResources.getDrawable(view.context, R.drawable.checkbox_light))
            when (LocaleHelper.getLanguage()) {
                "en" -> {
                    view.findViewById<RadioButton>(R.id.RB_reason).text = reason.title
                }
                "ar" -> {
                    view.findViewById<RadioButton>(R.id.RB_reason).text = reason.titleAr
                }
            }
            view.findViewById<RadioButton>(R.id.RB_reason).setOnClickListener {
                selectedPosition = adapterPosition
                notifyItemRangeChanged(0, ratingReasons.size)
                clickListener.onRatingReasonSelected(reason)
            }
        }
    }

    /**
     * Both methods have empty default bodies, so a listener overrides only the kind it shows.
     */
    interface ReasonClickListener {
        fun onCancellationReasonSelected(reason: CancellationReasonsEntity) {}

        fun onRatingReasonSelected(reason: RatingsEntity) {}
    }
}
