/*
 * Builds Firebase short dynamic links that carry app data as query parameters on a deep-link URL,
 * one builder for promo codes and one for routes. Both methods set the same link domain, the same
 * Android and iOS package identifiers with a shared fallback URL, and the same social title. Each
 * then calls buildShortDynamicLink, so the short URL is available only through the returned Task
 * once Firebase completes it. Callers must attach success and failure listeners to that Task,
 * because nothing here waits for it or handles an error.
 */
package com.gallalor.client_android.util

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ShortDynamicLink

object DynamicLinkHelper {

    /**
     * Promo values go into the query string as given, without Uri.encode, so the receiver reads
     * type, promoCode and shortDescription exactly as passed; the percentage travels under the
     * shortDescription key.
     */
    fun createPromoLink(type: String, promoCode: String, promoCodePercentage: String) : Task<ShortDynamicLink> {
        return FirebaseDynamicLinks.getInstance().createDynamicLink()
            .setLink(
                Uri.parse(
                    "https://www.transitly.example/data?type=$type&promoCode=$promoCode&shortDescription=$promoCodePercentage"
                )
            )
            .setDomainUriPrefix("https://links.transitly.example")
            .setAndroidParameters(
                DynamicLink.AndroidParameters.Builder("com.transitly.client_android")
                    .setFallbackUrl(Uri.parse("https://links.transitly.example/"))
                    .build()
            )
            .setIosParameters(
                DynamicLink.IosParameters.Builder("com.transitly.clientiOS")
                    .setFallbackUrl(Uri.parse("https://links.transitly.example/"))
                    .setAppStoreId("YOUR_APP_STORE_ID").build()
            )
            .setSocialMetaTagParameters(
                DynamicLink.SocialMetaTagParameters.Builder()
                    .setTitle("transitly")
                    .setDescription("")
                    .build()
            )
            .buildShortDynamicLink()
    }

    /**
     * The from and to values are inserted as given, while both addresses pass through Uri.encode
     * so spaces or ampersands in them cannot split the query; for example "5 Main St & 2nd"
     * becomes "5%20Main%20St%20%26%202nd".
     */
    fun createRouteLink(type: String,from:String,to:String, fromAddress: String, toAddress: String) : Task<ShortDynamicLink> {
        return FirebaseDynamicLinks.getInstance().createDynamicLink()
            .setLink(
                Uri.parse(
                    "https://www.transitly.example/data?type=$type&from=$from&to=$to&fromAddress=${Uri.encode(fromAddress)}&toAddress=${Uri.encode(toAddress)}"
                )
            )
            .setDomainUriPrefix("https://links.transitly.example")
            .setAndroidParameters(
                DynamicLink.AndroidParameters.Builder("com.transitly.client_android")
                    .setFallbackUrl(Uri.parse("https://links.transitly.example/"))
                    .build()
            )
            .setIosParameters(
                DynamicLink.IosParameters.Builder("com.transitly.clientiOS")
                    .setFallbackUrl(Uri.parse("https://links.transitly.example/"))
                    .setAppStoreId("YOUR_APP_STORE_ID").build()
            )
            .setSocialMetaTagParameters(
                DynamicLink.SocialMetaTagParameters.Builder()
                    .setTitle("transitly")
                    .setDescription("")
                    .build()
            )
            .buildShortDynamicLink()
    }

}
