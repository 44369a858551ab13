// Stands in for PinView (com.chaos.view:pinview), which no registry serves: an edit text for a one-time code.
// The project reads only its text.
package com.chaos.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class PinView extends AppCompatEditText {
    public PinView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
