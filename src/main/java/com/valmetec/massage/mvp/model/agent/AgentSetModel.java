/*
 * Satisfies AgentSetContract.Model while declaring no methods or state of its own.
 */
package com.valmetec.massage.mvp.model.agent;

import com.valmetec.massage.mvp.contract.agent.AgentSetContract;

public class AgentSetModel implements AgentSetContract.Model {
}
