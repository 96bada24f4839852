/* Replacement for the SDK library's server error: the HTTP code (-1 when none came) and the body. */
package com.s1.lib.internal;

public class ServerError {
	public int err_code;
	public String err_detail;

	public ServerError(int code, String detail) {
		err_code = code;
		err_detail = detail;
	}
}
