package com.rensavio.yuduoduo.message;

import android.view.View;
import com.rensavio.yuduoduo.AppTestCase;
import com.rensavio.yuduoduo.R;
import com.rensavio.yuduoduo.main.ui.MainActivity;
import org.junit.Test;

public class J11ScratchTest extends AppTestCase {
    @Test
    public void tab() {
        loginAs("13800000001", "abc12345");
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.rb_tab3).performClick();
        settle();
        System.out.println("MSG\n" + texts(main.findViewById(R.id.fl_container)));
    }
}
