/*
 * Generic envelope for a server reply: a typed payload plus a numeric return code and message,
 * reachable both as public fields and through getters and setters.
 */
package com.common.net.mode;

public class ResultBean<T> {
	public T Data;
	public int ReturnCode;
	public String ReturnMessage;

	public T getData() {
		return Data;
	}

	public void setData(T data) {
		Data = data;
	}

	public int getReturnCode() {
		return ReturnCode;
	}

	public void setReturnCode(int returnCode) {
		ReturnCode = returnCode;
	}

	public String getReturnMessage() {
		return ReturnMessage;
	}

	public void setReturnMessage(String returnMessage) {
		ReturnMessage = returnMessage;
	}

}
