/*
 * Adapts WheelPicker's listener interfaces to ones declared here. Each setter wraps the given
 * listener in an anonymous base-class listener that forwards every callback. For item selection,
 * the wrapper passes this WheelPickerCustom in place of the base picker argument. Passing null
 * clears the base listener instead of wrapping.
 */
package com.valmetec.massage.utils.wheelPicker;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.WheelPicker;

/**
 * The WheelPicker wheel, with listeners that receive a WheelPickerCustom.
 */
public class WheelPickerCustom extends WheelPicker {

    /**
     * Same shape as the base item listener but typed to this class, so handlers need no cast.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(WheelPickerCustom picker, Object data, int position);
    }

    public interface OnWheelChangeListener {
        void onWheelScrolled(int offset);

        void onWheelSelected(int position);

        void onWheelScrollStateChanged(int state);
    }

    public WheelPickerCustom(Context context) {
        super(context);
    }

    public WheelPickerCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemSelectedListener(final OnItemSelectedListener listener) {
        if (listener == null) {
            // The cast selects the base-class overload, since an uncast null would be ambiguous
            // between the two setters.
            setOnItemSelectedListener((WheelPicker.OnItemSelectedListener) null);
            return;
        }
        setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // Passes WheelPickerCustom.this rather than the picker argument, so the handler
                // always gets this instance.
                listener.onItemSelected(WheelPickerCustom.this, data, position);
            }
        });
    }

    public void setOnWheelChangeListener(final OnWheelChangeListener listener) {
        if (listener == null) {
            setOnWheelChangeListener((WheelPicker.OnWheelChangeListener) null);
            return;
        }
        // Forwards the scrolled, selected and scroll-state callbacks unchanged.
        setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            @Override
            public void onWheelScrolled(int offset) {
                listener.onWheelScrolled(offset);
            }

            @Override
            public void onWheelSelected(int position) {
                listener.onWheelSelected(position);
            }

            @Override
            public void onWheelScrollStateChanged(int state) {
                listener.onWheelScrollStateChanged(state);
            }
        });
    }
}
