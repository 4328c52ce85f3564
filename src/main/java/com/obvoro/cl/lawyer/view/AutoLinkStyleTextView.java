/*
 * Renders chosen substrings of its text as colored, optionally underlined clickable spans. Callers
 * set the text first, then pass substrings to setLinkTextValue. That method appends them to
 * valueList and rebuilds a SpannableString over the trimmed current text, with one ClickableSpan
 * per non-overlapping occurrence of each substring. A click reports the matched substring's
 * position in valueList through ClickCallBack. Color and underline come from XML attributes read
 * once at construction.
 */
package com.obvoro.cl.lawyer.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.utils.MyColorUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 自动设置指定文字
 * 指定字符串颜色及点击事件
 */
public class AutoLinkStyleTextView extends AppCompatTextView {
    //默认颜色
    private int defaultColor = Color.parseColor("#f00000");
    //是否显示下划线
    private boolean hasUnderLine = false;

    //存储需要显示不同颜色的数据
    private List<String> valueList = new ArrayList<>();

    public AutoLinkStyleTextView(Context context) {
        this(context, null);
    }

    public AutoLinkStyleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoLinkStyleTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle){
        // Attribute index 1 is read as the link color and index 0 as the underline flag. The field
        // defaults stay when an attribute is absent, and the array is recycled right after.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.mos_main_AutoLinkStyleTextView, defStyle, 0);
        defaultColor = typedArray.getColor(1, defaultColor);
        hasUnderLine = typedArray.getBoolean(0, hasUnderLine);
        typedArray.recycle();
    }

    /**
     * 为指定数据添加指定颜色
     */
    private void addStyle(){
        /**
         * 修改由于添加点击事件到时clicked时背景出现高亮色的问题
         */
        avoidHintColor(this);
        // Spans are placed on the trimmed text, which then replaces the shown text, so the indexes
        // from getChildIndexFromString match what is displayed. Empty text styles nothing, so
        // calling setLinkTextValue before setText has no effect.
        String currentTxt = getText().toString().trim();
        //获取当前内容
        if(TextUtils.isEmpty(currentTxt)){
            return;
        }
        if(valueList.size()>0){
            final SpannableString spannableString = new SpannableString(currentTxt);
            for(int j = 0; j < valueList.size(); j++){
                String value = valueList.get(j);
                //获取索引和改变数据长度
                List<Integer> indexList = getChildIndexFromString(currentTxt, value);
                for (Integer index : indexList) {
                    // itemIndex is j, the substring's position in valueList, so every occurrence
                    // of one substring reports the same number; with values ["A","B"], any click
                    // on "B" gives 1.
                    final int itemIndex = j;
                    spannableString.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            // The callback is read at click time, so it may be set before or after
                            // the links are built.
                            if(null != mClickCallBack)
                                mClickCallBack.onClick(itemIndex);
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(defaultColor);
                            ds.setUnderlineText(hasUnderLine);
                        }
                    }, index, index + value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            setText(spannableString);
            //只有这样才能点击
            setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * 单独提供的方法用户动态添加返回
     * @param value 动态数据
     */
    public void setLinkTextValue(String... value){
        // Values accumulate across calls, and each call restyles the text for the whole list.
        valueList.addAll(Arrays.asList(value));
        addStyle();
    }

    public interface ClickCallBack{
        void onClick(int itemIndex);
    }

    private ClickCallBack mClickCallBack;

    public void setOnClickCallBack(ClickCallBack clickCallBack) {
        mClickCallBack = clickCallBack;
    }

    /**
     * 修改由于添加点击事件到时clicked时背景出现高亮色的问题
     */
    private void avoidHintColor(View view) {
        if (view instanceof TextView)
            ((TextView) view).setHighlightColor(MyColorUtils.getColorLy(R.color.transparent));
    }


    private List<Integer> getChildIndexFromString(String source, String child) {
        List<Integer> indexs = new ArrayList<>();
        // An empty child would make indexOf keep returning startIndex without advancing, so an
        // empty list is returned instead.
        if (child.isEmpty()) {
            return indexs;
        }
        int startIndex = 0;
        while ((source.indexOf(child, startIndex)) != -1) {
            int index = source.indexOf(child, startIndex);
            indexs.add(index);
            // Searching resumes after the end of each match, so occurrences never overlap: "aa" in
            // "aaaa" gives 0 and 2, not 0, 1 and 2.
            startIndex = index + child.length();
        }
        return indexs;
    }
}
