/*
 * Carries the pay method id that is reported and then priced.
 */
package com.ixlavik.single.pack.entity;

/**
 * A finished payment of one pay method.
 */
public class PayResult {
	public int methodId;
}
