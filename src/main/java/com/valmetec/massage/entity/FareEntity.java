/*
 * Holds two double values, travelPrice and travelRange, inside data; the getters return them as
 * stored, and both default to 0.0 when unset.
 */
package com.valmetec.massage.entity;

import app.user.BaseModel;

public class FareEntity extends BaseModel {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public class DataBean{
        public double travelPrice;
        public double travelRange;

        public double getTravelPrice() {
            return travelPrice;
        }

        public double getTravelRange() {
            return travelRange;
        }
    }
}
