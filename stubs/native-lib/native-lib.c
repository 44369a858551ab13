/*
 * Stand-in for the app's native-lib (util/AppAPIs.kt), which is not in the project and held the
 * keys of the analytics SDKs. It gives no key: every getter answers an empty string.
 */
#include <jni.h>

#define NO_KEY(name) \
    JNIEXPORT jstring JNICALL Java_com_gallalor_client_1android_util_AppAPIs_##name(JNIEnv *env, jobject self) { \
        return (*env)->NewStringUTF(env, ""); \
    }

NO_KEY(getUxCamKey)
NO_KEY(getMixpanelToken)
NO_KEY(getSegmentKey)
NO_KEY(getAdjustAppToken)
NO_KEY(getZendeskKey)
NO_KEY(getSentryDNS)
NO_KEY(getAdjustAppSecret)
NO_KEY(getAdjustInfo1)
NO_KEY(getAdjustInfo2)
NO_KEY(getAdjustInfo3)
NO_KEY(getAdjustInfo4)
