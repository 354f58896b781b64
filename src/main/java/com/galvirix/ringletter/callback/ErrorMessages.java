/*
 * Turns numeric error codes into short Chinese prompts with one switch. Related codes share a
 * text: 200 through 205 all mean a failed customer-service connection, the 300s are server
 * problems, the 400s file problems and the 500s message problems.
 */
package com.galvirix.ringletter.callback;

public class ErrorMessages {


    /**
     * 根据错误码返回提示文字，未知错误码返回空字符串
     *
     * @param errorCode 错误码
     * @return 提示文字
     */
    public static String getErrorMessage(int errorCode) {
        // Starts empty, so a code with no case, such as 999 or a negative value, returns an empty
        // string rather than null.
        String msg = "";
        switch (errorCode) {
            case 2:
                msg = "网络异常";
                break;

            // These cases fall through, so 200, 203 and 205 all reach the same assignment and
            // return identical text.
            case 200:
            case 201:
            case 202:
            case 203:
            case 204:
            case 205:
                msg = "连接在线客服失败";
                break;
            case 300:
                msg = "无法访问到服务器";
                break;
            case 301:
                msg = "等待服务器响应超时";
                break;
            case 302:
                msg = "服务器繁忙";
                break;
            case 400:
                msg = "文件不存在";
                break;
            case 401:
                msg = "文件不合法";
                break;
            case 402:
                msg = "文件上传失败";
                break;
            case 403:
                msg = "文件下载失败";
                break;
            case 500:
                msg = "消息不合法";
                break;
            case 501:
                msg = "消息内容包含非法或敏感词";
                break;
            case 102:
                msg = "密码不正确";
                break;
        }
        return msg;
    }


}
