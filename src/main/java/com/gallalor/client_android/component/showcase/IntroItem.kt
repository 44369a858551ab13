package com.gallalor.client_android.component.showcase

/**
 * One step of the spotlight intro: its texts, image and colours, and the circle it lights up. A zero
 * image, colour or alpha keeps the view's default.
 */
data class IntroItem(
    val title: String = "",
    val description: String = "",
    val buttonText: String? = null,
    val drawableRes: Int = 0,
    val titleColor: Int = 0,
    val descriptionColor: Int = 0,
    val buttonTextColor: Int = 0,
    val buttonBackgroundColor: Int = 0,
    val backgroundColor: Int = 0,
    val backgroundAlpha: Int = 0,
    val circleColor: Int = 0,
    val focalX: Float = 0f,
    val focalY: Float = 0f,
    val circleRadius: Float = 150f
)
