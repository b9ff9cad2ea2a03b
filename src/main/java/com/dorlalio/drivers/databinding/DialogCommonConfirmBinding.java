/*
 * Gives typed access to the dialog_common_confirm layout, a LinearLayout root with a title layout,
 * a title and message text view, and an included button layout. The included part is wrapped in
 * its own LayoutCommonBtnBinding, which is nested in this one. bind resolves each part in order
 * and throws a NullPointerException naming the first id it cannot find.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.drivers.R;

public final class DialogCommonConfirmBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds a binding object rather than a view: the include found under R.id.commonConfirmBtn is
     * passed through LayoutCommonBtnBinding.bind before being stored.
     */
    @NonNull
    public final LayoutCommonBtnBinding commonConfirmBtn;

    @NonNull
    public final TextView commonConfirmMsg;

    @NonNull
    public final TextView commonConfirmTitle;

    @NonNull
    public final LinearLayout commonConfirmTitleLayout;

    private DialogCommonConfirmBinding(@NonNull LinearLayout rootView,
            @NonNull LayoutCommonBtnBinding commonConfirmBtn,
            @NonNull TextView commonConfirmMsg, @NonNull TextView commonConfirmTitle,
            @NonNull LinearLayout commonConfirmTitleLayout) {
        this.rootView = rootView;
        this.commonConfirmBtn = commonConfirmBtn;
        this.commonConfirmMsg = commonConfirmMsg;
        this.commonConfirmTitle = commonConfirmTitle;
        this.commonConfirmTitleLayout = commonConfirmTitleLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCommonConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCommonConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand below, so a true attachToParent must come with a non-null
        // parent.
        View root = inflater.inflate(R.layout.dialog_common_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCommonConfirmBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup. A break therefore leaves it naming the absent view,
        // whichever of the four lookups failed.
        missingId: {
            id = R.id.commonConfirmBtn;
            // The include is fetched as a plain View first, so only its presence is checked here.
            // Its contents are checked by the nested bind on the next step.
            View commonConfirmBtn = rootView.findViewById(R.id.commonConfirmBtn);
            if (commonConfirmBtn == null) {
                break missingId;
            }
            // If LayoutCommonBtnBinding.bind throws, its exception propagates from here. The title
            // and message lookups that follow are then skipped.
            LayoutCommonBtnBinding binding_commonConfirmBtn = LayoutCommonBtnBinding.bind(commonConfirmBtn);

            id = R.id.commonConfirmMsg;
            TextView commonConfirmMsg = rootView.findViewById(R.id.commonConfirmMsg);
            if (commonConfirmMsg == null) {
                break missingId;
            }

            id = R.id.commonConfirmTitle;
            TextView commonConfirmTitle = rootView.findViewById(R.id.commonConfirmTitle);
            if (commonConfirmTitle == null) {
                break missingId;
            }

            id = R.id.commonConfirmTitleLayout;
            // The assignment casts the found view to LinearLayout; a different widget class under
            // this id raises ClassCastException.
            LinearLayout commonConfirmTitleLayout = rootView.findViewById(R.id.commonConfirmTitleLayout);
            if (commonConfirmTitleLayout == null) {
                break missingId;
            }

            return new DialogCommonConfirmBinding((LinearLayout) rootView, binding_commonConfirmBtn,
                    commonConfirmMsg, commonConfirmTitle, commonConfirmTitleLayout);
        }
        // Only reachable by break, so id always names one of this method's four lookups. A failure
        // inside the nested bind never arrives here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
