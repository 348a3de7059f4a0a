/*
 * Response body for form actions: a success flag that defaults to true, plus a message.
 */
package cn.valbetor.core.common.model.json;

public class AjaxJson {
	private boolean success = true;
	private String msg;

	public boolean isSuccess() { return success; }
	public String getMsg() { return msg; }
	public void setMsg(String msg) { this.msg = msg; }
}
