/*
 * Shows a single-column wheel picker over a list of strings as a dialog at the bottom of the
 * screen and reports the chosen index and text. init stores the list in a static field and returns
 * a new instance, and showPickerView reads that static list, so init must come first and the
 * latest init call decides what every instance shows. The picker is built, given the list and
 * styled as a full-width bottom dialog before it is finally shown.
 */
package com.obvoro.cl.lawyer.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.obvoro.cl.lawyer.R;

import java.util.ArrayList;

public class ChooseOneItemPickViewUtil {
    private static ChooseOneItemPickViewUtil INSTANCE;
    private static ArrayList<String> options1Item;

    private ChooseOneItemPickViewUtil() {
    }

    public static ChooseOneItemPickViewUtil init(ArrayList<String> item) {
        // The field is static, so a later init also changes the list that instances from earlier
        // init calls will show.
        options1Item = item;
        INSTANCE = new ChooseOneItemPickViewUtil();
        return INSTANCE;
    }

    public void showPickerView(ChooseListener chooseListener, Activity context) {
        if (INSTANCE == null) {
            throw new RuntimeException("请先初始化，调用init方法");
        }
        // With a null list no picker appears and the listener is never called.
        if (options1Item == null) {
            return;
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Item.get(options1);
                if (chooseListener != null) {
                    chooseListener.onSelect(options1, tx);
                }
            }
        })
                .setTitleText("请选择")//标题
                .setDividerColor(Color.BLACK)//设置分割线的颜色
                .setTextColorCenter(Color.BLACK)//设置选中项文字颜色
                .setContentTextSize(20)//滚轮文字大小
                .isDialog(true)//是否显示为对话框样式
                .build();

        pvOptions.setPicker(options1Item);//一级选择器

        Dialog mDialog = pvOptions.getDialog();
        if (mDialog != null) {

            // Full width, bottom gravity and zero side margins make the picker container span the
            // screen edge to edge.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvOptions.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(.1f);

                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                // Assigning replaces every existing window flag with FLAG_DIM_BEHIND alone, which
                // keeps the 0.1 dim amount set above in effect.
                lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                dialogWindow.setAttributes(lp);
            }
        }
        pvOptions.show();
    }

    public interface ChooseListener {
        void onSelect(int positon, String selectStr);
    }
}
