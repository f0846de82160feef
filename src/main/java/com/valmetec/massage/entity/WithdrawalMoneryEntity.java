/*
 * Holds withdrawal amounts as double fields directly on the response rather than under data. Unset
 * fields read 0.0. Doubles cannot represent every decimal amount exactly, so equality checks on
 * them can fail.
 */
package com.valmetec.massage.entity;

import app.user.BaseModel;

public class WithdrawalMoneryEntity extends BaseModel {


    public double canWithdrawMoney;
    public double frozenFund;
    public double lowestWithdrawAmount;
    public double serviceFee;
    public double unrecordedAmount;

    public double getCanWithdrawMoney() {
        return canWithdrawMoney;
    }

    public double getFrozenFund() {
        return frozenFund;
    }

    public double getLowestWithdrawAmount() {
        return lowestWithdrawAmount;
    }

    public double getServiceFee() {
        return serviceFee;
    }

}
