package com.rensavio.yuduoduo.message;

import android.view.View;
import android.support.v7.widget.RecyclerView;

import com.rensavio.yuduoduo.AppTestCase;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.main.ui.MainActivity;
import com.rensavio.yuduoduo.network.OnRequestCallback;

/** Job tests that start from the Messages tab. */
public abstract class MessageTestCase extends AppTestCase {

    protected void login(String phone) {
        loginAs(phone, "abc12345");
    }

    /** MainActivity with the Messages tab chosen. */
    protected static MainActivity messagesTab() {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.rb_tab3).performClick();
        settle();
        return main;
    }

    /** Lays the view out on a 1080 x 4000 screen, so lists bind their rows. */
    protected static <V extends View> V laidOut(V view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
        return view;
    }

    protected static View row(RecyclerView list, int position) {
        return laidOut(list).findViewHolderForAdapterPosition(position).itemView;
    }

    /** A request's reply; made as {@code new Fetch<Type>() {}} so the reply parser sees the type. */
    protected static class Fetch<T> extends OnRequestCallback<T> {
        public T result;

        @Override
        public void onSuccess(T result) {
            this.result = result;
        }

        @Override
        public void onError(int code, String message) {
            throw new AssertionError(code + " " + message);
        }
    }
}
