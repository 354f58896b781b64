/*
 * Inflates a chat input bar and routes its taps to listeners supplied by the host: a picture
 * chooser, a send action that receives the trimmed text, and three fixed service shortcuts
 * reported as indexes 0 to 2. The view registers itself as the click listener of its five tappable
 * children and as the text watcher of the input field, so onClick and onTextChanged are where user
 * input arrives. Typing swaps the send button's background between an active and an idle shape.
 * The hosting context must be an Activity, which is also used to hide the soft keyboard.
 */
package com.galvirix.ringletter.widget;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvirix.ringletter.R;

public class ChatInputMenuView extends LinearLayout implements TextWatcher, View.OnClickListener {

    private EditText editText;
    private TextView sendText;
    private LinearLayout selectLayout;
    private TextView consultingHousingView;
    private TextView complaintsView;
    private TextView repairCleanView;
    private OnChooseImageListener chooseImageListener;
    private OnSendMessageListener sendMessageListener;
    private OnServiceSelectListener selectServiceListener;

    /**
     * Host activity taken from the constructor context; hideKeyboard reads its window mode and
     * current focus.
     */
    protected Activity activity;
    protected InputMethodManager inputMethodManager;

    public ChatInputMenuView(Context context) {
        super(context);
        initView(context);
    }

    public ChatInputMenuView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ChatInputMenuView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Shared by all three constructors. The Activity cast throws ClassCastException when the view
     * is created with any other kind of context, such as an application context. Listeners are
     * wired only after inflation because the child views exist only once the layout is inflated
     * into this view.
     */
    private void initView(Context context) {
        activity = (Activity) context;
        inflate(context, R.layout.layout_chat_input_menu, this);
        selectLayout = (LinearLayout) findViewById(R.id.chat_input_menu_select);
        sendText = (TextView) findViewById(R.id.chat_input_menu_send_text);
        editText = (EditText) findViewById(R.id.chat_input_menu_edit);
        consultingHousingView = (TextView) findViewById(R.id.tv_consulting_housing);
        complaintsView = (TextView) findViewById(R.id.tv_complaints);
        repairCleanView = (TextView) findViewById(R.id.tv_repair_clean);
        consultingHousingView.setOnClickListener(this);
        complaintsView.setOnClickListener(this);
        repairCleanView.setOnClickListener(this);
        selectLayout.setOnClickListener(this);
        sendText.setOnClickListener(this);
        editText.addTextChangedListener(this);
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * Does nothing when the window's soft input mode equals SOFT_INPUT_STATE_HIDDEN, or when no
     * view has focus, because hiding needs the focused view's window token.
     */
    public void hideKeyboard() {
        if (activity.getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (activity.getCurrentFocus() != null && inputMethodManager != null)
                inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

    }

    @Override
    public void onClick(View v) {
        if (v == selectLayout) {
            if (chooseImageListener != null) {
                chooseImageListener.onChooseImage();
            }
        } else if (v == sendText) {
            if (sendMessageListener != null) {
                // Only runs when a send listener is set; otherwise the typed text stays in the
                // field. Whitespace is trimmed at both ends, so an input of "  hi " is delivered
                // as "hi".
                String content = editText.getText().toString().trim();
                sendMessageListener.onSend(content);
                // Clearing the field fires onTextChanged with an empty sequence, which resets the
                // send button to its idle background.
                editText.setText("");
            }
        } else if (v == consultingHousingView) {
            // 咨询房源
            if (selectServiceListener != null) {
                // The service shortcuts map to fixed indexes: housing consultation 0, complaints
                // 1, repair and cleaning 2.
                selectServiceListener.onSelect(0);
            }
        } else if (v == complaintsView) {
            // 维权投诉
            if (selectServiceListener != null) {
                selectServiceListener.onSelect(1);
            }
        } else if (v == repairCleanView) {
            // 维修保洁
            if (selectServiceListener != null) {
                selectServiceListener.onSelect(2);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any non-empty text selects the active shape. For example, typing "a" gives length 1 and
        // the opt shape, and deleting back to "" restores the plain shape.
        if (!TextUtils.isEmpty(s) && s.length() > 0) {
            sendText.setBackgroundResource(R.drawable.chat_send_button_opt_shape);
        } else {
            sendText.setBackgroundResource(R.drawable.chat_send_button_shape);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Listeners are read at click time, so they can be set or replaced at any point after
     * construction; passing null turns that action off.
     */
    public void setOnChooseImageListener(OnChooseImageListener l) {
        this.chooseImageListener = l;
    }

    public void setOnSendMessageListener(OnSendMessageListener l) {
        this.sendMessageListener = l;
    }

    public void setOnSelectServiceListener(OnServiceSelectListener l) {
        this.selectServiceListener = l;
    }

    public interface OnSendMessageListener {
        void onSend(String content);
    }

    public interface OnChooseImageListener {
        void onChooseImage();
    }

    /**
     * Receives 0, 1 or 2 depending on which service shortcut was tapped.
     */
    public interface OnServiceSelectListener {
        void onSelect(int position);
    }

}
