/*
 * A single TextView of the in-memory conversations, rebuilt only in onResume, in place of IMKit's
 * live list.
 */
package io.rong.imkit.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.imkit.RongIM;

import java.util.List;
import java.util.Map;

/** Stand-in for IMKit's conversation list (stubs/): a line a conversation, with its last message. */
public class ConversationListFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new TextView(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        StringBuilder lines = new StringBuilder();
        for (Map.Entry<String, List<String>> c : RongIM.getInstance().getConversations().entrySet()) {
            lines.append(c.getKey()).append("  ").append(c.getValue().get(c.getValue().size() - 1)).append('\n');
        }
        ((TextView) getView()).setText(lines);
    }
}
