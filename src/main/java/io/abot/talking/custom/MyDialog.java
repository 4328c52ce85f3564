/*
 * Builds a modal dialog with a title, either a message or a text input, and cancel and OK buttons,
 * in one of three modes. The mode picks the layout, tip_dialog for TYPE_TIP and my_dialog
 * otherwise, and decides whether the input field or the message is shown. Each constructor looks
 * up the views and then wires both buttons to the listener. A click only forwards to the listener;
 * the dialog does not dismiss itself.
 */
package io.abot.talking.custom;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.applp.talking.R;

public class MyDialog extends Dialog {

    private EditText et_context;
    private TextView tv_message, tv_cancel, tv_ok, tv_title;
    private MyDialogListerner listerner;
    /**
     * Set before findView and initView run, because initView branches on it.
     */
    private int type = 0;
    /** 输入框类型 */
    public static final int TYPE_EDIT = 0;
    /** 文本内容类型 */
    public static final int TYPE_TEXT = 1;
    /** 提示框类型 */
    public static final int TYPE_TIP = 2;

    /**
     * Made non-cancelable, so the back key or a touch outside cannot close it.
     */
    public MyDialog(Context context, int type) {
        super(context, R.style.dialog);
        this.type = type;
        if (type == TYPE_TIP) {
            setContentView(R.layout.tip_dialog);
        } else {
            setContentView(R.layout.my_dialog);
        }
        setCancelable(false);
        findView();
        initView();
    }

    public MyDialog(Context context, int type, String message) {
        super(context, R.style.dialog);
        this.type = type;
        if (type == TYPE_TIP) {
            setContentView(R.layout.tip_dialog);
        } else {
            setContentView(R.layout.my_dialog);
        }
        setCancelable(false);
        findView();
        initView();
        setMessage(message);
    }

    /**
     * Texts are applied after initView, and a null argument keeps the layout's default text;
     * unlike the other two constructors, this one does not call setCancelable(false).
     */
    public MyDialog(Context context, CharSequence title,CharSequence message,
                    CharSequence cancelText, CharSequence okText, int type) {
        super(context, R.style.dialog);
        this.type = type;
        if (type == TYPE_TIP) {
            setContentView(R.layout.tip_dialog);
        } else {
            setContentView(R.layout.my_dialog);
        }
        findView();
        initView();
        setTitle(title);
        setMessage(message);
        setCancelText(cancelText);
        setOKText(okText);
    }

    public void setListerner(MyDialogListerner listerner) {
        this.listerner = listerner;
    }

    public void setEditText(String text) {
        if (et_context != null) {
            et_context.setText(text);
        }
    }

    public void setEditTextHint(String hint) {
        if (et_context != null) {
            et_context.setHint(hint);
        }
    }

    /**
     * true limits input to digits; false switches back to plain text.
     */
    public void setEditTextInputTypeNum(boolean flag) {
        if (et_context != null) {
            et_context.setInputType(flag? InputType.TYPE_CLASS_NUMBER:InputType.TYPE_CLASS_TEXT);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        // Overrides Dialog.setTitle to write into the layout's own title view; a null title or a
        // missing view is ignored.
        if (tv_title != null && title != null) {
            tv_title.setText(title);
        }
    }

    public void setMessage(CharSequence message) {
        if (tv_message != null && message != null) {
            tv_message.setText(message);
        }
    }

    public void setCancelText(CharSequence cancelText) {
        if (tv_cancel != null && cancelText != null) {
            tv_cancel.setText(cancelText);
        }
    }

    public void setOKText(CharSequence okText) {
        if (tv_ok != null && okText != null) {
            tv_ok.setText(okText);
        }
    }

    public String getEditText() {
        if (et_context != null) {
            // The text is trimmed, so input of only whitespace comes back empty; without an input
            // field an empty string is returned.
            return et_context.getText().toString().trim();
        }
        return "";
    }

    /**
     * findViewById returns null for IDs absent from the inflated layout, which is why each setter
     * null-checks its view.
     */
    private void findView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        et_context = (EditText) findViewById(R.id.et_context);
        tv_message = (TextView) findViewById(R.id.tv_message);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_ok = (TextView) findViewById(R.id.tv_ok);
    }

    private void initView() {
        // TYPE_TIP matches neither branch, so both views keep the visibility set in the layout.
        if (type == TYPE_EDIT) {
            if (et_context != null) {
                et_context.setVisibility(View.VISIBLE);
            }
            if (tv_message != null) {
                tv_message.setVisibility(View.GONE);
            }
        } else if (type == TYPE_TEXT) {
            if (et_context != null) {
                et_context.setVisibility(View.GONE);
            }
            if (tv_message != null) {
                tv_message.setVisibility(View.VISIBLE);
            }
        }
        if (tv_cancel != null) {
            // The listener is read at click time, so setListerner can be called after
            // construction; with no listener set, a click does nothing.
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listerner != null) {
                        listerner.clickCancel(MyDialog.this);
                    }
                }
            });
        }
        if (tv_ok != null) {
            tv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listerner != null) {
                        listerner.clickOK(MyDialog.this);
                    }
                }
            });
        }
    }

    public interface MyDialogListerner {
        public void clickOK(MyDialog dialog);

        public void clickCancel(MyDialog dialog);
    }

}
