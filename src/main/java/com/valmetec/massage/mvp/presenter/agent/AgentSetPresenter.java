/*
 * Only wires an AgentSetModel into the presenter. It defines no request methods, so the model is
 * created but never called here.
 */
package com.valmetec.massage.mvp.presenter.agent;

import com.valmetec.massage.mvp.contract.agent.AgentSetContract;
import com.valmetec.massage.mvp.model.agent.AgentSetModel;

import app.base.BasePresenter;

public class AgentSetPresenter extends BasePresenter<AgentSetContract.View> implements AgentSetContract.Presenter {
    public AgentSetContract.Model model;

    public AgentSetPresenter() {
        this.model = new AgentSetModel();
    }
}
