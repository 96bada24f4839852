/* Replacement for the SDK library's plugin answer. */
package com.s1.lib.plugin;

public class PluginResult {

	public enum Status { OK, ERROR }

	private final Status status;
	private final Object data;
	private final String message;

	public PluginResult(Status status, Object data, String message) {
		this.status = status;
		this.data = data;
		this.message = message;
	}

	public Status getStatus() {
		return status;
	}

	public Object getData() {
		return data;
	}

	public String getMessage() {
		return message;
	}
}
