/*
 * Single-method callback that delivers an untyped result object to its receiver.
 */
package com.valvalio.healthlady.util;

/**
 * interface callback
 *
 */
public interface ResultCallback {

	public void onResult(Object result);
}
