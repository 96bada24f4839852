/* Replacement for the SDK library's JSON object, over org.json: b(key) gives the value, read with b() or h(). */
package com.s1.e.a;

import org.json.JSONException;
import org.json.JSONObject;

public class z {

	private final Object value;

	public z() {
		this(new JSONObject());
	}

	private z(Object value) {
		this.value = value;
	}

	public z a(String key, Object v) {
		try {
			((JSONObject) value).put(key, v);
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
		return this;
	}

	public boolean a(String key) {
		return ((JSONObject) value).has(key);
	}

	public z b(String key) {
		return new z(((JSONObject) value).opt(key));
	}

	public String b() {
		return value == null ? null : value.toString();
	}

	public int h() {
		return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(b());
	}

	@Override
	public String toString() {
		return String.valueOf(value);
	}
}
