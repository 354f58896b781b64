/*
 * Row for file messages. It picks a received or sent file layout, shows the file name and
 * formatted size, then either reports whether a received file exists at its local path or tracks a
 * sent file's status. For sent files it attaches the base send callback, so progress and
 * completion flow back through refreshOnUi into an adapter refresh. Tapping the bubble opens the
 * local file when it exists, or otherwise starts a file details screen keyed by message id.
 */
package com.galvirix.ringletter.widget.chatrow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvirix.ringletter.R;
import com.galvirix.ringletter.adapter.MessageAdapter;
import com.hyphenate.chat.EMNormalFileMessageBody;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.hyphenate.helpdesk.easeui.ui.ShowNormalFileActivity;
import com.hyphenate.util.FileUtils;
import com.hyphenate.util.TextFormater;

import java.io.File;

public class ChatRowFile extends ChatRow {

    protected TextView fileNameView;
    protected TextView fileSizeView;
    protected TextView fileStateView;
    /**
     * Set in setupContent and read by onBubbleClick. A click can only happen after setupContent
     * has run, since setData attaches the listeners after it.
     */
    private EMNormalFileMessageBody fileBody;

    public ChatRowFile(final Context context, final Message message, final int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void inflateLayout() {
        // Runs from the base constructor, where message is already set but this class's fields are
        // not.
        inflater.inflate(message.direct() == Message.Direct.RECEIVE ? R.layout.chat_row_received_file
                : R.layout.chat_row_sent_file, this);
    }

    @Override
    protected void findViews() {
        fileNameView = (TextView) findViewById(R.id.tv_file_name);
        fileSizeView = (TextView) findViewById(R.id.tv_file_size);
        fileStateView = (TextView) findViewById(R.id.tv_file_state);
        // Assigns the base class field that the progress callbacks write to; it stays null if the
        // layout has no percentage view.
        percentageView = (TextView) findViewById(R.id.percentage);
    }

    @Override
    protected void setupContent() {
        refreshOnUi();
        // The cast assumes this row is only created for messages with a file body.
        fileBody = (EMNormalFileMessageBody) message.body();
        String path = fileBody.getLocalUrl();
        fileNameView.setText(fileBody.getFileName());
        fileSizeView.setText(TextFormater.getDataSize(fileBody.getFileSize()));
        // Received files get a downloaded or not-downloaded label based only on whether the local
        // file exists, and the early return means no status callback or progress views are set up
        // for them.
        if (message.direct() == Message.Direct.RECEIVE) {
            File file = new File(path);
            if (file != null && file.exists()) {
                fileStateView.setText(R.string.Have_downloaded);
            } else {
                fileStateView.setText(R.string.Did_not_download);
            }
            return;
        }
        handleSendMessage();
    }

    protected void handleSendMessage() {
        // The callback is attached before the status is read, so later progress and completion
        // updates reach this row.
        setSendCallback();
        switch (message.getStatus()) {
            case SUCCESS:
                progressBar.setVisibility(View.INVISIBLE);
                if (percentageView != null) {
                    percentageView.setVisibility(View.INVISIBLE);
                }
                statusView.setVisibility(View.INVISIBLE);
                break;
            // A failed send shows the status icon, which setListeners wires to the item listener's
            // onMessageReceived.
            case FAIL:
                progressBar.setVisibility(View.INVISIBLE);
                if (percentageView != null) {
                    percentageView.setVisibility(View.INVISIBLE);
                }
                statusView.setVisibility(View.VISIBLE);
                break;
            // The progress bar appears only when UIProvider enables it. The percentage is cleared
            // until the first onProgress writes a value such as "42%".
            case INPROGRESS:
                // 显示进度
                if (UIProvider.getInstance().isShowProgress()) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                if (percentageView != null) {
                    percentageView.setVisibility(View.VISIBLE);
                    percentageView.setText("");
                }
                statusView.setVisibility(View.INVISIBLE);
                break;
            // Any other status is displayed like a failure, with the status icon visible.
            default:
                progressBar.setVisibility(View.INVISIBLE);
                if (percentageView != null) {
                    percentageView.setVisibility(View.INVISIBLE);
                }
                statusView.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void onMessageUpdated() {
        // A MessageAdapter goes through its own refresh; any other adapter falls back to
        // notifyDataSetChanged.
        if (adapter instanceof MessageAdapter) {
            ((MessageAdapter) adapter).refresh();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onBubbleClick() {
        String filePath = fileBody.getLocalUrl();
        File file = new File(filePath);
        // An existing local copy opens directly, which requires the context to be an Activity.
        // Otherwise a details activity receives the message id under the "messageId" extra.
        if (file != null && file.exists()) {
            FileUtils.openFile(file, (Activity) context);
        } else {
            context.startActivity(new Intent(context,
                    ShowNormalFileActivity.class).putExtra("messageId", message.getMsgId()));
        }
    }

}
