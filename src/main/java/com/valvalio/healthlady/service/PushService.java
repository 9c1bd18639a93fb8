/*
 * Subclasses the com.igexin.sdk PushService without adding or overriding anything.
 */
package com.valvalio.healthlady.service;

public class PushService extends com.igexin.sdk.PushService {
}
