/*
 * Binds a trip rating section to a RateTripViewModel: a two-way comment box and a feedback list
 * that shows only for low ratings. The comment and rating are LiveData observed in slots 0 and 1.
 * A change to either, or a new view model, sets a dirty bit and requests a rebind. executeBindings
 * re-reads only the flagged parts, and commentInverseListener writes edits back into the comment
 * LiveData.
 */
package com.gallalor.client_android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallalor.client_android.R;
import com.gallalor.client_android.util.ViewBindingAdapters;

public class TripDetailsBinding5 extends TripDetailsBinding4 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The rating bar and the add-comment text have no expressions; they are found by id into
        // slots 3 and 4.
        sViewsWithIds.put(R.id.rateBar, 3);
        sViewsWithIds.put(R.id.TV_addComment, 4);
    }

    private final NestedScrollView rootScrollView;
    /**
     * Bits: 0x1 comment changed, 0x2 rating changed, 0x4 view model set, 0x8 full rebind.
     */
    private long mDirtyFlags = -1L;

    public TripDetailsBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TripDetailsBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives the comment slot 0 and the rating slot 1.
        super(bindingComponent, root, 2
                , (EditText) bindings[1]
                , (RecyclerView) bindings[2]
                , (TextView) bindings[4]
                , (AppCompatRatingBar) bindings[3]
        );
        commentEditText.setTag(null);
        feedbackRecyclerView.setTag(null);
        this.rootScrollView = (NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings includes 0x8, so this bit alone refreshes everything.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // LiveData slots reach here through updateLiveDataRegistration. Other slots return
                // false.
                return onChangeViewModelComment((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelRating((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelComment(androidx.lifecycle.MutableLiveData<String> ViewModelComment, int fieldId) {
        // fieldId 0 is the value-change signal from the LiveData observer.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRating(androidx.lifecycle.MutableLiveData<Integer> ViewModelRating, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 16 is accepted; other ids return false.
        if (16 == variableId) {
            setViewModel((com.gallalor.client_android.ui.tripdetailsscreen.ratetrip.RateTripViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.gallalor.client_android.ui.tripdetailsscreen.ratetrip.RateTripViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<String> viewModelComment = null;
        java.lang.String viewModelCommentGetValue = null;
        boolean viewModelRatingLLLessThan33 = false;
        int viewModelRatingVisibility = 0;
        androidx.lifecycle.MutableLiveData<Integer> viewModelRating = null;
        java.lang.Integer viewModelRatingGetValue = null;
        com.gallalor.client_android.ui.tripdetailsscreen.ratetrip.RateTripViewModel viewModel = mViewModel;
        androidx.recyclerview.widget.RecyclerView.Adapter<?> homeFeedbackAdapter = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x8, 0x4 and 0x1: the comment is re-read on a full rebind, a new view model
            // or a comment change.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.getRatingComment()
                        viewModelComment = viewModel.getRatingComment();
                    }
                    // Observes the comment LiveData, or drops the old observer when it is null.
                    // LiveData updates reach the binding only once a lifecycle owner is set on it.
                    updateLiveDataRegistration(0, viewModelComment);


                    if (viewModelComment != null) {
                        // read ViewModel.comment.getValue()
                        viewModelCommentGetValue = viewModelComment.getValue();
                    }
            }
            // The adapter is fetched only for a new view model or a full rebind (0xc), not when
            // the comment or rating changes.
            if ((dirtyFlags & 0xcL) != 0) {



                    if (viewModel != null) {
                        // read ViewModel.getAdapter()
                        homeFeedbackAdapter = viewModel.getAdapter();
                    }
            }
            // 0xe is 0x8, 0x4 and 0x2: the rating part.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.getRatingNumber()
                        viewModelRating = viewModel.getRatingNumber();
                    }
                    updateLiveDataRegistration(1, viewModelRating);


                    if (viewModelRating != null) {
                        // read ViewModel.rating.getValue()
                        viewModelRatingGetValue = viewModelRating.getValue();
                    }
                    // read ViewModel.rating.getValue() <= 3
                    viewModelRatingLLLessThan33 = ViewDataBinding.safeUnbox(viewModelRatingGetValue) <= 3;
                // The threshold picks bit 0x20 for a rating of 3 or less and 0x10 otherwise. These
                // bits are set on the local copy only. For example, a null rating unboxes to 0, so
                // the list is VISIBLE; a rating of 4 gives GONE.
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelRatingLLLessThan33) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read ViewModel.rating.getValue() <= 3 ? View.VISIBLE : View.GONE
                    viewModelRatingVisibility = viewModelRatingLLLessThan33 ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentEditText, viewModelCommentGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The text watcher is attached only on a full rebind, so it is installed once.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.commentEditText, null, null, null, commentInverseListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // A null view model passes a null adapter.
            ViewBindingAdapters.setRecyclerAdapter(this.feedbackRecyclerView, homeFeedbackAdapter);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Shows the feedback list for ratings of 3 or less and hides it otherwise.
            this.feedbackRecyclerView.setVisibility(viewModelRatingVisibility);
        }
    }

    private androidx.databinding.InverseBindingListener
            commentInverseListener = new androidx.databinding.InverseBindingListener() {
        // Runs on each edit of commentEditText. Setting the value raises onChangeViewModelComment,
        // which schedules the next pass.
        @Override
        public void onChange() {
            // writes the edited text back into ViewModel.comment
            java.lang.String converted = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(commentEditText);
            com.gallalor.client_android.ui.tripdetailsscreen.ratetrip.RateTripViewModel viewModel = mViewModel;
            // Edits made before a view model is set, or while getRatingComment returns null, are
            // dropped.
            if (viewModel != null) {
                // viewModel.getRatingComment()
                androidx.lifecycle.MutableLiveData<String> viewModelComment = viewModel.getRatingComment();

                if (viewModelComment != null) {
                    // setValue is the main-thread LiveData setter, and text watcher callbacks
                    // arrive on the main thread.
                    viewModelComment.setValue(converted);
                }
            }
        }
    };
}
