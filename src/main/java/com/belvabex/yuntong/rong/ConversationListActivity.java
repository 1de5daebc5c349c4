/*
 * Shows the chat list by setting the conversation_list layout in initView, which BaseActivity
 * calls from onCreate.
 */
package com.belvabex.yuntong.rong;

import com.belvabex.yuntong.R;
import com.belvabex.yuntong.base.BaseActivity;

/**
 * 融云会话列表
 */
public class ConversationListActivity extends BaseActivity {

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.conversation_list);
    }
}
