package com.valvalio.healthlady.api.response.bean;

import java.io.Serializable;

/**
 * Empty Serializable type declaring no fields, so it carries no data.
 */
public class WechatPayUnifiedorder implements Serializable {
}
