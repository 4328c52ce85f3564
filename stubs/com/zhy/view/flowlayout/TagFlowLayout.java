// Stand-in for com.zhy:flowlayout-lib TagFlowLayout: a FlowLayout filled from a TagAdapter; tapping a tag toggles its selection.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Set;
import java.util.TreeSet;

public class TagFlowLayout extends FlowLayout {
    private TagAdapter<?> mTagAdapter;
    private final Set<Integer> mSelectedView = new TreeSet<>();

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        mTagAdapter = adapter;
        mSelectedView.clear();
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = getView(adapter, i);
            FrameLayout tag = new FrameLayout(getContext());
            ViewGroup.LayoutParams lp = tagView.getLayoutParams();
            MarginLayoutParams outer = lp instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) lp)
                    : new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            if (lp instanceof MarginLayoutParams) ((MarginLayoutParams) tagView.getLayoutParams()).setMargins(0, 0, 0, 0);
            tagView.setDuplicateParentStateEnabled(true);
            tag.addView(tagView);
            final int position = i;
            // Toggles the selected state with no limit and no listener. The library's
            // TagFlowLayout sets the checked state of its Checkable TagView, enforces max_select,
            // and reports to OnTagClickListener and OnSelectListener.
            tag.setOnClickListener(v -> {
                boolean selected = !v.isSelected();
                v.setSelected(selected);
                if (selected) mSelectedView.add(position);
                else mSelectedView.remove(position);
            });
            addView(tag, outer);
        }
    }

    private <T> View getView(TagAdapter<T> adapter, int position) {
        return adapter.getView(this, position, adapter.getItem(position));
    }

    public TagAdapter<?> getAdapter() {
        return mTagAdapter;
    }

    public Set<Integer> getSelectedList() {
        return new TreeSet<>(mSelectedView);
    }
}
