/*
 * Binds an ObjectionModel to the objection row: it shows the status name, a date line and a title,
 * and colours them red or green according to whether the feedback status equals
 * FeedbackStatus.Approved. Setting the data model or calling invalidateAll raises a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * object's lock, reads the model and pushes text, colours and tints to the views. Bits above 0x4
 * are set only inside executeBindings to record which branch each value took, so model getters
 * whose results would go unused are skipped.
 */
package com.garlatro.lsc21.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garlatro.lsc21.R;
import com.garlatro.lsc21.model.FeedbackStatus;
import com.garlatro.lsc21.model.ObjectionModel;
import com.google.android.material.card.MaterialCardView;

public class RowObjectionBindingImpl extends RowObjectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final MaterialCardView mboundView0;

    public RowObjectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Locates the six views of the layout into an array; index 0 is the root card and indices
        // 1 to 5 are the title, objection view, date icon, date text and approval text, as the
        // private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RowObjectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[3]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[1]
            , (View) bindings[2]
            );
        // mapBindings has already located these views, so their tags are reset to null.
        this.imageViewDateOnBackground.setTag(null);
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewApproval.setTag(null);
        this.textViewDateOnBackground.setTag(null);
        this.textViewTitle.setTag(null);
        this.viewObjection.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills the views even before a model
        // is set; with a null model the texts come out null and the colours take the not-approved
        // red branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x4 alone makes every 0x5 check in executeBindings
                // pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining dirty bit means executeBindings has not run since the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 = dataModel, 3 = size
        if (1 == variableId) {
            setDataModel((ObjectionModel) variable);
        }
        else if (3 == variableId) {
            setSize((Integer) variable);
        }
        else {
            // Unknown IDs return false so the caller can tell the variable does not belong to this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDataModel(@Nullable ObjectionModel DataModel) {
        // Bit 0x1 marks the model as changed; notifyPropertyChanged(1) informs listeners of
        // property ID 1, and the rebind request schedules executeBindings.
        this.mDataModel = DataModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setSize(@Nullable Integer Size) {
        // Only stores the value: no dirty bit is set and executeBindings never reads mSize, so a
        // new size leaves the row's views as they are.
        this.mSize = Size;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setDataModel call during binding sets
            // fresh bits and requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObjectionModel dataModel = mDataModel;
        String feedbackDate;
        String statusText;
        int dateIconColor;
        int approvalTextColor;
        int dateTextColor;
        int objectionTint;
        boolean hasFeedbackDate;
        boolean notApproved;

        // True when either the model changed (0x1) or everything was invalidated (0x4).
        if ((dirtyFlags & 0x5L) != 0) {
            int approvedValue = FeedbackStatus.Approved.getValue();
            Integer feedbackStatus;
            String statusName;
            if (dataModel != null) {
                feedbackStatus = dataModel.getFeedbackStatus();
                feedbackDate = dataModel.getFeedbackDate();
                statusName = dataModel.getStatus_name();
            }
            else {
                feedbackStatus = null;
                feedbackDate = null;
                statusName = null;
            }
            // A null model or a null status counts as not approved.
            boolean approved = feedbackStatus != null ? feedbackStatus.equals(Integer.valueOf(approvedValue)) : false;
            hasFeedbackDate = feedbackDate != null;
            // the title shows the feedback date when present, otherwise the reply date
            if (hasFeedbackDate) {
                // 0x40 records the feedback-date branch and 0x20 the reply-date branch; later
                // steps read only the value for the chosen branch.
                dirtyFlags |= 0x40L;
            }
            else {
                dirtyFlags |= 0x20L;
            }
            statusText = statusName != null ? statusName.toString() : null;
            notApproved = !approved;
            // Of these branch bits only 0x10 (not approved) and 0x8 (approved) are tested again
            // below.
            if (notApproved) {
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x100L;
                dirtyFlags |= 0x400L;
                dirtyFlags |= 0x1000L;
                dirtyFlags |= 0x4000L;
            }
            else {
                dirtyFlags |= 0x8L;
                dirtyFlags |= 0x80L;
                dirtyFlags |= 0x200L;
                dirtyFlags |= 0x800L;
                dirtyFlags |= 0x2000L;
            }
            // Each colour is resolved against the view it will be applied to: red when not
            // approved, green when approved.
            dateIconColor = notApproved ? getColorFromResource(imageViewDateOnBackground, R.color.red)
                    : getColorFromResource(imageViewDateOnBackground, R.color.green);
            approvalTextColor = notApproved ? getColorFromResource(textViewApproval, R.color.red)
                    : getColorFromResource(textViewApproval, R.color.green);
            dateTextColor = notApproved ? getColorFromResource(textViewDateOnBackground, R.color.red)
                    : getColorFromResource(textViewDateOnBackground, R.color.green);
            objectionTint = getColorFromResource(viewObjection,
                    notApproved ? R.color.color_red_objection : R.color.color_green_objection);
        }
        else {
            // With no relevant dirty bit these defaults are never shown, because the view updates
            // below are guarded by the same 0x5 test.
            statusText = null;
            feedbackDate = null;
            dateTextColor = 0;
            dateIconColor = 0;
            approvalTextColor = 0;
            objectionTint = 0;
            notApproved = false;
            hasFeedbackDate = false;
        }

        // The pay day is fetched only on the not-approved path, where it becomes the date text.
        String payDay = (dirtyFlags & 0x10L) != 0 && dataModel != null ? dataModel.getPayDay() : null;
        String feedbackDateText = (dirtyFlags & 0x40L) != 0 && feedbackDate != null ? feedbackDate.toString() : null;
        String replyDate;
        String replyDateText;
        // 0x28 combines 0x20 (the title needs the reply date) and 0x8 (approved, so the date text
        // is the reply date); e.g. an approved model with a feedback date sets 0x40 and 0x8, so
        // the reply date is fetched for the date text but replyDateText stays null.
        if ((dirtyFlags & 0x28L) != 0) {
            if (dataModel != null) {
                replyDate = dataModel.getReplyDate();
            }
            else {
                replyDate = null;
            }
            replyDateText = (dirtyFlags & 0x20L) != 0 && replyDate != null ? replyDate.toString() : null;
        }
        else {
            replyDate = null;
            replyDateText = null;
        }

        String dateText;
        String titleText;
        if ((dirtyFlags & 0x5L) != 0) {
            // Not approved with no feedback date gives date text from the pay day and a title from
            // the reply date; approved with a feedback date gives date text from the reply date
            // and a title from the feedback date.
            dateText = notApproved ? payDay : replyDate;
            titleText = hasFeedbackDate ? feedbackDateText : replyDateText;
        }
        else {
            dateText = null;
            titleText = null;
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // Tint lists are applied only when the build reports API 21 or later; below that the
            // icon and objection view are left untouched while the text colours still change.
            if (getBuildSdkInt() >= 21) {
                this.imageViewDateOnBackground.setImageTintList(Converters.convertColorToColorStateList(dateIconColor));
                this.viewObjection.setBackgroundTintList(Converters.convertColorToColorStateList(objectionTint));
            }
            TextViewBindingAdapter.setText(this.textViewApproval, statusText);
            this.textViewApproval.setTextColor(approvalTextColor);
            TextViewBindingAdapter.setText(this.textViewDateOnBackground, dateText);
            this.textViewDateOnBackground.setTextColor(dateTextColor);
            TextViewBindingAdapter.setText(this.textViewTitle, titleText);
        }
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x4 before
     * any binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
