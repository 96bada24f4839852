/* Replacement for PSDK's callback. */
package com.acronym.psdk;

public interface PSDKCallback {
	void finish(U u);
}
