package com.gallalor.client_android.component

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * Edit text for the one-time code. Once as many digits as a code has are typed, the listener
 * gets them.
 */
class PinEntryEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    private var onPinEntered: ((CharSequence) -> Unit)? = null

    fun setOnPinEnteredListener(listener: (CharSequence) -> Unit) {
        onPinEntered = listener
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        if (text?.length == PIN_LENGTH) onPinEntered?.invoke(text)
    }

    companion object {
        const val PIN_LENGTH = 4
    }
}
