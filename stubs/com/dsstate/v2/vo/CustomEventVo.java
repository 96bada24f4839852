/* Replacement for the analytics API's custom event. */
package com.dsstate.v2.vo;

public class CustomEventVo {

	private String eventId, eventParam, eventParamValue, extStr1;
	private boolean sdk;

	public void setEventId(String eventId) {
		this.eventId = eventId;
	}

	public void setEventParam(String eventParam) {
		this.eventParam = eventParam;
	}

	public void setEventParamValue(String eventParamValue) {
		this.eventParamValue = eventParamValue;
	}

	public void setExtStr1(String extStr1) {
		this.extStr1 = extStr1;
	}

	public void setSDK(boolean sdk) {
		this.sdk = sdk;
	}

	@Override
	public String toString() {
		return "CustomEventVo{eventId=" + eventId + ", param=" + eventParam + ", value=" + eventParamValue + ", extStr1=" + extStr1 + ", sdk=" + sdk + "}";
	}
}
