/*
 * Marker interface with no callbacks of its own.
 */
package com.ixlavik.single.pack.notifier;

public interface ExitListener {
}
