/*
 * Draws a plain text view, an input and a send button in place of IMKit's chat screen. Sending
 * only appends to RongIM's in-memory list, and a path segment other than "private" makes valueOf
 * throw.
 */
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.Locale;

/**
 * Stand-in for IMKit's chat (stubs/): takes the conversation from the activity's uri
 * (rong://package/type?targetId=id), shows its messages and sends what is typed.
 */
public class ConversationFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Uri uri = getActivity().getIntent().getData();
        final Conversation.ConversationType type =
                Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
        final String targetId = uri.getQueryParameter("targetId");
        final TextView messages = new TextView(getActivity());
        final EditText input = new EditText(getActivity());
        Button send = new Button(getActivity());
        send.setText("发送");
        send.setOnClickListener(v -> {
            RongIM.getInstance().sendMessage(type, targetId, input.getText().toString());
            input.setText("");
            messages.setText(TextUtils.join("\n", RongIM.getInstance().getMessages(type, targetId)));
        });
        messages.setText(TextUtils.join("\n", RongIM.getInstance().getMessages(type, targetId)));
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(messages);
        layout.addView(input);
        layout.addView(send);
        return layout;
    }
}
