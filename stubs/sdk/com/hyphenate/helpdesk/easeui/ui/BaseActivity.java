// Stand-in for the helpdesk easeui BaseActivity: the FragmentActivity the chat screen extends.
package com.hyphenate.helpdesk.easeui.ui;

import android.support.v4.app.FragmentActivity;

public class BaseActivity extends FragmentActivity {
}
