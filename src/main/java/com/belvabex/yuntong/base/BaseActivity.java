/*
 * Base screen that calls initView right after super.onCreate, so subclasses set their layout
 * there; getActivity returns the activity itself.
 */
package com.belvabex.yuntong.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * 子类在此初始化界面
     */
    public void initView() {
    }

    public Activity getActivity() {
        return this;
    }
}
