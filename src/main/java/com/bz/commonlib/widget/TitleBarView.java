package com.bz.commonlib.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.app.util.DimenUtil;
import com.valmetec.massage.R;

/**
 * A title bar: a back button, the title and a right text, each reported to the OnBarClickListener
 * (back closes the screen when there is none). The layout sets them with app:title and
 * app:rightText.
 */
public class TitleBarView extends LinearLayout {
    private final TextView back, title, rightText;
    private OnBarClickListener listener;

    public interface OnBarClickListener {
        void onGoBackClick();

        void onRightTextClick();

        void onRightIconClick();
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = DimenUtil.dpToPx(context, 12);
        setPadding(pad, pad, pad, pad);
        back = new TextView(context);
        back.setText("〈");
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(18);
        rightText = new TextView(context);
        addView(back);
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(rightText);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBarView);
        title.setText(a.getString(R.styleable.TitleBarView_title));
        rightText.setText(a.getString(R.styleable.TitleBarView_rightText));
        a.recycle();
        // With no listener (the team screen sets one for agent2s only) back closes the screen.
        back.setOnClickListener(v -> {
            if (listener != null) listener.onGoBackClick();
            else if (context instanceof Activity) ((Activity) context).finish();
        });
        rightText.setOnClickListener(v -> { if (listener != null) listener.onRightTextClick(); });
    }

    public void setOnBarClick(OnBarClickListener listener) {
        this.listener = listener;
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setTextRightVisibility(int visibility) {
        rightText.setVisibility(visibility);
    }
}
