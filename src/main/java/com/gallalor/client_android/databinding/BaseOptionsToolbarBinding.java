/*
 * Abstract binding for an options screen with a toolbar, three radio options and a suggest-line
 * button inside a coordinator layout, exposing those views as public final fields. It declares no
 * binding variable, so subclasses only map views.
 */
package com.gallalor.client_android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseOptionsToolbarBinding extends ViewDataBinding {
    public final RadioButton optionOneButton;
    public final RadioButton optionThreeButton;
    public final RadioButton optionTwoButton;
    public final CoordinatorLayout coordinatorLayout;
    public final Button suggestNewLineButton;
    public final Toolbar toolbar;

    /**
     * Arguments are matched by position, so a subclass must pass each view in this order;
     * LineOptionsBinding, for example, passes slot 7 as optionThreeButton and slot 6 as
     * optionTwoButton.
     */
    protected BaseOptionsToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView emptyLineImage
            , RadioButton optionOneButton
            , RadioButton optionThreeButton
            , RadioButton optionTwoButton
            , RadioGroup radioGroup
            , CoordinatorLayout coordinatorLayout
            , TextView statementTV
            , Button suggestNewLineButton
            , Toolbar toolbar

    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.optionOneButton = optionOneButton;
        this.optionThreeButton = optionThreeButton;
        this.optionTwoButton = optionTwoButton;
        this.coordinatorLayout = coordinatorLayout;
        this.suggestNewLineButton = suggestNewLineButton;
        this.toolbar = toolbar;
    }

}
