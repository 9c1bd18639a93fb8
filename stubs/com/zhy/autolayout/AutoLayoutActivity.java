// Stand-in for library AutoLayout 1.4.5 (com.zhy.autolayout.AutoLayoutActivity); no layout-tag swapping.
package com.zhy.autolayout;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.zhy.autolayout.config.AutoLayoutConifg;

public class AutoLayoutActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AutoLayoutConifg.getInstance().init(this);
        super.onCreate(savedInstanceState);
    }
}
