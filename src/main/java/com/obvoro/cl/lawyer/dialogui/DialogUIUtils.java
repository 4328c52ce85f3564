/*
 * Builds the app's dialogs from view-binding layouts. Centred dialogs go through newDialog, and
 * bottom-anchored ones through bottomDialog, which reuses newDialog and then pins the window to
 * the bottom at full width. Confirming buttons dismiss first and then call the caller's listener.
 * Listeners are called without null checks, so callers must pass one. The last two methods hand
 * off to ChooseAddressPickViewUtil and ChooseOneItemPickViewUtil.
 */
package com.obvoro.cl.lawyer.dialogui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvoro.cl.lawyer.base.BaseListener;
import com.obvoro.cl.lawyer.databinding.DialogNormalBinding;
import com.obvoro.cl.lawyer.databinding.DialogYinsizhengceBinding;
import com.obvoro.cl.lawyer.databinding.DialoguiDatepickLayoutBinding;
import com.obvoro.cl.lawyer.databinding.DialoguiHolderItemTieBinding;
import com.obvoro.cl.lawyer.databinding.DialoguiHolderSheetBinding;
import com.obvoro.cl.lawyer.databinding.DialoguiLoadingHorizontalBinding;
import com.obvoro.cl.lawyer.databinding.DialoguiLoadingVerticalBinding;
import com.obvoro.cl.lawyer.dialogui.bean.BuildBean;
import com.obvoro.cl.lawyer.dialogui.bean.TieBean;
import com.obvoro.cl.lawyer.dialogui.listener.DialogUIItemListener;
import com.obvoro.cl.lawyer.dialogui.listener.DialogUIListener;
import com.obvoro.cl.lawyer.utils.ChooseAddressPickViewUtil;
import com.obvoro.cl.lawyer.utils.ChooseOneItemPickViewUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The app's dialogs. showNormalAlter, showAgreeYinSiAlter and showTimePicker show at once; the
 * methods returning a BuildBean leave showing to the caller.
 */
public class DialogUIUtils {

    /**
     * Called only from showNormalAlter's two buttons. Cancelling by back or by an outside touch
     * calls neither.
     */
    public interface OnNormalAlterClickListener {
        void onSure();

        void onCancel();
    }

    /**
     * Same methods as OnNormalAlterClickListener, but used by showAgreeYinSiAlter, where onCancel
     * is the decline path.
     */
    public interface OnYinSiAlterClickListener {
        void onSure();

        void onCancel();
    }

    private static Dialog newDialog(Context context, View view, boolean cancelable, boolean outsideTouchable) {
        Dialog dialog = new Dialog(context);
        // The no-title feature must be requested before setContentView, because Android refuses
        // feature requests once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(outsideTouchable);
        return dialog;
    }

    private static Dialog bottomDialog(Context context, View view, boolean cancelable, boolean outsideTouchable) {
        Dialog dialog = newDialog(context, view, cancelable, outsideTouchable);
        Window window = dialog.getWindow();
        // getWindow may return null. Otherwise the window is pinned to the bottom, spans the
        // screen width and takes only its content's height.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    private static void setTextOrHide(TextView view, CharSequence text) {
        view.setText(text);
        // TextUtils.isEmpty treats null and "" alike, so either one removes the view with GONE and
        // frees its space instead of leaving a blank gap.
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public static void showNormalAlter(Context context, String title, String msg, boolean cancelable,
                                       boolean outsideTouchable, OnNormalAlterClickListener listener) {
        showNormalAlter(context, title, msg, "取消", "确定", cancelable, outsideTouchable, listener);
    }

    /**
     * An empty title, message or cancel text hides that view; the dialog closes before the
     * listener is told.
     */
    public static void showNormalAlter(Context context, String title, String msg, String cancelText, String sureText,
                                       boolean cancelable, boolean outsideTouchable, OnNormalAlterClickListener listener) {
        DialogNormalBinding b = DialogNormalBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = newDialog(context, b.getRoot(), cancelable, outsideTouchable);
        setTextOrHide(b.title, title);
        setTextOrHide(b.msg, msg);
        setTextOrHide(b.cancel, cancelText);
        // The divider copies the cancel button's visibility, so a blank cancelText leaves the sure
        // button alone without a stray line.
        b.line.setVisibility(b.cancel.getVisibility());
        b.sure.setText(sureText);
        b.cancel.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onCancel();
        });
        b.sure.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onSure();
        });
        dialog.show();
    }

    /**
     * The privacy consent: it can only be left through 同意 or 不同意.
     */
    public static void showAgreeYinSiAlter(Activity activity, OnYinSiAlterClickListener listener) {
        DialogYinsizhengceBinding b = DialogYinsizhengceBinding.inflate(LayoutInflater.from(activity));
        Dialog dialog = newDialog(activity, b.getRoot(), false, false);
        b.title.setText("用户协议与隐私政策");
        // loadDataWithBaseURL takes the HTML string as is, so the Chinese text needs no
        // percent-encoding. The text promises that declining quits the app, and carrying that out
        // is left to onCancel.
        b.webView.loadDataWithBaseURL(null, "<p>欢迎使用本应用！我们非常重视您的个人信息和隐私保护。</p>"
                + "<p>在您使用前，请仔细阅读《用户协议》和《隐私政策》。为向您提供找律师、发布案件、在线咨询、"
                + "音视频通话和支付等服务，我们会在您同意后收集和使用必要的信息，并在使用位置、相机、麦克风、"
                + "存储等权限前征得您的同意。</p><p>点击“同意”即表示您已阅读并同意上述协议；"
                + "点击“不同意”将退出应用。</p>", "text/html", "utf-8", null);
        b.cancel.setText("不同意");
        b.sure.setText("同意");
        b.cancel.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onCancel();
        });
        b.sure.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onSure();
        });
        dialog.show();
    }

    public static BuildBean showLoading(Context context, String msg, boolean isVertical, boolean cancelable,
                                        boolean outsideTouchable, boolean isWhiteBg) {
        View root;
        if (isVertical) {
            // Both loading layouts expose the message view as dialoguiTvMsg, so the branches
            // differ only in which layout is inflated.
            DialoguiLoadingVerticalBinding b = DialoguiLoadingVerticalBinding.inflate(LayoutInflater.from(context));
            b.dialoguiTvMsg.setText(msg);
            root = b.getRoot();
        } else {
            DialoguiLoadingHorizontalBinding b = DialoguiLoadingHorizontalBinding.inflate(LayoutInflater.from(context));
            b.dialoguiTvMsg.setText(msg);
            root = b.getRoot();
        }
        // Nothing is shown yet. The caller calls show on the BuildBean and later dismisses the
        // returned Dialog when loading ends.
        return new BuildBean(newDialog(context, root, cancelable, outsideTouchable));
    }

    public static BuildBean showCustomAlert(Context context, View contentView) {
        // Always cancellable by back and by an outside touch. contentView becomes the window's
        // content, so it must not already sit inside another parent.
        return new BuildBean(newDialog(context, contentView, true, true));
    }

    /**
     * Rows show TieBean.getTitle() in columnsNum columns; a tap closes the sheet and reports the
     * row.
     */
    public static BuildBean showMdBottomSheet(Context context, boolean isVertical, CharSequence title, List<TieBean> datas,
                                              int columnsNum, boolean cancelable, boolean outsideTouchable,
                                              DialogUIItemListener listener) {
        DialoguiHolderSheetBinding b = DialoguiHolderSheetBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = bottomDialog(context, b.getRoot(), cancelable, outsideTouchable);
        setTextOrHide(b.dialoguiTvTitle, title);
        b.btnBottom.setText("取消");
        // The bottom button only closes the sheet; no listener call reports a cancel.
        b.btnBottom.setOnClickListener(v -> dialog.dismiss());
        // Counts below 1 become 1, since a grid needs at least one span; columnsNum 0 or -2 both
        // give a single column.
        b.rlv.setLayoutManager(new GridLayoutManager(context, Math.max(1, columnsNum)));
        b.rlv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // ViewHolder is abstract, hence the empty anonymous subclass around the inflated
                // row.
                return new RecyclerView.ViewHolder(DialoguiHolderItemTieBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // The title view is looked up again on every bind, since the holder keeps no
                // reference to the row binding.
                DialoguiHolderItemTieBinding item = DialoguiHolderItemTieBinding.bind(holder.itemView);
                // datas is read live rather than copied, so a changed list shows only after the
                // adapter is notified. The title is fixed at bind time, while the position is read
                // at tap time.
                String text = datas.get(position).getTitle();
                item.tvTitle.setText(text);
                holder.itemView.setOnClickListener(v -> {
                    dialog.dismiss();
                    // For the third row this reports its title and 2. getAdapterPosition gives -1
                    // if the row's position is no longer known.
                    listener.onItemClick(text, holder.getAdapterPosition());
                });
            }

            @Override
            public int getItemCount() {
                return datas.size();
            }
        });
        return new BuildBean(dialog);
    }

    /**
     * checked holds the initial states and is updated as the user ticks; 确定 reports it through
     * onGetChoose, then onPositive.
     */
    public static BuildBean showMdMultiChoose(Context context, String title, String[] items, boolean[] checked,
                                              DialogUIListener listener) {
        // AlertDialog's buttons dismiss it on their own. checked is the caller's own array, so
        // ticks stay in it even after 取消. For items A, B, C starting all false, ticking B and
        // pressing 确定 passes {false, true, false}.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMultiChoiceItems(items, checked, (d, which, isChecked) -> checked[which] = isChecked)
                .setPositiveButton("确定", (d, which) -> {
                    listener.onGetChoose(checked);
                    listener.onPositive();
                })
                .setNegativeButton("取消", (d, which) -> listener.onNegative())
                .create();
        return new BuildBean(dialog);
    }

    /**
     * A date (year, month, day) picker; 确定 hands the date to onSuccess.
     */
    public static void showTimePicker(Activity activity, BaseListener<Date> listener) {
        DialoguiDatepickLayoutBinding b = DialoguiDatepickLayoutBinding.inflate(LayoutInflater.from(activity));
        // Back, an outside touch and 取消 all close the picker without calling the listener.
        Dialog dialog = bottomDialog(activity, b.getRoot(), true, true);
        b.tvTitle.setText("请选择时间");
        b.tvFirst.setText("取消");
        b.tvNext.setText("确定");
        b.tvFirst.setOnClickListener(v -> dialog.dismiss());
        b.tvNext.setOnClickListener(v -> {
            dialog.dismiss();
            // The date is read from the wheels when 确定 is tapped, so it reflects the last scroll.
            listener.onSuccess(b.dwvDate.getSelectedDate());
        });
        dialog.show();
    }

    public static void showChooseAddressPickView(Activity activity, ChooseAddressPickViewUtil.ChooseAddressListener listener) {
        ChooseAddressPickViewUtil.INSTANCE.showPickerView(listener, activity);
    }

    public static void showOneItemPickerView(ArrayList<String> items, Activity activity,
                                             ChooseOneItemPickViewUtil.ChooseListener listener) {
        // init receives the items before showPickerView, so the list is in place when the picker
        // opens.
        ChooseOneItemPickViewUtil.init(items).showPickerView(listener, activity);
    }
}
