/*
 * Defines the bizCode strings, one per business operation: fetching health info, updating
 * evaluation, review, top-message, volunteer and diary data, and adding a health diary. Each value
 * is spelled exactly like its constant's name.
 */
package com.valvalio.healthlady.api.constants;

/**
 * bizCode定义常量
 */
public class BizCodes {

    /**
     * 健康信息接口
     */
    public static final String GET_HEALTH_INFO = "GET_HEALTH_INFO";

    public static final String UPDATE_HEALTH_EVALUATING_INFO= "UPDATE_HEALTH_EVALUATING_INFO";

    public static final String UPDATE_HEALTH_REVIEW_INFO = "UPDATE_HEALTH_REVIEW_INFO";

    /**
     * 最新消息
     */
    public static final String UPDATE_TOP_MESSAGE = "UPDATE_TOP_MESSAGE";

    public static final String UPDATE_COMVOLUNTEER_INFO = "UPDATE_COMVOLUNTEER_INFO";

    /**
     * 新增健康日记
     */
    public static final String ADD_NEW_HEALTH_DIARY = "ADD_NEW_HEALTH_DIARY";


    public static final String UPDATE_HEALTH_DIARY = "UPDATE_HEALTH_DIARY";

    public static final String UPDATE_HEALTH_MANAGE_DIARY = "UPDATE_HEALTH_MANAGE_DIARY";

}
