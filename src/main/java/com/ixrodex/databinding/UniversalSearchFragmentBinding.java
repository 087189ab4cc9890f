/*
 * Binds the search screen layout, whose root is a ConstraintLayout, to typed references to its
 * clear button, search bar, text field, result list, empty-result label and SmartRefreshLayout.
 * Callers go through inflate, which builds the view tree from R.layout.universal_search_fragment,
 * or through bind on a tree they already have. Both paths end in bind, which finds every required
 * child by ID before it calls the private constructor. A binding object is only built once all six
 * children are found, so its public fields belong to one tree and need no null checks.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class UniversalSearchFragmentBinding implements ViewBinding {
    /**
     * Kept private and returned through getRoot, so callers get the root typed as
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnClearText;

    @NonNull
    public final LinearLayout universalSearchBar;

    @NonNull
    public final EditText universalSearchEdit;

    @NonNull
    public final RecyclerView universalSearchResult;

    @NonNull
    public final TextView universalSearchResultEmpty;

    @NonNull
    public final SmartRefreshLayout universalSearchResultRefresh;

    private UniversalSearchFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView btnClearText, @NonNull LinearLayout universalSearchBar,
            @NonNull EditText universalSearchEdit, @NonNull RecyclerView universalSearchResult,
            @NonNull TextView universalSearchResultEmpty,
            @NonNull SmartRefreshLayout universalSearchResultRefresh) {
        this.rootView = rootView;
        this.btnClearText = btnClearText;
        this.universalSearchBar = universalSearchBar;
        this.universalSearchEdit = universalSearchEdit;
        this.universalSearchResult = universalSearchResult;
        this.universalSearchResultEmpty = universalSearchResultEmpty;
        this.universalSearchResultRefresh = universalSearchResultRefresh;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the root has no parent to resolve its layout params
     * against and the caller must add it to a hierarchy itself.
     */
    @NonNull
    public static UniversalSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UniversalSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, is passed so the inflater can build layout params for the root
        // from it. Attaching is left false here and done by the next step instead, so the returned
        // view is the layout root and not the parent.
        View root = inflater.inflate(R.layout.universal_search_fragment, parent, false);
        // An attachToParent of true needs a non-null parent; with a null parent, addView is called
        // on null and throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a layout missing a required ID still leaves the root
        // added to parent when the exception is thrown.
        return bind(root);
    }

    /**
     * Checks the children one by one in a fixed order, and the first ID not found ends the search
     * and is the one reported. For example, with both the edit field and the result list gone, the
     * message names only universal_search_edit.
     */
    @NonNull
    public static UniversalSearchFragmentBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Each failed lookup breaks out of this labeled block, skipping the return and falling
        // through to the throw with id still set to the view that was not found.
        missingId: {
            id = R.id.btn_clear_text;
            ImageView btnClearText = rootView.findViewById(id);
            if (btnClearText == null) {
                break missingId;
            }

            id = R.id.universal_search_bar;
            LinearLayout universalSearchBar = rootView.findViewById(id);
            if (universalSearchBar == null) {
                break missingId;
            }

            id = R.id.universal_search_edit;
            EditText universalSearchEdit = rootView.findViewById(id);
            if (universalSearchEdit == null) {
                break missingId;
            }

            id = R.id.universal_search_result;
            RecyclerView universalSearchResult = rootView.findViewById(id);
            if (universalSearchResult == null) {
                break missingId;
            }

            id = R.id.universal_search_result_empty;
            TextView universalSearchResultEmpty = rootView.findViewById(id);
            if (universalSearchResultEmpty == null) {
                break missingId;
            }

            id = R.id.universal_search_result_refresh;
            SmartRefreshLayout universalSearchResultRefresh = rootView.findViewById(id);
            if (universalSearchResultRefresh == null) {
                break missingId;
            }

            // The cast assumes the root of the given tree is a ConstraintLayout; any other root
            // type fails here with ClassCastException after all children were found.
            return new UniversalSearchFragmentBinding((ConstraintLayout) rootView, btnClearText,
                    universalSearchBar, universalSearchEdit, universalSearchResult,
                    universalSearchResultEmpty, universalSearchResultRefresh);
        }
        // getResourceName turns the numeric ID into its package:type/entry name, so the message
        // names the missing view in readable form rather than as a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
