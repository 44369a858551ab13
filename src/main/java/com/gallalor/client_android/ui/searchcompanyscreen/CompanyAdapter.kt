/*
 * Lists companies in a RecyclerView and sends a tapped company to the OnCompanySelectedListener
 * given at construction. The adapter keeps its own ArrayList, filled only by setCompanies, so
 * adding to or removing from the caller's list later does not change what is shown. Each view
 * holder binds one Company and sets the row's click handler when it is bound.
 */
package com.gallalor.client_android.ui.searchcompanyscreen

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.gallalor.client_android.R
import com.gallalor.client_android.callbacks.OnCompanySelectedListener
import com.gallalor.client_android.databinding.CompanyBinding
import com.gallalor.client_android.model.Company

class CompanyAdapter internal constructor(
    /**
     * OnCompanySelectedListener listener
     */
    private val onCompanySelectedListener: OnCompanySelectedListener
) :
    RecyclerView.Adapter<CompanyAdapter.CompanyViewHolder>() {
    /**
     * Companies List
     */
    private val companyList: ArrayList<Company> = ArrayList<Company>()

    /**
     * Replaces the shown companies
     * @param list The Companies List
     */
    fun setCompanies(list: List<Company>) {
        // The list is cleared before addAll, so each call replaces the previous contents. An empty
        // input leaves the adapter with no rows.
        this.companyList.clear()
        companyList.addAll(list)
        // Notify any registered observers that the data set has changed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CompanyViewHolder {
        // attachToRoot is false because RecyclerView attaches the inflated row itself.
        val binding = DataBindingUtil.inflate<CompanyBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_search_company,
            parent,
            false
        )
        return CompanyViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: CompanyViewHolder,
        position: Int
    ) {
        // position stays below companyList.size because getItemCount returns that size.
        val company: Company = companyList[position]
        holder.bind(company)
    }

    override fun getItemCount(): Int {
        return companyList.size
    }

    /**
     * The holder is an inner class so that it can reach the adapter's onCompanySelectedListener.
     */
    inner class CompanyViewHolder internal constructor(private val binding: CompanyBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Bind Company View Holder
         * @param company Company
         */
        fun bind(company: Company) {
            binding.company = company
            // The click listener is set again on every bind, so a recycled row reports the company
            // it shows now and not a company from an earlier position.
            binding.companyLinearLayout.setOnClickListener { onCompanySelectedListener.onCompanySelected(company) }
        }
    }


}
