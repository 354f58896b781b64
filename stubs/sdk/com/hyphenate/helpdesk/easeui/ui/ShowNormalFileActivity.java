// Stand-in for the helpdesk easeui ShowNormalFileActivity: would download a received file; there is no file server,
// so it only names the file of the message given by the "messageId" extra and says it cannot be downloaded.
package com.hyphenate.helpdesk.easeui.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.hyphenate.chat.EMNormalFileMessageBody;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.util.CommonUtils;

public class ShowNormalFileActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Message message = CommonUtils.findMessage(getIntent().getStringExtra("messageId"));
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        String name = message != null && message.body() instanceof EMNormalFileMessageBody
                ? ((EMNormalFileMessageBody) message.body()).getFileName() : "";
        text.setText(name + "\n文件无法下载");
        setContentView(text);
    }
}
