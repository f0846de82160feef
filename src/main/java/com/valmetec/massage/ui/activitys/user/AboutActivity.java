/*
 * Shows the about screen and wires its two text views so that each opens the in-app web view
 * through Skip. One passes the key "xuke" and the other "yinsi", and both pass an empty second
 * argument.
 */
package com.valmetec.massage.ui.activitys.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valmetec.massage.R;
import com.valmetec.massage.api.Skip;

public class AboutActivity extends AppCompatActivity {

    /**
     * Must run after setContentView, because both lookups search the activity_about layout;
     * onCreate keeps that order.
     */
    public void intn() {
        about_btn1 = findViewById(R.id.about_btn1);
        about_btn2 = findViewById(R.id.about_btn2);

        about_btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Skip.getInstance().toWebViewActivity(AboutActivity.this,"xuke","");
            }
        });
        about_btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Skip.getInstance().toWebViewActivity(AboutActivity.this,"yinsi","");
            }
        });
    }

    public TextView about_btn1;
    public TextView about_btn2;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        intn();
    }
}
