/*
 * Requests HK breaker data for one or more codes, or parses the reply into an AnsHkBreakerVCM that
 * getCount, setIndex and getBreaker read. Request constructors pass group 109 and use the type for
 * both ids. Byte constructors parse immediately.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.hk.AnsHkBreakerVCM;
import com.wellebex.armo.quote.hk.HkBreadkerVcm;
import com.wellebex.armo.quote.hk.ReqHkBreaker;

import java.util.ArrayList;

public class HkBreakerVcmPacket extends QuotePacket {

	public final static int packetType = 0x812;
	/**
	 * Parsed reply. It is null when parsing failed or no bytes were given, and getCount then
	 * returns 0.
	 */
	private AnsHkBreakerVCM answer;
	private HkBreadkerVcm currentBreaker;

	public HkBreakerVcmPacket() {
		super(109, packetType, packetType);
	}
	public HkBreakerVcmPacket( int packettype) {
		super(109, packettype, packettype);
	}

	public HkBreakerVcmPacket( byte[] buffer) {
		super(buffer);
		this.setFunctionId(packetType);

	parseData(buffer);
	}
	public HkBreakerVcmPacket( byte[] buffer,int packettype) {
		super(buffer);
		this.setFunctionId(packettype);

	parseData(buffer);
	}
	@Override
	public int getCount() {
		if (answer == null)
			return 0;
		return answer.getItemCount();
	}

	/**
	 * An out-of-range index leaves currentBreaker unchanged instead of failing.
	 */
	@Override
	public void setIndex(int index) {
		if (answer != null&&index>=0 &&index<answer.getItemCount()) {
			currentBreaker = answer.getBreaker(index);
		}
	}

	/**
	 * Stores the same AnsHkBreakerVCM in answerData and answer. Any exception sets the error info
	 * and returns false.
	 */
	@Override
	public boolean parseData(byte[] data) {
		if (data == null)
			return false;
		try {
				answerData = new AnsHkBreakerVCM(data);
				answer = (AnsHkBreakerVCM) answerData;
				return true;
		} catch (Exception e) {
			setErrorInfo("HkBreaker error");
			return false;
		}
	}

	public HkBreadkerVcm getCurrentBreaker() {
		return currentBreaker;
	}

	/**
	 * Reads from the reply without the bounds check that setIndex applies.
	 */
	public HkBreadkerVcm getBreaker(int index) {
		return answer.getBreaker(index);
	}

	public void requestBreaker(CodeInfo code) {

		ReqHkBreaker breaker = new ReqHkBreaker();
		breaker.setCodeInfo(code);
		addRequest(breaker);
	}

	/**
	 * Queues one ReqHkBreaker per code, keeping the list order.
	 */
	public void requestBreakers(ArrayList<CodeInfo> infoList) {
		for (int i = 0; i < infoList.size(); i++) {
			CodeInfo code = infoList.get(i);
			ReqHkBreaker breaker = new ReqHkBreaker();
			breaker.setCodeInfo(code);
			addRequest(breaker);

		}
	}

}
