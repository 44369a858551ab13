package com.gallalor.client_android.util

import com.gallalor.client_android.ui.base.BaseActivity
import com.miguelbcr.ui.rx_paparazzo2.entities.FileData
import com.miguelbcr.ui.rx_paparazzo2.entities.Response
import com.miguelbcr.ui.rx_paparazzo2.entities.size.Size
import com.yalantis.ucrop.UCrop
import f.h.a.a.a
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

fun BaseActivity<*>.pickSingleResized(
  cropOptions: UCrop.Options?,
  size: Size
): a.c<BaseActivity<*>> = a.e(this)
  .e(1000000L)
  .f(size)
  .d()
  .apply {
    // Crop options are applied only when given.
    ifNotNull(cropOptions) {
      a(cropOptions)
    }
  }

fun BaseActivity<*>.processSingle(
  pickUsingGallery: Observable<Response<BaseActivity<*>, FileData>>,
  success: (Response<BaseActivity<*>, FileData>) -> Unit
): Disposable {

  // Picking runs on the io scheduler and results arrive on the main thread, so success and
  // showError may touch views. The caller must dispose the returned Disposable.
  return pickUsingGallery
    .subscribeOn(Schedulers.io())
    .observeOn(AndroidSchedulers.mainThread())
    .subscribe({ response ->
      if (PickerResultChecker.isResultOk(this, response.b())) {
        success(response)
      }
    }, {
      showError(it)
    })
}
