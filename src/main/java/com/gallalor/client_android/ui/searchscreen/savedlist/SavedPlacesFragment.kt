/*
 * Shows the saved home/work destinations and saved trips on the search screen and turns taps on
 * them into navigation. The list flow runs from the view model's savedPlacesData through
 * observeSavedPlaces, which adds placeholder entries for missing home or work slots and writes the
 * result back to savedSearchItems for the layout. Three one-shot actions (homeWorkAction,
 * oneTimeEvent, savedTripSearchAction) are observed only between onResume and onPause, and each is
 * reset on pause. A login started from a placeholder records its slot in fromLogin, and the reload
 * that follows can then post a new homeWorkAction to open the add-destination screen.
 */
package com.gallalor.client_android.ui.searchscreen.savedlist

import android.app.Activity
import android.view.View
import androidx.lifecycle.Observer
import com.gallalor.client_android.R
import com.gallalor.client_android.ui.base.BaseBindingFragment
import com.gallalor.client_android.databinding.SearchScreenBinding
import com.gallalor.client_android.datamodel.local.db.entity.SavedDestinationsEntity
import com.gallalor.client_android.datamodel.local.db.entity.SavedTripsEntity
import com.gallalor.client_android.ui.adddestinationscreen.AddDestinationActivity
import com.gallalor.client_android.ui.loginscreen.LoginActivity
import com.gallalor.client_android.ui.profilescreen.ProfileActivity
import com.gallalor.client_android.ui.searchresultscreen.SearchResultParams
import com.gallalor.client_android.ui.searchscreen.SearchActivity
import com.gallalor.client_android.util.AnalyticsTracker2
import com.gallalor.client_android.util.Failed
import com.gallalor.client_android.util.SuccessResult
import org.jetbrains.anko.intentFor
import org.koin.android.ext.android.inject
import rx_activity_result2.RxActivityResult

class SavedPlacesFragment : BaseBindingFragment<SearchScreenBinding>(R.layout.fragment_search) {
    private val viewModel: SavedPlacesViewModel by inject()
    /**
     * Holds "home" or "work" after a login started from action 1 or 3 succeeds, and is empty until
     * then; the next successful load reads it to decide whether to open the add screen for that
     * slot.
     */
    private var fromLogin: String = ""
    /**
     * Sums up which slots the last loaded list holds: "", "home", "work" or "both".
     */
    private var type: String = ""

    override fun onDestroy() {
        super.onDestroy()
        viewModel.getSavedPlaces()
    }

    override fun onResume() {
        super.onResume()
        // Paired with the removal in onPause, so each resume attaches exactly one observer per
        // action.
        observeViewModel()
    }

    override fun onPause() {
        super.onPause()
        // Observers are dropped here and the values reset below, so that re-observing in onResume does
        // not replay the last action or station and reopen a screen.
        viewModel.oneTimeEvent.removeObservers(this)
        viewModel.savedTripSearchAction.removeObservers(this)
        viewModel.homeWorkAction.removeObservers(this)
        viewModel.oneTimeEvent.value = null
        viewModel.savedTripSearchAction.value = null
        viewModel.homeWorkAction.value = -1
    }

    override fun setupViews() {
        // These analytics clients are stored on the view model and read back when a saved-trip
        // click is tracked; the fragment must be attached to a context here.
        viewModel.mixpanelApi = AnalyticsTracker2.createMixpanelApi(context!!)
        viewModel.firebaseAnalytics = AnalyticsTracker2.createFirebaseAnalytics(context!!)
        viewModel.appEventsLogger = AnalyticsTracker2.createAppEventsLogger(context!!)
        binding.root.findViewById<View>(R.id.ivProfile).setOnClickListener {
            // The profile screen is opened with a "position" extra of 2.
            startActivity(activity?.intentFor<ProfileActivity>()?.putExtra("position", 2))
        }

        // Registered once here rather than in onResume, so list updates keep flowing across pause
        // and resume.
        observeSavedPlaces()
    }

    override fun onViewReady() {
        // Giving the binding the view model and a lifecycle owner lets layout expressions observe
        // its LiveData.
        binding.viewModel = viewModel
        binding.lifecycleOwner = this@SavedPlacesFragment
    }

    //region Private Methods
    private fun observeViewModel() {
        with(viewModel) {
            // -1 is the idle value; 0/2 edit the home/work destination, 1/3 log in first
            homeWorkAction.observe(this@SavedPlacesFragment, Observer { action ->
                if (action == null || action == -1) return@Observer
                // Edits the home slot behind withLoginCheck; only a RESULT_OK from the add screen
                // triggers a reload, and any other result is filtered out.
                if (action == 0) {
                    viewModel.withLoginCheck {
                        RxActivityResult.on(activity).startIntent(
                                context!!.intentFor<AddDestinationActivity>()
                                        .putExtra("type", "home")
                        ).filter { it.resultCode() == Activity.RESULT_OK }
                                .subscribe {
                                    viewModel.getSavedPlaces()
                                }
                    }
                } else if (action == 2) {
                    // Same as action 0 but for the work slot.
                    viewModel.withLoginCheck {
                        RxActivityResult.on(activity).startIntent(
                                context!!.intentFor<AddDestinationActivity>()
                                        .putExtra("type", "work")
                        ).filter { it.resultCode() == Activity.RESULT_OK }
                                .subscribe {
                                    viewModel.getSavedPlaces()
                                }
                    }
                } else if (action == 1) {
                    // Login is started first; on RESULT_OK, "home" is recorded and the list
                    // reloaded. If that reload still has no home entry, observeSavedPlaces posts
                    // action 0, which opens the add-home screen. Errors from the result stream are
                    // swallowed by the empty handler.
                    viewModel.withLoginCheck {
                        RxActivityResult.on(activity).startIntent(
                                context!!.intentFor<LoginActivity>()
                                        .putExtra("isFromBooking", false)
                        ).filter { it.resultCode() == Activity.RESULT_OK }
                                .subscribe({
                                    fromLogin = "home"
                                    viewModel.getSavedPlaces()
                                }, {})
                    }
                } else if (action == 3) {
                    // Mirror of action 1 for the work slot, leading to action 2 after the reload.
                    viewModel.withLoginCheck {
                        RxActivityResult.on(activity).startIntent(
                                context!!.intentFor<LoginActivity>()
                                        .putExtra("isFromBooking", false)
                        ).filter { it.resultCode() == Activity.RESULT_OK }
                                .subscribe({
                                    fromLogin = "work"
                                    viewModel.getSavedPlaces()
                                }, {})
                    }
                }
            })

            // Null is the reset value, so it is skipped rather than pushed to the activity.
            oneTimeEvent.observe(this@SavedPlacesFragment, Observer { station ->
                if (station == null) return@Observer
                (activity as SearchActivity).destination.value = station
            })

            // Requires the fragment to be attached to an activity, since the search is started
            // with activity!!.
            savedTripSearchAction.observe(this@SavedPlacesFragment, Observer { pair ->
                if (pair == null) return@Observer
                // A null pair is the reset value and is skipped; otherwise the search opens before
                // the click is tracked.
                SearchResultParams(pair.first, pair.second, 0.0, 0.0, false).start(activity!!)
                AnalyticsTracker2.trackSavedTripSearchClick(viewModel.mixpanelApi,
                        viewModel.firebaseAnalytics,
                        viewModel.appEventsLogger,
                        viewModel.getUserToken()?.userModel)
            })
        }
    }

    private fun observeSavedPlaces() {
        viewModel.savedPlacesData.observe(this@SavedPlacesFragment, Observer {
            when (it) {
                is SuccessResult -> {
                    // The success payload is read as a pair of saved destinations and saved trips;
                    // only the destinations list is reshaped, and the trips pass through
                    // unchanged.
                    val (savedPlaces, savedTrips) = it.data as Pair<List<SavedDestinationsEntity>, List<SavedTripsEntity>>
                    // Worked example: entries [home, work] move type from "" to "home" to "both";
                    // entries [work] alone leave it at "work".
                    if (savedPlaces.isNotEmpty()) {
                        type = ""
                        savedPlaces.forEach { savedDestination ->
                            if (savedDestination.type == "work") {
                                // type only moves toward "both" within one load and is reset before
                                // each load, so only slots in this list count. Entries of any
                                // other type leave it unchanged.
                                type = if (type == "home" || type == "both") "both" else "work"
                            } else if (savedDestination.type == "home") {
                                type = if (type == "work" || type == "both") "both" else "home"
                            }
                        }

                        // Offer a placeholder entry for whichever of home/work is still missing
                        val data = mutableListOf<SavedDestinationsEntity>()
                        // If no entry is "home" or "work", type stays empty and both placeholders
                        // are offered after the saved entries.
                        when (type) {
                            "both" -> {
                                // Both slots are filled, so no placeholder is needed.
                                data.addAll(savedPlaces)
                            }

                            "home" -> {
                                data.addAll(savedPlaces)
                                val title = getString(R.string.join_your_company)
                                val subTitle = getString(R.string.add_work)
                                // A placeholder with id -2 and "0.0" coordinates stands for the
                                // missing work slot, appended after the real entries.
                                data.add(SavedDestinationsEntity(-2, "0.0", "0.0",
                                        title,
                                        subTitle))

                                // Only here can a pending work login continue. For example, after
                                // login via action 3 the reload finds home only, so action 2 is
                                // posted and the add-work screen opens.
                                if (fromLogin == "work") {
                                    viewModel.homeWorkAction.value = 2
                                }
                            }

                            "work" -> {
                                data.addAll(savedPlaces)
                                val title = getString(R.string.add_your_home_address)
                                val subTitle = getString(R.string.add_home)
                                // Id -1 marks the home placeholder, matching the empty-list branch
                                // below.
                                data.add(SavedDestinationsEntity(-1, "0.0", "0.0",
                                        title,
                                        subTitle))

                                // A pending home login continues to the add-home screen only when
                                // home is the missing slot.
                                if (fromLogin == "home") {
                                    viewModel.homeWorkAction.value = 0
                                }
                            }

                            else -> {
                                data.addAll(savedPlaces)
                                // Covers entries that are neither "home" nor "work": both
                                // placeholders are added, home before work.
                                data.add(SavedDestinationsEntity(-1, "0.0", "0.0",
                                        getString(R.string.add_your_home_address),
                                        getString(R.string.add_home)))
                                data.add(SavedDestinationsEntity(-2, "0.0", "0.0",
                                        getString(R.string.join_your_company),
                                        getString(R.string.add_work)))
                            }
                        }

                        // The layout reads this combined pair, so it is replaced on every
                        // successful load.
                        viewModel.savedSearchItems = Pair(data, savedTrips)
                    } else {
                        // An empty list gets both placeholders in the same order and with the same
                        // ids as the non-empty case.
                        val list = mutableListOf<SavedDestinationsEntity>()

                        val homeTitle = getString(R.string.add_your_home_address)
                        val homeSubTitle = getString(R.string.add_home)
                        list.add(SavedDestinationsEntity(-1, "0.0", "0.0",
                                homeTitle,
                                homeSubTitle))

                        val title = getString(R.string.join_your_company)
                        val subTitle = getString(R.string.add_work)
                        list.add(SavedDestinationsEntity(-2, "0.0", "0.0",
                                title,
                                subTitle))

                        viewModel.savedSearchItems = Pair(list, savedTrips)

                        // Both slots are missing here, so either pending login leads straight to
                        // its add screen.
                        if (fromLogin == "home") {
                            viewModel.homeWorkAction.value = 0
                        } else if (fromLogin == "work") {
                            viewModel.homeWorkAction.value = 2
                        }
                    }
                }

                is Failed -> getHostActivity().handleFailure(it)
            }
        })
    }
    //endregion
}
