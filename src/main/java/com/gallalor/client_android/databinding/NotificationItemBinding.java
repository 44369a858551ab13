/*
 * Binds one notification list item. setItem stores a NotificationsItem and sets bit 1;
 * invalidateAll sets bit 2. executeBindings then copies the body, title and time stamp into their
 * text views and colors the root layout by read state. No LiveData is observed, so the row changes
 * only when setItem is called again or the binding is invalidated.
 */
package com.gallalor.client_android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.gallalor.client_android.R;
import com.gallalor.client_android.model.NotificationsItem;

public class NotificationItemBinding extends NotificationsItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    public NotificationItemBinding( DataBindingComponent bindingComponent, View view ) {
        // mapBindings fills a 4-slot array with the root layout at slot 0 and the three text views
        // in the other slots.
        this( bindingComponent, view, ViewDataBinding.mapBindings( bindingComponent, view, 4, sIncludes, sViewsWithIds ) );
    }

    private NotificationItemBinding( DataBindingComponent bindingComponent, View view, Object[] objects ) {
        // Zero local fields means nothing is observed, which is why onFieldChange returns false
        // for every call.
        super( bindingComponent, view, 0, (TextView) objects[2], (TextView) objects[3], (TextView) objects[1] );
        this.dirtyFlags = -1;
        this.bodyTextView.setTag( null );
        this.timeStampTextView.setTag( null );
        this.titleTextView.setTag( null );
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag( null );
        setRootTag( view );
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning bit 2 alone is enough, since every test in executeBindings uses mask 3.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange( int localFieldId, Object obj, int fieldId ) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 8 is the id of the item variable. Any other id returns false.
        if (8 == variableId) {
            setItem((NotificationsItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem( NotificationsItem item ) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged( 8 );
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long localDirtyFlags;
        synchronized (this) {
            localDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NotificationsItem item = this.item;
        // Mask 3 covers a new item (bit 1) and a full rebind (bit 2).
        long itemDirty = localDirtyFlags & 3L;
        String itemGetBody = null;
        String itemGetTimeStamp = null;
        boolean itemGetReadAtNull = false;
        String itemGetTitle = null;
        int backgroundColor = 0;
        String itemGetReadAt = null;
        if (itemDirty != 0L) {
            // A null item leaves every text null and readAt null, so the row shows empty texts on
            // the gray background.
            if (item != null) {
                itemGetBody = item.getBody();
                itemGetTitle = item.getTitle();
                itemGetReadAt = item.getReadAt();
                itemGetTimeStamp = item.getTimeStamp();
            }
            // Unread notifications get the gray background
            itemGetReadAtNull = itemGetReadAt == null;
            if (itemDirty != 0L) {
                localDirtyFlags |= itemGetReadAtNull ? 8L : 4L;
            }
            // getColorFromResource resolves the color resource against the root view's context.
            backgroundColor = ViewDataBinding.getColorFromResource( this.rootLayout, itemGetReadAtNull ?
                    R.color.light_gray_color : R.color.white_color );
        }
        if ((localDirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText( this.bodyTextView, itemGetBody );
            TextViewBindingAdapter.setText( this.timeStampTextView, itemGetTimeStamp );
            TextViewBindingAdapter.setText( this.titleTextView, itemGetTitle );
            // convertColorToDrawable wraps the color int in a ColorDrawable so it can be set as
            // the background.
            ViewBindingAdapter.setBackground( this.rootLayout, Converters.convertColorToDrawable( backgroundColor ) );
        }
    }
}
