/*
 * Empty Serializable type: it declares no fields, so it carries no data.
 */
package com.valvalio.healthlady.api.response.bean;

import java.io.Serializable;

public class ComSalvationApplyCase implements Serializable {
}
