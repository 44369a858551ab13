package com.gallalor.client_android.ui.profilescreen.trips

import androidx.recyclerview.widget.RecyclerView
import com.gallalor.client_android.R
import com.gallalor.client_android.callbacks.OnTripActionListener
import com.gallalor.client_android.databinding.ProfileListBinding
import com.gallalor.client_android.model.MyTripsResponseCoreModel
import com.gallalor.client_android.ui.base.BaseBindingFragment
import com.gallalor.client_android.ui.profilescreen.ProfileActivity
import com.gallalor.client_android.ui.profilescreen.ProfileScreen
import com.gallalor.client_android.util.hideView
import com.gallalor.client_android.util.showView

/**
 * A paged list of the user's trips (upcoming or past) on the profile. Pages of pageSize are asked
 * for as the end of the list comes into view, until the subclass reports that all are loaded.
 */
abstract class BaseTripsFragment : BaseBindingFragment<ProfileListBinding>(R.layout.fragment_profile_trips),
    OnTripActionListener {

    /**
     * The profile activity's own screen, so events raised here reach it.
     */
    lateinit var viewModel: ProfileScreen
    private lateinit var tripsAdapter: TripsAdapter
    var paginator: Paginator? = null
    var currentPage = 0
    val pageSize = 10

    abstract fun loadMore()

    abstract fun openTripDetails(trip: MyTripsResponseCoreModel, position: Int)

    open fun setUpData() {
        viewModel = (activity as ProfileActivity).viewModel
        tripsAdapter = TripsAdapter(arrayListOf(), viewModel, this)
        binding.list.adapter = tripsAdapter
        paginator = Paginator().also { binding.list.addOnScrollListener(it) }
        loadMore()
    }

    fun adapter() = tripsAdapter

    fun showEmptyState() {
        binding.list.hideView()
        binding.emptyText.showView()
    }

    override fun onTripAction(savedTrip: MyTripsResponseCoreModel, action: Int) =
        openTripDetails(savedTrip, action)

    override fun setupViews() {}

    override fun onViewReady() = setUpData()

    /**
     * Asks for the next page once the last row is shown, at most once per list size.
     */
    inner class Paginator : RecyclerView.OnScrollListener() {
        private var hasLoadedAllItems = false
        private var requestedAtCount = 0

        fun setHasLoadedAllItems(loadedAll: Boolean) {
            hasLoadedAllItems = loadedAll
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val count = tripsAdapter.itemCount
            if (!hasLoadedAllItems && count != requestedAtCount && !recyclerView.canScrollVertically(1)) {
                requestedAtCount = count
                loadMore()
            }
        }
    }
}
