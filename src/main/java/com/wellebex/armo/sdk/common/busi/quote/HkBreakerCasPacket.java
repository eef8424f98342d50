/*
 * Builds a request for HK breaker data on one or more codes, or parses the reply into an
 * AnsHkBreakerCAS. getCount, setIndex and getBreaker then read it. Request constructors use group
 * 109 with the type as both ids. Byte constructors parse at once and set the function id.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.hk.AnsHkBreakerCAS;
import com.wellebex.armo.quote.hk.HkBreadkerCas;
import com.wellebex.armo.quote.hk.ReqHkBreaker;

import java.util.ArrayList;

public class HkBreakerCasPacket extends QuotePacket {

	public final static int packetType = 0x814;
	/**
	 * Parsed reply. It stays null when parsing fails, so getCount returns 0.
	 */
	private AnsHkBreakerCAS answer;
	private HkBreadkerCas currentBreaker;

	public HkBreakerCasPacket() {
		super(109, packetType, packetType);
	}
	public HkBreakerCasPacket( int packettype) {
		super(109, packettype, packettype);
	}

	public HkBreakerCasPacket( byte[] buffer) {
		super(buffer);
		this.setFunctionId(packetType);

	parseData(buffer);
	}
	public HkBreakerCasPacket( byte[] buffer,int packettype) {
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
	 * Ignores an index outside 0 to getItemCount() - 1, so currentBreaker keeps its previous
	 * value.
	 */
	@Override
	public void setIndex(int index) {
		if (answer != null&&index>=0 &&index<answer.getItemCount()) {
			currentBreaker = answer.getBreaker(index);
		}
	}

	/**
	 * Wraps the whole buffer in AnsHkBreakerCAS and shares it as both answerData and answer. Any
	 * exception sets the error info and returns false.
	 */
	@Override
	public boolean parseData(byte[] data) {
		
		if (data == null)
			return false;
		try {
				answerData = new AnsHkBreakerCAS(data);
				answer = (AnsHkBreakerCAS) answerData;
				return true;
		} catch (Exception e) {
			setErrorInfo("HkBreaker error");
			return false;
		}
	}

	public HkBreadkerCas getCurrentBreaker() {
		return currentBreaker;
	}

	/**
	 * Goes straight to the reply with no range check, unlike setIndex.
	 */
	public HkBreadkerCas getBreaker(int index) {
		return answer.getBreaker(index);
	}

	public void requestBreaker(CodeInfo code) {

		ReqHkBreaker breaker = new ReqHkBreaker();
		breaker.setCodeInfo(code);
		addRequest(breaker);
	}

	/**
	 * Adds one ReqHkBreaker per code, in list order, through addRequest.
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
