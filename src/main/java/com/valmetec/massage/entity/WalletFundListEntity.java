/*
 * Holds a list of wallet fund rows. Each DataBean declares no fields and reports item type 0 to
 * the adapter library.
 */
package com.valmetec.massage.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import app.user.BaseModel;

import java.util.List;

public class WalletFundListEntity extends BaseModel {

    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public class DataBean implements MultiItemEntity {

        @Override
        public int getItemType() {
            return 0;
        }
    }
}
