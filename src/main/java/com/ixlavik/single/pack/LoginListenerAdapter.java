/*
 * Forwards login and logout events from a LoginListener to the static Whale.notifer, and does
 * nothing when no notifier is set. On success it copies the entity UserInfo into a Whale.UserInfo;
 * the user name fills both channelUserName and username, and no token is set.
 */
package com.ixlavik.single.pack;

import com.ixlavik.single.pack.entity.UserInfo;
import com.ixlavik.single.pack.notifier.LoginListener;
import com.s1.lib.utils.LogUtil;

final class LoginListenerAdapter implements LoginListener 
{
	LoginListenerAdapter() {
	}

	@Override
	public final void onFailed(int errorCode, String reason) 
	{
	  if (Whale.notifer != null) {
	    Whale.notifer.onLoginFailed(errorCode, reason);
	  }
	}

	@Override
	public final void onCancel() 
	{
	  if (Whale.notifer != null) {
	    Whale.notifer.onCancel();
	  }
	}

	@Override
	public final void onSuccess(UserInfo userInfo) 
	{
	  if (Whale.notifer != null) 
	  {
	    
	    Whale.UserInfo info = new Whale.UserInfo();
	    info.channelUserId = userInfo.userId;
	    info.channelUserName = userInfo.userName;
	    info.head = userInfo.head;
	    info.openId = userInfo.openId;
	    info.username = userInfo.userName;
	    info.nickname = userInfo.nickname;
	    info.sessionId = userInfo.sessionId;
	    info.gameId = userInfo.gameId;
	    info.loginStatus = userInfo.loginStatus;
	    Whale.notifer.onLoginSuccess(info);
	  }
	}

	@Override
	public final void logoutOnSuccess() 
	{
	  // Logs whether a notifier is set, because otherwise the logout would be dropped without a
	  // trace when it is null.
	  LogUtil.d(Whale.TAG, "logout success    " + (Whale.notifer == null ? "null" : "not null"));
	  if (Whale.notifer != null) {
	    Whale.notifer.onLoginOut();
	  }
	}
}
