package com.bz.commonlib.model.sign;

/**
 * The amount earned on one day of a month, shown under that day by SignMonthView.
 */
public class SignMoney {
    public String money;
}
