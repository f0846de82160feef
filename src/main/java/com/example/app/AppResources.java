/*
 * Exposes a drawable resource id as a plain static constant.
 */
package com.example.app;

import com.valmetec.massage.R;

public class AppResources {
    public static final int default_img = R.drawable.default_img;
}
