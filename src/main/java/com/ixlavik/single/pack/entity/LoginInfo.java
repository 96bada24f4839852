/*
 * Mutable holder given to Whale.setLoginInfo; loginType picks the channel's login flow.
 */
package com.ixlavik.single.pack.entity;

/**
 * How the channel logs in: 204 at once, 205 through an Egame code first.
 */
public class LoginInfo {
	public int loginType;
}
