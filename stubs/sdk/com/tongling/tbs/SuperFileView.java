// Stand-in for the TBS (Tencent X5) file viewer: a plain view that shows the displayed file's name instead of rendering it.
package com.tongling.tbs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;

public class SuperFileView extends FrameLayout {

    public interface OnGetFilePathListener {
        void onGetFilePath(SuperFileView superFileView);
    }

    private final TextView nameView;
    private OnGetFilePathListener listener;

    public SuperFileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        nameView = new TextView(context);
        nameView.setGravity(Gravity.CENTER);
        addView(nameView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnGetFilePathListener(OnGetFilePathListener listener) {
        this.listener = listener;
    }

    /** Asks the listener for the file to show; it answers by calling displayFile. */
    public void show() {
        if (listener != null) {
            listener.onGetFilePath(this);
        }
    }

    /** Shows the file's name; a missing file is named all the same. */
    public void displayFile(File file) {
        nameView.setText(file == null ? "" : file.getName());
    }

    public void onStopDisplay() {
        nameView.setText("");
    }
}
