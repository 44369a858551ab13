package com.gallalor.client_android.ui.helpscreen

import com.gallalor.client_android.repository.AppRepository
import com.gallalor.client_android.ui.base.BaseViewModel

class HelpViewModel(
    dataSourceRepository: AppRepository
) : BaseViewModel(dataSourceRepository) {

    /**
     * Called only for the default help page; a supplied URL keeps the existing title.
     */
    fun setTitle(title: String) {
        titleEvent.enqueue(title)
    }
}
