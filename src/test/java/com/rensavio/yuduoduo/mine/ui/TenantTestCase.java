package com.rensavio.yuduoduo.mine.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rensavio.yuduoduo.AppTestCase;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.main.ui.MainActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;

/** Job tests of the tenant services, started from the Mine tab. */
public abstract class TenantTestCase extends AppTestCase {

    /** Logs the tenant in and opens MainActivity on the Mine tab (storage granted, as the photo screens ask for it). */
    protected MainActivity mineTab(String phone) {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        loginAs(phone, "abc12345");
        return mainTab(R.id.rb_tab4);
    }

    /** Clicks the view and lets ButterKnife's click guard reset. */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Starts the activity that the given one started last, as the given class. */
    protected static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = nextStarted(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    protected static String shown(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** In the open list popup (the pop_account_edit_list_new layout), taps the row of the left list and confirms. */
    protected static void pick(int row) {
        View popup = laidOut(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        ((RecyclerView) popup.findViewById(R.id.account_pop_left)).getChildAt(row).performClick();
        popup.findViewById(R.id.account_btn_submit).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The row view at the position of a list shown on screen. */
    protected static View row(Activity activity, int listId, int position) {
        return row((RecyclerView) activity.findViewById(listId), position);
    }

    /** Taps the photo grid's add cell and answers the picker with one picture file. */
    protected static void addPhoto(Activity activity, int gridId) throws Exception {
        row(activity, gridId, 0).findViewById(R.id.select_item_content).performClick();
        Intent pick = nextStarted(activity);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File file = new File(activity.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        }
        Shadows.shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        settle();
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }
}
