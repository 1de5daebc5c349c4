package com.belvabex.yuntong.rong;

import com.belvabex.yuntong.R;
import com.belvabex.yuntong.base.BaseActivity;

/**
 * 融云单聊，会话类型和对方 ID 由 intent 的 uri 给出
 */
public class ConversationActivity extends BaseActivity {

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.conversation);
    }
}
