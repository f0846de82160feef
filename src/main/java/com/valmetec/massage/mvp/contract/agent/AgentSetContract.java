/*
 * Only the View's error callback is declared; Model and Presenter are empty.
 */
package com.valmetec.massage.mvp.contract.agent;

import app.base.BaseView;

public interface AgentSetContract {
    interface View extends BaseView {
        @Override
        void onError(String msg);

    }

    interface Model {
    }

    interface Presenter {
    }
}
