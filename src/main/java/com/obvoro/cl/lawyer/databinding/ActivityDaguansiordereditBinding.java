/*
 * Holds typed references to the views of the activity_daguansiorderedit layout, so callers can
 * reach each view without searching the tree themselves. Every instance is made by bind. Callers
 * either pass bind an already inflated tree or use one of the two inflate methods, which inflate
 * the layout and then hand the root to bind. bind looks up 49 views by id in a fixed order and
 * stops at the first one that is absent, throwing an exception that names its resource. Only when
 * all 49 are found, and the root is a NestedScrollView, does it build the object. Every field is
 * final and set once in the private constructor, so an instance never changes after it is created.
 */
package com.obvoro.cl.lawyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obvoro.cl.lawyer.R;

/**
 * Immutable holder of view references. Because the constructor is private, the static bind method
 * is the only way to get an instance, whether it is called directly or through inflate.
 */
public final class ActivityDaguansiordereditBinding implements ViewBinding {
    /**
     * Root of the inflated tree, kept private and reached through getRoot. bind casts the passed
     * root to NestedScrollView, so a tree whose root is any other class makes bind throw
     * ClassCastException instead of returning.
     */
    private final NestedScrollView rootView;

    /**
     * Like every public field here, this is never null in a constructed binding, because bind
     * throws rather than building the object when the view with id address is absent.
     */
    public final EditText address;

    /**
     * The field name drops the underscore of its id anJianType_1. bind reads the view into a local
     * that keeps the underscore and passes it to the constructor right after address.
     */
    public final EditText anJianType1;

    /**
     * Declared as EditText, so the view at id budgetScope must be an EditText or a subclass.
     * Otherwise the assignment in bind fails with ClassCastException before its null check runs.
     */
    public final EditText budgetScope;

    /**
     * A TextView, while several neighbouring fields are EditText. Since EditText extends TextView,
     * the layout may hold either class at this id and the assignment in bind still succeeds.
     */
    public final TextView business;

    /**
     * A required TextView like business. If it is absent, bind fails on the fifth lookup, after
     * address, anJianType_1, budgetScope and business have been found.
     */
    public final TextView commit;

    /**
     * Looked up sixth in bind. If only this view is missing, the first five lookups succeed, id
     * then holds the endTime id, and that is the resource the exception names.
     */
    public final EditText endTime;

    /**
     * A ConstraintLayout Group draws nothing itself and applies visibility and elevation to the
     * views it references. bind still requires it at its id like every other field.
     */
    public final Group freeViewGroup;

    public final TextView lab;

    /**
     * Typed only as View, so any view class at id lab1 satisfies the lookup. Code that needs a
     * more specific type has to cast it.
     */
    public final View lab1;

    /**
     * First of the label fields. bind looks them up in the order label1, label10, label11,
     * label12, label2 through label9, with label5_1 right after label5. That order decides which
     * label the exception names when several are missing.
     */
    public final TextView label1;

    public final TextView label10;

    public final TextView label11;

    public final TextView label12;

    public final TextView label2;

    public final TextView label3;

    public final TextView label4;

    public final TextView label5;

    /**
     * The field name drops the underscore of its id label5_1. bind looks it up between label5 and
     * label6 and passes it to the constructor in that same position.
     */
    public final TextView label51;

    public final TextView label6;

    public final TextView label7;

    public final TextView label8;

    public final TextView label9;

    /**
     * A plain View, like line1 through line4. bind requires all five, so removing any of them from
     * the layout makes bind throw even if nothing reads the field.
     */
    public final View line;

    public final View line1;

    public final View line2;

    public final View line3;

    public final View line4;

    /**
     * A TextView found by id location. It sits between line4 and majorRoleName in the lookup
     * chain, and a missing view here stops every lookup after it.
     */
    public final TextView location;

    /**
     * An EditText at id majorRoleName. As with the other EditText fields, a view of another class
     * at this id breaks bind with ClassCastException rather than the missing-view message.
     */
    public final EditText majorRoleName;

    /**
     * A ConstraintLayout found by id somewhere inside the tree. It is a different view from the
     * root, which bind casts to NestedScrollView.
     */
    public final ConstraintLayout parentLayout;

    public final EditText process;

    public final EditText reasons;

    public final TextView record;

    /**
     * Typed as ImageView, so the view at id recordIcon must be an ImageView or a subclass for the
     * assignment in bind to succeed.
     */
    public final ImageView recordIcon;

    /**
     * First of five RecyclerView fields: audio, file, image, reasons and video. This class sets no
     * adapter on any of them, so whoever uses the binding must attach one before items can appear.
     */
    public final RecyclerView recyclerViewAudio;

    public final RecyclerView recyclerViewFile;

    public final RecyclerView recyclerViewImage;

    /**
     * Separate from the reasons EditText field. Both are required, and bind looks up reasons well
     * before this list, so a missing reasons view is reported first.
     */
    public final RecyclerView recyclerViewReasons;

    public final RecyclerView recyclerViewVideo;

    /**
     * An EditText at id result, looked up right after the five RecyclerViews and before startTime.
     */
    public final EditText result;

    /**
     * Looked up long after endTime, near the end of the chain. When startTime is missing, every
     * earlier view, endTime included, has already been found.
     */
    public final EditText startTime;

    /**
     * The title fields run from title2 to title8, with no title1 in this binding. bind requires
     * all seven and looks them up in ascending order.
     */
    public final TextView title2;

    public final TextView title3;

    public final TextView title4;

    public final TextView title5;

    public final TextView title6;

    public final TextView title7;

    public final TextView title8;

    /**
     * The last lookup in bind. Reaching it means every earlier view was found, yet its absence
     * alone still stops construction.
     */
    public final TextView years;

    /**
     * Stores the references bind found without checking them again. The argument order must stay
     * in step with the call in bind: many neighbouring parameters share the type TextView or
     * EditText, so a swap would still compile but point fields at the wrong views.
     */
    private ActivityDaguansiordereditBinding(NestedScrollView rootView, EditText address, EditText anJianType1,
                                             EditText budgetScope, TextView business, TextView commit, EditText endTime,
                                             Group freeViewGroup, TextView lab, View lab1, TextView label1, TextView label10,
                                             TextView label11, TextView label12, TextView label2, TextView label3,
                                             TextView label4, TextView label5, TextView label51, TextView label6, TextView label7,
                                             TextView label8, TextView label9, View line, View line1, View line2, View line3,
                                             View line4, TextView location, EditText majorRoleName, ConstraintLayout parentLayout,
                                             EditText process, EditText reasons, TextView record, ImageView recordIcon,
                                             RecyclerView recyclerViewAudio, RecyclerView recyclerViewFile,
                                             RecyclerView recyclerViewImage, RecyclerView recyclerViewReasons,
                                             RecyclerView recyclerViewVideo, EditText result, EditText startTime, TextView title2,
                                             TextView title3, TextView title4, TextView title5, TextView title6, TextView title7,
                                             TextView title8, TextView years) {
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
        this.label1 = label1;
        this.label10 = label10;
        this.label11 = label11;
        this.label12 = label12;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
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
     * Narrows the View return type of ViewBinding to NestedScrollView, so callers get the scroll
     * container without a cast. It returns the same root instance every time.
     */
    public NestedScrollView getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and without attaching. With no parent, the root element's layout_
     * attributes are not turned into LayoutParams, so whoever later adds the root to a container
     * must supply its own.
     */
    public static ActivityDaguansiordereditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates without attaching and adds the root afterwards only when attachToParent is
     * true. In that case parent must be non-null, because addView is called on it directly.
     */
    public static ActivityDaguansiordereditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build LayoutParams of the parent's type from the root's
        // layout_ attributes, even though the view is not attached yet.
        View root = inflater.inflate(R.layout.activity_daguansiorderedit, parent, false);
        // Attaching here rather than inside inflate keeps root as the returned value.
        // LayoutInflater.inflate with attachToRoot true returns the parent instead of the inflated
        // root, and bind could not cast that to NestedScrollView.
        if (attachToParent)
            parent.addView(root);
        // Both inflate paths end here, so a layout that lacks a required view, or has the wrong
        // class at an id or at the root, fails with the same exceptions that bind throws.
        return bind(root);
    }

    /**
     * Finds each required view with findViewById on rootView, one by one, in a fixed order. Each
     * lookup sits inside the non-null branch of the one before, so the first null skips all the
     * rest and falls through to the exception after the nested blocks. The object is built only at
     * the innermost level, once all 49 references are non-null.
     */
    public static ActivityDaguansiordereditBinding bind(View rootView) {
        // id is updated just before each lookup, so at any failure it holds the id that was not
        // found. Its first value matches the first lookup and covers the case where address itself
        // is missing.
        int id = R.id.address;
        EditText address = rootView.findViewById(R.id.address);
        // A null here skips all 48 later lookups. Only one missing view is ever reported per call,
        // even when several are absent.
        if (address != null) {
            id = R.id.anJianType_1;
            // The local keeps the underscore of the id, while the field it feeds is named
            // anJianType1.
            EditText anJianType_1 = rootView.findViewById(R.id.anJianType_1);
            if (anJianType_1 != null) {
                id = R.id.budgetScope;
                EditText budgetScope = rootView.findViewById(R.id.budgetScope);
                if (budgetScope != null) {
                    id = R.id.business;
                    TextView business = rootView.findViewById(R.id.business);
                    if (business != null) {
                        id = R.id.commit;
                        TextView commit = rootView.findViewById(R.id.commit);
                        if (commit != null) {
                            id = R.id.endTime;
                            EditText endTime = rootView.findViewById(R.id.endTime);
                            if (endTime != null) {
                                id = R.id.freeViewGroup;
                                // The Group is found by id like any other view. If the layout has
                                // no view with this id, bind fails here, after six successful
                                // lookups.
                                Group freeViewGroup = rootView.findViewById(R.id.freeViewGroup);
                                if (freeViewGroup != null) {
                                    id = R.id.lab;
                                    TextView lab = rootView.findViewById(R.id.lab);
                                    if (lab != null) {
                                        id = R.id.lab1;
                                        // No cast is needed beyond View, so only absence, never
                                        // the view's class, can stop the chain at lab1.
                                        View lab1 = rootView.findViewById(R.id.lab1);
                                        if (lab1 != null) {
                                            id = R.id.label1;
                                            // Label lookups do not follow numeric order. For
                                            // example, with both label2 and label11 absent,
                                            // label11 is checked first (after label1 and label10),
                                            // so id holds label11 when the chain stops and the
                                            // exception names label11 rather than label2.
                                            TextView label1 = rootView.findViewById(R.id.label1);
                                            if (label1 != null) {
                                                id = R.id.label10;
                                                TextView label10 = rootView.findViewById(R.id.label10);
                                                if (label10 != null) {
                                                    id = R.id.label11;
                                                    TextView label11 = rootView.findViewById(R.id.label11);
                                                    if (label11 != null) {
                                                        id = R.id.label12;
                                                        TextView label12 = rootView.findViewById(R.id.label12);
                                                        if (label12 != null) {
                                                            id = R.id.label2;
                                                            TextView label2 = rootView.findViewById(R.id.label2);
                                                            if (label2 != null) {
                                                                id = R.id.label3;
                                                                TextView label3 = rootView.findViewById(R.id.label3);
                                                                if (label3 != null) {
                                                                    id = R.id.label4;
                                                                    TextView label4 = rootView.findViewById(R.id.label4);
                                                                    if (label4 != null) {
                                                                        id = R.id.label5;
                                                                        TextView label5 = rootView.findViewById(R.id.label5);
                                                                        if (label5 != null) {
                                                                            id = R.id.label5_1;
                                                                            // The local label5_1 becomes the constructor's
                                                                            // label51 argument, which sits between label5 and
                                                                            // label6 there just as it does here.
                                                                            TextView label5_1 = rootView.findViewById(R.id.label5_1);
                                                                            if (label5_1 != null) {
                                                                                id = R.id.label6;
                                                                                TextView label6 = rootView.findViewById(R.id.label6);
                                                                                if (label6 != null) {
                                                                                    id = R.id.label7;
                                                                                    TextView label7 = rootView.findViewById(R.id.label7);
                                                                                    if (label7 != null) {
                                                                                        id = R.id.label8;
                                                                                        TextView label8 = rootView.findViewById(R.id.label8);
                                                                                        if (label8 != null) {
                                                                                            id = R.id.label9;
                                                                                            TextView label9 = rootView.findViewById(R.id.label9);
                                                                                            if (label9 != null) {
                                                                                                id = R.id.line;
                                                                                                // The five line views are checked back to back. If
                                                                                                // line3 is the first one missing, id holds the line3
                                                                                                // id and the message ends with line3's resource
                                                                                                // name.
                                                                                                View line = rootView.findViewById(R.id.line);
                                                                                                if (line != null) {
                                                                                                    id = R.id.line1;
                                                                                                    View line1 = rootView.findViewById(R.id.line1);
                                                                                                    if (line1 != null) {
                                                                                                        id = R.id.line2;
                                                                                                        View line2 = rootView.findViewById(R.id.line2);
                                                                                                        if (line2 != null) {
                                                                                                            id = R.id.line3;
                                                                                                            View line3 = rootView.findViewById(R.id.line3);
                                                                                                            if (line3 != null) {
                                                                                                                id = R.id.line4;
                                                                                                                View line4 = rootView.findViewById(R.id.line4);
                                                                                                                if (line4 != null) {
                                                                                                                    id = R.id.location;
                                                                                                                    TextView location = rootView.findViewById(R.id.location);
                                                                                                                    if (location != null) {
                                                                                                                        id = R.id.majorRoleName;
                                                                                                                        EditText majorRoleName = rootView.findViewById(R.id.majorRoleName);
                                                                                                                        if (majorRoleName != null) {
                                                                                                                            id = R.id.parentLayout;
                                                                                                                            // Lookup of a nested ConstraintLayout by its own id.
                                                                                                                            // The root of the tree is never looked up by id; it
                                                                                                                            // is only cast at the final return.
                                                                                                                            ConstraintLayout parentLayout = rootView.findViewById(R.id.parentLayout);
                                                                                                                            if (parentLayout != null) {
                                                                                                                                id = R.id.process;
                                                                                                                                EditText process = rootView.findViewById(R.id.process);
                                                                                                                                if (process != null) {
                                                                                                                                    id = R.id.reasons;
                                                                                                                                    EditText reasons = rootView.findViewById(R.id.reasons);
                                                                                                                                    if (reasons != null) {
                                                                                                                                        id = R.id.record;
                                                                                                                                        TextView record = rootView.findViewById(R.id.record);
                                                                                                                                        if (record != null) {
                                                                                                                                            id = R.id.recordIcon;
                                                                                                                                            ImageView recordIcon = rootView.findViewById(R.id.recordIcon);
                                                                                                                                            if (recordIcon != null) {
                                                                                                                                                id = R.id.recyclerViewAudio;
                                                                                                                                                // The five RecyclerViews are checked in the order
                                                                                                                                                // audio, file, image, reasons, video. A missing file
                                                                                                                                                // list is therefore reported even if the image and
                                                                                                                                                // video lists are also absent.
                                                                                                                                                RecyclerView recyclerViewAudio = rootView.findViewById(R.id.recyclerViewAudio);
                                                                                                                                                if (recyclerViewAudio != null) {
                                                                                                                                                    id = R.id.recyclerViewFile;
                                                                                                                                                    RecyclerView recyclerViewFile = rootView.findViewById(R.id.recyclerViewFile);
                                                                                                                                                    if (recyclerViewFile != null) {
                                                                                                                                                        id = R.id.recyclerViewImage;
                                                                                                                                                        RecyclerView recyclerViewImage = rootView.findViewById(R.id.recyclerViewImage);
                                                                                                                                                        if (recyclerViewImage != null) {
                                                                                                                                                            id = R.id.recyclerViewReasons;
                                                                                                                                                            RecyclerView recyclerViewReasons = rootView.findViewById(R.id.recyclerViewReasons);
                                                                                                                                                            if (recyclerViewReasons != null) {
                                                                                                                                                                id = R.id.recyclerViewVideo;
                                                                                                                                                                RecyclerView recyclerViewVideo = rootView.findViewById(R.id.recyclerViewVideo);
                                                                                                                                                                if (recyclerViewVideo != null) {
                                                                                                                                                                    id = R.id.result;
                                                                                                                                                                    EditText result = rootView.findViewById(R.id.result);
                                                                                                                                                                    if (result != null) {
                                                                                                                                                                        id = R.id.startTime;
                                                                                                                                                                        EditText startTime = rootView.findViewById(R.id.startTime);
                                                                                                                                                                        if (startTime != null) {
                                                                                                                                                                            id = R.id.title2;
                                                                                                                                                                            // title2 through title8 are the last group before
                                                                                                                                                                            // years. A failure here means every earlier field in
                                                                                                                                                                            // the chain was found.
                                                                                                                                                                            TextView title2 = rootView.findViewById(R.id.title2);
                                                                                                                                                                            if (title2 != null) {
                                                                                                                                                                                id = R.id.title3;
                                                                                                                                                                                TextView title3 = rootView.findViewById(R.id.title3);
                                                                                                                                                                                if (title3 != null) {
                                                                                                                                                                                    id = R.id.title4;
                                                                                                                                                                                    TextView title4 = rootView.findViewById(R.id.title4);
                                                                                                                                                                                    if (title4 != null) {
                                                                                                                                                                                        id = R.id.title5;
                                                                                                                                                                                        TextView title5 = rootView.findViewById(R.id.title5);
                                                                                                                                                                                        if (title5 != null) {
                                                                                                                                                                                            id = R.id.title6;
                                                                                                                                                                                            TextView title6 = rootView.findViewById(R.id.title6);
                                                                                                                                                                                            if (title6 != null) {
                                                                                                                                                                                                id = R.id.title7;
                                                                                                                                                                                                TextView title7 = rootView.findViewById(R.id.title7);
                                                                                                                                                                                                if (title7 != null) {
                                                                                                                                                                                                    id = R.id.title8;
                                                                                                                                                                                                    TextView title8 = rootView.findViewById(R.id.title8);
                                                                                                                                                                                                    if (title8 != null) {
                                                                                                                                                                                                        id = R.id.years;
                                                                                                                                                                                                        // The final lookup. Its id is stored first, like
                                                                                                                                                                                                        // every other, so a missing years view is named in
                                                                                                                                                                                                        // the exception.
                                                                                                                                                                                                        TextView years = rootView.findViewById(R.id.years);
                                                                                                                                                                                                        // This is the only return in bind. The cast of
                                                                                                                                                                                                        // rootView to NestedScrollView happens after all 49
                                                                                                                                                                                                        // views were found, so a layout with the right ids
                                                                                                                                                                                                        // but a different root class fails here with
                                                                                                                                                                                                        // ClassCastException rather than the missing-view
                                                                                                                                                                                                        // message.
                                                                                                                                                                                                        if (years != null)
                                                                                                                                                                                                            return new ActivityDaguansiordereditBinding((NestedScrollView)rootView, address, anJianType_1, budgetScope, business, commit, endTime, freeViewGroup, lab, lab1, label1, label10, label11, label12, label2, label3, label4, label5, label5_1, label6, label7, label8, label9, line, line1, line2, line3, line4, location, majorRoleName, parentLayout, process, reasons, record, recordIcon, recyclerViewAudio, recyclerViewFile, recyclerViewImage, recyclerViewReasons, recyclerViewVideo, result, startTime, title2, title3, title4, title5, title6, title7, title8, years);
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup. getResourceName turns the stored int into a readable
        // name in package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException marks a layout that lacks a required view. Its message is the
        // fixed prefix followed by that name; for example, it ends in id/label7 when label7 is the
        // first view in the chain that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
