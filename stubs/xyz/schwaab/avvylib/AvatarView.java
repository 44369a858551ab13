// Stands in for avvylib's AvatarView (xyz.schwaab:avvylib), which no registry serves: a round avatar image view.
// The project only places it in a layout and keeps it in a binding.
package xyz.schwaab.avvylib;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class AvatarView extends AppCompatImageView {
    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
