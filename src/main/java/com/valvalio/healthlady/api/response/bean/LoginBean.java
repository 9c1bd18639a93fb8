package com.valvalio.healthlady.api.response.bean;

import java.io.Serializable;

/**
 * Empty Serializable type: it declares no fields, so it carries no data.
 */
public class LoginBean implements Serializable {
}
