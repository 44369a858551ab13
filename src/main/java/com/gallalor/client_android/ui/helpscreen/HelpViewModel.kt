package com.gallalor.client_android.ui.helpscreen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gallalor.client_android.repository.AppRepository
import com.gallalor.client_android.ui.base.BaseViewModel
import zendesk.configurations.Configuration

class HelpViewModel(
    dataSourceRepository: AppRepository
) : BaseViewModel(dataSourceRepository) {

    private val backEvents = MutableLiveData<String>()

    /**
     * Called only for the default help page; a supplied URL keeps the existing title.
     */
    fun setTitle(title: String) {
        label.set(title)
    }

    /**
     * Emits when the top bar's back button is clicked.
     */
    fun backNavigation(): LiveData<String> = backEvents

    override fun onBackClick() {
        backEvents.value = "back"
    }

    /**
     * Settings handed to the chat screen; none beyond its defaults.
     */
    fun chatParams(): List<Configuration> = emptyList()
}
