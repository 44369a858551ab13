package com.gallalor.client_android.ui.linescreen

import androidx.lifecycle.MutableLiveData
import com.gallalor.client_android.model.Line
import com.gallalor.client_android.model.LinesStation
import com.gallalor.client_android.repository.AppRepository
import com.gallalor.client_android.ui.base.BaseViewModel

/**
 * Stations screen of one line: the toolbar shows where the line starts and ends, and the pick-up
 * chosen first is kept until the drop-off is chosen.
 */
class LineScreenViewModel(dataSourceRepository: AppRepository) : BaseViewModel(dataSourceRepository) {

    val title = MutableLiveData<String>()
    val subtitle = MutableLiveData<String>()
    val pickupStation = MutableLiveData<LinesStation?>()

    fun setLine(line: Line) {
        title.value = line.areaFrom
        subtitle.value = line.areaTo
    }
}
