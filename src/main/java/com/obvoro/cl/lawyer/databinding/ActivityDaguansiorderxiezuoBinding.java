/*
 * Holds typed references to the views of the R.layout.activity_daguansiorderxiezuo layout, whose
 * root is a NestedScrollView, so callers can reach each child without their own findViewById
 * calls. A caller either inflates the layout through one of the inflate overloads or passes an
 * already inflated root to bind. Both paths end in bind, which looks up every child by its
 * resource id and hands them all to the private constructor. The resulting object only stores
 * these references: it reads no text, sets no listeners and keeps no other state. A child that
 * cannot be found makes bind throw before any instance exists, so a constructed binding has every
 * field filled.
 */
package com.obvoro.cl.lawyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obvoro.cl.lawyer.R;

/**
 * Implements ViewBinding, whose one contract method getRoot exposes the top view; every other
 * field is public and final, so callers read the views directly but cannot replace them after
 * binding.
 */
public final class ActivityDaguansiorderxiezuoBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; typed as NestedScrollView because bind casts
     * the root it receives to that class.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * The EditText fields, such as this one, hold input whose text callers read or set directly;
     * nothing in this class validates or formats that content.
     */
    @NonNull
    public final EditText address;

    @NonNull
    public final EditText anJianType1;

    @NonNull
    public final EditText budgetScope;

    @NonNull
    public final TextView business;

    @NonNull
    public final TextView commit;

    @NonNull
    public final EditText endTime;

    /**
     * A ConstraintLayout Group: changing its visibility applies to every view it references, so
     * callers can show or hide that set with one call instead of touching each view.
     */
    @NonNull
    public final Group freeViewGroup;

    @NonNull
    public final TextView lab;

    /**
     * Looked up and stored as a plain View, so only View methods are available on it without a
     * cast; the same holds for line through line4.
     */
    @NonNull
    public final View lab1;

    @NonNull
    public final TextView label0;

    @NonNull
    public final TextView label1;

    @NonNull
    public final TextView label10;

    @NonNull
    public final TextView label11;

    @NonNull
    public final TextView label12;

    @NonNull
    public final TextView label2;

    @NonNull
    public final TextView label3;

    @NonNull
    public final TextView label4;

    @NonNull
    public final TextView label41;

    @NonNull
    public final TextView label5;

    @NonNull
    public final TextView label51;

    @NonNull
    public final TextView label6;

    @NonNull
    public final TextView label7;

    @NonNull
    public final TextView label8;

    @NonNull
    public final TextView label9;

    @NonNull
    public final View line;

    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final View line3;

    @NonNull
    public final View line4;

    @NonNull
    public final TextView location;

    @NonNull
    public final EditText majorRoleName;

    @NonNull
    public final TextView orderNum;

    @NonNull
    public final TextView orderType;

    /**
     * A ConstraintLayout somewhere under the scroll root; because findViewById searches all
     * descendants, it need not be a direct child of rootView.
     */
    @NonNull
    public final ConstraintLayout parentLayout;

    @NonNull
    public final EditText process;

    @NonNull
    public final EditText reasons;

    @NonNull
    public final TextView record;

    @NonNull
    public final ImageView recordIcon;

    /**
     * The RecyclerView fields arrive here with no adapter or layout manager set; whoever uses this
     * binding must attach those before the lists show anything.
     */
    @NonNull
    public final RecyclerView recyclerViewAudio;

    @NonNull
    public final RecyclerView recyclerViewFile;

    @NonNull
    public final RecyclerView recyclerViewImage;

    @NonNull
    public final RecyclerView recyclerViewReasons;

    @NonNull
    public final RecyclerView recyclerViewVideo;

    @NonNull
    public final EditText result;

    @NonNull
    public final EditText startTime;

    @NonNull
    public final TextView title11;

    @NonNull
    public final TextView title2;

    @NonNull
    public final TextView title3;

    @NonNull
    public final TextView title4;

    @NonNull
    public final TextView title5;

    @NonNull
    public final TextView title6;

    @NonNull
    public final TextView title7;

    @NonNull
    public final TextView title8;

    @NonNull
    public final TextView years;

    /**
     * Private so that bind is the only way to build an instance, which means every field has been
     * checked for null before it is stored.
     */
    private ActivityDaguansiorderxiezuoBinding(@NonNull NestedScrollView rootView,
            @NonNull EditText address, @NonNull EditText anJianType1, @NonNull EditText budgetScope,
            @NonNull TextView business, @NonNull TextView commit, @NonNull EditText endTime,
            @NonNull Group freeViewGroup, @NonNull TextView lab, @NonNull View lab1,
            @NonNull TextView label0, @NonNull TextView label1, @NonNull TextView label10,
            @NonNull TextView label11, @NonNull TextView label12, @NonNull TextView label2,
            @NonNull TextView label3, @NonNull TextView label4, @NonNull TextView label41,
            @NonNull TextView label5, @NonNull TextView label51, @NonNull TextView label6,
            @NonNull TextView label7, @NonNull TextView label8, @NonNull TextView label9,
            @NonNull View line, @NonNull View line1, @NonNull View line2, @NonNull View line3,
            @NonNull View line4, @NonNull TextView location, @NonNull EditText majorRoleName,
            @NonNull TextView orderNum, @NonNull TextView orderType,
            @NonNull ConstraintLayout parentLayout, @NonNull EditText process,
            @NonNull EditText reasons, @NonNull TextView record, @NonNull ImageView recordIcon,
            @NonNull RecyclerView recyclerViewAudio, @NonNull RecyclerView recyclerViewFile,
            @NonNull RecyclerView recyclerViewImage, @NonNull RecyclerView recyclerViewReasons,
            @NonNull RecyclerView recyclerViewVideo, @NonNull EditText result,
            @NonNull EditText startTime, @NonNull TextView title11, @NonNull TextView title2,
            @NonNull TextView title3, @NonNull TextView title4, @NonNull TextView title5,
            @NonNull TextView title6, @NonNull TextView title7, @NonNull TextView title8,
            @NonNull TextView years) {
        this.rootView = rootView;
        this.address = address;
        this.anJianType1 = anJianType1;
        this.budgetScope = budgetScope;
        this.business = business;
        this.commit = commit;
        this.endTime = endTime;
        this.freeViewGroup = freeViewGroup;
        this.lab = lab;
        this.lab1 = lab1;
        this.label0 = label0;
        this.label1 = label1;
        this.label10 = label10;
        this.label11 = label11;
        this.label12 = label12;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label41 = label41;
        this.label5 = label5;
        this.label51 = label51;
        this.label6 = label6;
        this.label7 = label7;
        this.label8 = label8;
        this.label9 = label9;
        this.line = line;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.line4 = line4;
        this.location = location;
        this.majorRoleName = majorRoleName;
        this.orderNum = orderNum;
        this.orderType = orderType;
        this.parentLayout = parentLayout;
        this.process = process;
        this.reasons = reasons;
        this.record = record;
        this.recordIcon = recordIcon;
        this.recyclerViewAudio = recyclerViewAudio;
        this.recyclerViewFile = recyclerViewFile;
        this.recyclerViewImage = recyclerViewImage;
        this.recyclerViewReasons = recyclerViewReasons;
        this.recyclerViewVideo = recyclerViewVideo;
        this.result = result;
        this.startTime = startTime;
        this.title11 = title11;
        this.title2 = title2;
        this.title3 = title3;
        this.title4 = title4;
        this.title5 = title5;
        this.title6 = title6;
        this.title7 = title7;
        this.title8 = title8;
        this.years = years;
    }

    /**
     * Returns the same scroll view that bind received, for use as an activity's content view or as
     * a child added to another container.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching; with a null parent the inflater cannot build
     * layout params for the root, so layout width and height declared on the root have no effect
     * until the view is added to a container.
     */
    @NonNull
    public static ActivityDaguansiorderxiezuoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDaguansiorderxiezuoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater, even when attaching, so the parent only supplies
        // the root's layout params and the call returns the inflated root itself rather than the
        // parent.
        View root = inflater.inflate(R.layout.activity_daguansiorderxiezuo, parent, false);
        // Attaching is done by hand after inflation; parent must be non-null whenever
        // attachToParent is true, otherwise addView is called on null and throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so if bind throws for a missing view, the root has
        // already been added to parent.
        return bind(root);
    }

    /**
     * Works through the children in a fixed order, with the same three steps for each: record the
     * id, call findViewById on rootView, and leave the block on null. findViewById searches
     * rootView and all its descendants, so a view's position in the tree does not matter, but its
     * class does: assigning the result to a typed local throws ClassCastException if the view
     * found under an id is of another class.
     */
    @NonNull
    public static ActivityDaguansiorderxiezuoBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // A labeled block serves as the single exit for every failed lookup: break missingId skips
        // the return and falls through to the throw below, so only the first missing view is
        // reported even if several are absent.
        missingId: {
            // The id is written to the shared variable before each lookup so that, after a break,
            // it still names the view that failed rather than the last one found.
            id = R.id.address;
            EditText address = rootView.findViewById(id);
            if (address == null) {
                break missingId;
            }

            // Resource ids that contain underscores map to camel-case fields, so R.id.anJianType_1
            // fills the anJianType1 field.
            id = R.id.anJianType_1;
            EditText anJianType1 = rootView.findViewById(id);
            if (anJianType1 == null) {
                break missingId;
            }

            id = R.id.budgetScope;
            EditText budgetScope = rootView.findViewById(id);
            if (budgetScope == null) {
                break missingId;
            }

            id = R.id.business;
            TextView business = rootView.findViewById(id);
            if (business == null) {
                break missingId;
            }

            id = R.id.commit;
            TextView commit = rootView.findViewById(id);
            if (commit == null) {
                break missingId;
            }

            id = R.id.endTime;
            EditText endTime = rootView.findViewById(id);
            if (endTime == null) {
                break missingId;
            }

            id = R.id.freeViewGroup;
            Group freeViewGroup = rootView.findViewById(id);
            if (freeViewGroup == null) {
                break missingId;
            }

            id = R.id.lab;
            TextView lab = rootView.findViewById(id);
            if (lab == null) {
                break missingId;
            }

            id = R.id.lab1;
            View lab1 = rootView.findViewById(id);
            if (lab1 == null) {
                break missingId;
            }

            id = R.id.label0;
            TextView label0 = rootView.findViewById(id);
            if (label0 == null) {
                break missingId;
            }

            id = R.id.label1;
            TextView label1 = rootView.findViewById(id);
            if (label1 == null) {
                break missingId;
            }

            id = R.id.label10;
            TextView label10 = rootView.findViewById(id);
            if (label10 == null) {
                break missingId;
            }

            id = R.id.label11;
            TextView label11 = rootView.findViewById(id);
            if (label11 == null) {
                break missingId;
            }

            id = R.id.label12;
            TextView label12 = rootView.findViewById(id);
            if (label12 == null) {
                break missingId;
            }

            id = R.id.label2;
            TextView label2 = rootView.findViewById(id);
            if (label2 == null) {
                break missingId;
            }

            id = R.id.label3;
            TextView label3 = rootView.findViewById(id);
            if (label3 == null) {
                break missingId;
            }

            id = R.id.label4;
            TextView label4 = rootView.findViewById(id);
            if (label4 == null) {
                break missingId;
            }

            // label4_1 fills label41, and later label5_1 fills label51 in the same way; these are
            // separate views from label4 and label5.
            id = R.id.label4_1;
            TextView label41 = rootView.findViewById(id);
            if (label41 == null) {
                break missingId;
            }

            id = R.id.label5;
            TextView label5 = rootView.findViewById(id);
            if (label5 == null) {
                break missingId;
            }

            id = R.id.label5_1;
            TextView label51 = rootView.findViewById(id);
            if (label51 == null) {
                break missingId;
            }

            id = R.id.label6;
            TextView label6 = rootView.findViewById(id);
            if (label6 == null) {
                break missingId;
            }

            id = R.id.label7;
            TextView label7 = rootView.findViewById(id);
            if (label7 == null) {
                break missingId;
            }

            id = R.id.label8;
            TextView label8 = rootView.findViewById(id);
            if (label8 == null) {
                break missingId;
            }

            id = R.id.label9;
            TextView label9 = rootView.findViewById(id);
            if (label9 == null) {
                break missingId;
            }

            id = R.id.line;
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.line1;
            View line1 = rootView.findViewById(id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = rootView.findViewById(id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.line3;
            View line3 = rootView.findViewById(id);
            if (line3 == null) {
                break missingId;
            }

            id = R.id.line4;
            View line4 = rootView.findViewById(id);
            if (line4 == null) {
                break missingId;
            }

            id = R.id.location;
            TextView location = rootView.findViewById(id);
            if (location == null) {
                break missingId;
            }

            id = R.id.majorRoleName;
            EditText majorRoleName = rootView.findViewById(id);
            if (majorRoleName == null) {
                break missingId;
            }

            id = R.id.orderNum;
            TextView orderNum = rootView.findViewById(id);
            if (orderNum == null) {
                break missingId;
            }

            id = R.id.orderType;
            TextView orderType = rootView.findViewById(id);
            if (orderType == null) {
                break missingId;
            }

            id = R.id.parentLayout;
            ConstraintLayout parentLayout = rootView.findViewById(id);
            if (parentLayout == null) {
                break missingId;
            }

            id = R.id.process;
            EditText process = rootView.findViewById(id);
            if (process == null) {
                break missingId;
            }

            id = R.id.reasons;
            EditText reasons = rootView.findViewById(id);
            if (reasons == null) {
                break missingId;
            }

            id = R.id.record;
            TextView record = rootView.findViewById(id);
            if (record == null) {
                break missingId;
            }

            id = R.id.recordIcon;
            ImageView recordIcon = rootView.findViewById(id);
            if (recordIcon == null) {
                break missingId;
            }

            id = R.id.recyclerViewAudio;
            // Each list view is looked up on its own; a layout missing any one of them fails the
            // whole bind, not just that list.
            RecyclerView recyclerViewAudio = rootView.findViewById(id);
            if (recyclerViewAudio == null) {
                break missingId;
            }

            id = R.id.recyclerViewFile;
            RecyclerView recyclerViewFile = rootView.findViewById(id);
            if (recyclerViewFile == null) {
                break missingId;
            }

            id = R.id.recyclerViewImage;
            RecyclerView recyclerViewImage = rootView.findViewById(id);
            if (recyclerViewImage == null) {
                break missingId;
            }

            id = R.id.recyclerViewReasons;
            RecyclerView recyclerViewReasons = rootView.findViewById(id);
            if (recyclerViewReasons == null) {
                break missingId;
            }

            id = R.id.recyclerViewVideo;
            RecyclerView recyclerViewVideo = rootView.findViewById(id);
            if (recyclerViewVideo == null) {
                break missingId;
            }

            id = R.id.result;
            EditText result = rootView.findViewById(id);
            if (result == null) {
                break missingId;
            }

            id = R.id.startTime;
            EditText startTime = rootView.findViewById(id);
            if (startTime == null) {
                break missingId;
            }

            id = R.id.title11;
            TextView title11 = rootView.findViewById(id);
            if (title11 == null) {
                break missingId;
            }

            id = R.id.title2;
            TextView title2 = rootView.findViewById(id);
            if (title2 == null) {
                break missingId;
            }

            id = R.id.title3;
            TextView title3 = rootView.findViewById(id);
            if (title3 == null) {
                break missingId;
            }

            id = R.id.title4;
            TextView title4 = rootView.findViewById(id);
            if (title4 == null) {
                break missingId;
            }

            id = R.id.title5;
            TextView title5 = rootView.findViewById(id);
            if (title5 == null) {
                break missingId;
            }

            id = R.id.title6;
            TextView title6 = rootView.findViewById(id);
            if (title6 == null) {
                break missingId;
            }

            id = R.id.title7;
            TextView title7 = rootView.findViewById(id);
            if (title7 == null) {
                break missingId;
            }

            id = R.id.title8;
            TextView title8 = rootView.findViewById(id);
            if (title8 == null) {
                break missingId;
            }

            // Last lookup; getting past it means every required view is present and the
            // constructor can run.
            id = R.id.years;
            TextView years = rootView.findViewById(id);
            if (years == null) {
                break missingId;
            }

            // The cast runs only after every child was found; if the layout's root is not a
            // NestedScrollView, it throws ClassCastException here instead of the missing-view
            // error. The arguments must stay in the constructor's parameter order, since many
            // share a type and a swap would still compile but store the wrong view in a field.
            return new ActivityDaguansiorderxiezuoBinding((NestedScrollView) rootView, address,
                    anJianType1, budgetScope, business, commit, endTime, freeViewGroup, lab, lab1,
                    label0, label1, label10, label11, label12, label2, label3, label4, label41,
                    label5, label51, label6, label7, label8, label9, line, line1, line2, line3,
                    line4, location, majorRoleName, orderNum, orderType, parentLayout, process,
                    reasons, record, recordIcon, recyclerViewAudio, recyclerViewFile,
                    recyclerViewImage, recyclerViewReasons, recyclerViewVideo, result, startTime,
                    title11, title2, title3, title4, title5, title6, title7, title8, years);
        }
        // Turns the numeric id left by the failed step into its full resource name, in the form
        // package:id/entry, for a readable message; for example, if the layout had no endTime
        // view, the checks for address through commit pass, the endTime lookup returns null, and
        // the message ends in id/endTime.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked NullPointerException, so callers such as inflate need no throws clause; no
        // partly filled binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
