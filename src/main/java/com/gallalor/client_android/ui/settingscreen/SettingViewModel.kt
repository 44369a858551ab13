package com.gallalor.client_android.ui.settingscreen

import com.gallalor.client_android.repository.AppRepository
import com.gallalor.client_android.ui.base.BaseViewModel

/**
 * The settings screen; the language change itself is LocaleHelper's.
 */
class SettingViewModel(dataSourceRepository: AppRepository) : BaseViewModel(dataSourceRepository)
