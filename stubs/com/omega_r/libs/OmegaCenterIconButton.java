// Stands in for OmegaCenterIconButton (com.github.Omega-R:OmegaCenterIconButton), which no registry serves: a
// button with a compound-drawable icon. The project calls only Button's own members on it.
package com.omega_r.libs;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class OmegaCenterIconButton extends AppCompatButton {
    public OmegaCenterIconButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
