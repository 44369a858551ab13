package com.gallalor.client_android.util

import com.gallalor.client_android.ui.base.BaseActivity
import com.miguelbcr.ui.rx_paparazzo2.entities.FileData
import com.miguelbcr.ui.rx_paparazzo2.entities.Response
import com.miguelbcr.ui.rx_paparazzo2.entities.size.Size
import com.yalantis.ucrop.UCrop
import com.miguelbcr.ui.rx_paparazzo2.RxPaparazzo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

fun BaseActivity<*>.pickSingleResized(
  cropOptions: UCrop.Options?,
  size: Size
): RxPaparazzo.SingleSelectionBuilder<BaseActivity<*>> = RxPaparazzo.single(this)
  .setMaximumFileSizeInBytes(1000000L)
  .size(size)
  .sendToMediaScanner()
  .apply {
    // Crop options are applied only when given.
    cropOptions.ifNotNull {
      crop(it)
    }
  }

fun BaseActivity<*>.processSingle(
  pickUsingGallery: Observable<Response<BaseActivity<*>, FileData>>,
  success: (Response<BaseActivity<*>, FileData>) -> Unit
): Disposable {

  // Picking runs on the io scheduler and results arrive on the main thread, so success and
  // the error dialog may touch views. The caller must dispose the returned Disposable.
  return pickUsingGallery
    .subscribeOn(Schedulers.io())
    .observeOn(AndroidSchedulers.mainThread())
    .subscribe({ response ->
      if (ActivityResults.isResultOk(this, response.resultCode())) {
        success(response)
      }
    }, {
      buildErrorDialog(it)
    })
}
