/*
 * Builds runtime exceptions whose message is user-facing text chosen from a server result code.
 * The code only picks the text and is not kept on the exception. Callers such as the response
 * transformers pass the code and any server message, and a listed code replaces that message.
 */
package com.valvalio.healthlady.api;

public class ApiException extends RuntimeException {

    /**
     * Delegates to the single-string constructor, so getMessage() returns only the resolved text.
     */
    public ApiException(int resultCode, String message) {
        this(resolveMessage(resultCode, message));
    }

    public ApiException(String detailMessage) {
        super(detailMessage);
    }

    private static String resolveMessage(int resultCode, String message) {
        // For any listed code the passed message is discarded; 604 and 609 resolve to the same
        // text.
        switch (resultCode) {
            case 501:
                message = "密码错误";
                break;
            case 404:
                message = "用户ID不存在";
                break;
            case 601:
                message = "获取验证码失败";
                break;
            case 602:
                message = "验证码过期，请重新操作!";
                break;
            case 603:
                message = "用户已存在";
                break;
            case 604:
                message = "验证码错误";
                break;
            case 605:
                message = "验证码已过期";
                break;
            case 606:
                message = "1分钟内不允许重新获得验证码";
                break;
            case 607:
                message = "用户不存在";
                break;
            case 608:
                message = "不能更新为激活帐户";
                break;
            case 609:
                message = "验证码错误";
                break;

            case 620:
                message = "获取个人资料失败";
                break;
            case 621:
                message = "更新个人信息失败";
                break;

            default:
                // For an unlisted code, e.g. 500 with message "500", the message passes through
                // unchanged; only null or "" is replaced by the fallback text.
                if (message == null || message.equals("")) {
                    message = "未知错误";
                }
                break;
        }

        return message;
    }
}
