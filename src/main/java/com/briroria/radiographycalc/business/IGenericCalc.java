/*
 * Calculator screen contract: SetupActivity builds the views that Reset later clears.
 */
package com.briroria.radiographycalc.business;

public interface IGenericCalc {
	public void SetupActivity();
	public void Reset();
}
