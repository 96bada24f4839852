/* Replacement for the analytics API's player event. */
package com.dsstate.v2.vo;

public class RequestVo {

	private String usersid, openId, gameId, userProperty;

	public void setvUsersid(String usersid) {
		this.usersid = usersid;
	}

	public void setvOpenId(String openId) {
		this.openId = openId;
	}

	public void setvGameId(String gameId) {
		this.gameId = gameId;
	}

	public void setUserProperty(String userProperty) {
		this.userProperty = userProperty;
	}

	@Override
	public String toString() {
		return "RequestVo{usersid=" + usersid + ", openId=" + openId + ", gameId=" + gameId + ", userProperty=" + userProperty + "}";
	}
}
