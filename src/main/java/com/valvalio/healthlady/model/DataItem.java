/*
 * An empty model type with no fields or methods.
 */
package com.valvalio.healthlady.model;

public class DataItem {
}
