package com.garvoto.masterofnotification;

import android.support.v7.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RemindTest {

    @Before
    public void setUp() throws Exception {
        TestApp.backend();
    }

    @Test
    public void mainListShowsTheUsersReminders() throws Exception {
        TestApp.signedIn("张三");
        MainActivity main = TestApp.start(MainActivity.class);
        RecyclerView list = main.findViewById(R.id.recycler_notificationList);
        TestApp.waitUntil(() -> main.findViewById(R.id.refreshLayout) != null);
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
