/*
 * Tests the chat features. RongData.setRong saves id, name, token and portrait under RongId,
 * RongName, RongToken and RongImg in the yuntong preferences, and makes that user current. An
 * empty token leaves no current user. Opening a private chat with RongForId.rongForId, typing and
 * sending shows the message both there and in the list opened by Rong.startRong.
 */
package com.belvabex.yuntong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RongTest {
    @Test
    public void signInIsSavedAndSetsTheCurrentUserUnlessTheTokenIsEmpty() throws Exception {
        StartTest.start();
        StartTest.call(true, "RongData.setRong", "u1", "Tom", "t0k", "http://img/u1.png");
        SharedPreferences sp = RuntimeEnvironment.getApplication().getSharedPreferences("yuntong", Context.MODE_PRIVATE);
        assertEquals("u1 Tom t0k http://img/u1.png", sp.getString("RongId", null) + " " + sp.getString("RongName", null)
                + " " + sp.getString("RongToken", null) + " " + sp.getString("RongImg", null));
        UserInfo user = RongIM.getInstance().getCurrentUserInfo();
        assertEquals("u1 Tom http://img/u1.png", user.getUserId() + " " + user.getName() + " " + user.getPortraitUri());
        // Same user with an empty token: only the absence of a current user is checked, not the
        // saved values.
        StartTest.call(true, "RongData.setRong", "u1", "Tom", "", "http://img/u1.png");
        assertNull(RongIM.getInstance().getCurrentUserInfo());
    }

    @Test
    public void messageSentInAPrivateChatShowsThereAndInTheList() throws Exception {
        StartTest.start();
        StartTest.call(true, "RongData.setRong", "u1", "Tom", "t0k", "http://img/u1.png");
        FragmentActivity chat = (FragmentActivity) StartTest.call(true, "RongForId.rongForId", "u2");
        // The chat view's children are used by position: 0 is the message text, 1 the input, 2 the
        // send button.
        ViewGroup view = (ViewGroup) chat.getSupportFragmentManager().findFragmentById(R.id.conversation).getView();
        ((EditText) view.getChildAt(1)).setText("hello");
        view.getChildAt(2).performClick();
        assertEquals("Tom: hello", ((TextView) view.getChildAt(0)).getText().toString());
        Activity list = StartTest.call(true, "Rong.startRong");
        // Each list row holds the conversation type and target id, two spaces, then the last
        // message, and ends in a newline.
        assertEquals("private:u2  Tom: hello\n", ((TextView) list.findViewById(R.id.conversationlist)).getText().toString());
    }
}
