/*
 * Declares an empty public class with no fields or methods.
 */
package com.valvalio.healthlady.util;

public class Placeholder {
}
