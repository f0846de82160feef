/*
 * Shows the feedback layout and nothing more; no views are looked up or wired here.
 */
package com.valmetec.massage.ui.activitys.user;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.valmetec.massage.R;

public class FeedbackActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
    }
}
