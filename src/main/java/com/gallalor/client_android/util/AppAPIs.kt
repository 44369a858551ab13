/*
 * Loads the native library on first access to this object and exposes string getters implemented
 * in that library; each call crosses into native code.
 */
package com.gallalor.client_android.util

object AppAPIs {

    init {
        System.loadLibrary("native-lib")
    }

    external fun getUxCamKey(): String
    external fun getMixpanelToken(): String
    external fun getSegmentKey(): String
    external fun getAdjustAppToken(): String
    external fun getZendeskKey(): String
    external fun getSentryDNS(): String
    external fun getAdjustAppSecret(): String
    external fun getAdjustInfo1(): String
    external fun getAdjustInfo2(): String
    external fun getAdjustInfo3(): String
    external fun getAdjustInfo4(): String

}
