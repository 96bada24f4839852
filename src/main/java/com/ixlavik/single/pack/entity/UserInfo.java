/*
 * All fields stay null, and loginStatus 0, until the login plugin fills them.
 */
package com.ixlavik.single.pack.entity;

/**
 * The user that a login plugin answers with.
 */
public class UserInfo {
	public String userId, userName, head, openId, nickname, sessionId, gameId;
	public int loginStatus;
}
