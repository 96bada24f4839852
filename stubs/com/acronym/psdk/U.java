/* Replacement for PSDK's answer: p the line's number, m the SIM operator, t the time. */
package com.acronym.psdk;

public class U {
	public String p, m, t;
}
