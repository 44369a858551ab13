/*
 * Stores the chosen language code in FastSave and applies it both as the process default locale
 * and to a Context's resource configuration. setLocale always saves the language first. On API 24
 * and later it returns a new configuration context; on older versions it updates the given
 * context's resources in place and returns that same context. Callers should go on using the
 * returned Context.
 */
package com.gallalor.client_android.util

import android.annotation.TargetApi
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import com.appizona.yehiahd.fastsave.FastSave
import java.util.Locale

object LocaleHelper {
  private val SELECTED_LANGUAGE_KEY = "Locale.Helper.Selected.Language"

  /**
   * A missing stored value yields "en" through the FastSave default, and a null result also maps
   * to "en".
   */
  fun getLanguage(): String = getPersistedLanguage("en") ?: "en"

  fun isArabic(): Boolean? = getLanguage() == "ar"

  fun setLocaleOrDefault(context: Context, defaultLanguage: String): Context {
    // The stored language wins; defaultLanguage is used only when nothing has been saved yet, and
    // setLocale then saves it.
    return setLocale(context, getPersistedLanguage(defaultLanguage))
  }

  fun setLocale(context: Context, language: String?): Context {
    persistLanguage(language)
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      updateResourcesApi24(context, language)
    } else updateResourcesLegacy(context, language)
  }

  private fun getPersistedLanguage(language: String): String? =
      FastSave.getInstance().getString(SELECTED_LANGUAGE_KEY,language)

  private fun persistLanguage(language: String?) {
    FastSave.getInstance().saveString(SELECTED_LANGUAGE_KEY, language)
  }

  @TargetApi(Build.VERSION_CODES.N)
  private fun updateResourcesApi24(
    context: Context,
    language: String?
  ): Context {
    val locale = Locale(language)
    // Locale.setDefault changes the default for the whole process, not only for this context.
    Locale.setDefault(locale)
    val resources = context.resources
    val configuration = resources.configuration
    configuration.setLocale(locale)
    configuration.setLayoutDirection(locale)
    return context.createConfigurationContext(configuration)
  }

  private fun updateResourcesLegacy(
    context: Context,
    language: String?
  ): Context {
    val locale = Locale(language)
    Locale.setDefault(locale)
    val resources = context.resources
    val configuration = resources.configuration

    configuration.locale = locale


    resources.updateConfiguration(configuration, resources.displayMetrics)
    return context
  }
}
