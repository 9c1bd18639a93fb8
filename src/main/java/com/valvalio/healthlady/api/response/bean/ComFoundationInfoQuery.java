/*
 * Plain serializable data holder for one foundation's fundraising details: descriptive texts, the
 * organiser's name, image references, target and capped amounts, id, state and raised sum. Every
 * field has a getter and setter that store and return the value with no checks or conversion, so
 * callers read back exactly what was set. Until a setter runs, the int fields read 0 and the
 * String fields read null.
 */
package com.valvalio.healthlady.api.response.bean;

import java.io.Serializable;

public class ComFoundationInfoQuery implements Serializable {

	private String funCreatetime;// 创建时间
	private String funDesc;// 基金会介绍
	private int funGoal;// 目标金额
	private int funId;// 基金会ID
	/**
	 * Kept as an int rather than a boolean; the shown code gives its values no meaning, so
	 * whatever number is set is passed through unchanged.
	 */
	private int funIslimit;// 金额是否有最高限额
	/**
	 * Only the limit flag above ties this amount to a cap; nothing here checks the goal against
	 * it.
	 */
	private int funMoney;// 最高设置金额
	private String funOrg;// 基金会发起单位名称
	private String funOrgdesc;// 基金会发起单位
	
	private String funOrgpic;// 基金会logo
	private String funPic;   // 基金会图片
	private String funThemePic;// 项目图片
	private int funState;// 筹款状态
	private String funTitle; // 基金会标题
	/**
	 * Held as a String while the goal and maximum amounts are ints, so comparing the raised sum
	 * with them needs parsing first.
	 */
	private String funSum; // 基金会筹款金额
	private String funContent; // 基金会内容

	public String getFunCreatetime() {
		return funCreatetime;
	}

	public void setFunCreatetime(String funCreatetime) {
		this.funCreatetime = funCreatetime;
	}

	public String getFunDesc() {
		return funDesc;
	}

	public void setFunDesc(String funDesc) {
		this.funDesc = funDesc;
	}

	public int getFunGoal() {
		return funGoal;
	}

	public void setFunGoal(int funGoal) {
		this.funGoal = funGoal;
	}

	public int getFunId() {
		return funId;
	}

	public void setFunId(int funId) {
		this.funId = funId;
	}

	public int getFunIslimit() {
		return funIslimit;
	}

	public void setFunIslimit(int funIslimit) {
		this.funIslimit = funIslimit;
	}

	public int getFunMoney() {
		return funMoney;
	}

	public void setFunMoney(int funMoney) {
		this.funMoney = funMoney;
	}

	public String getFunOrg() {
		return funOrg;
	}

	public void setFunOrg(String funOrg) {
		this.funOrg = funOrg;
	}

	public String getFunOrgdesc() {
		return funOrgdesc;
	}

	public void setFunOrgdesc(String funOrgdesc) {
		this.funOrgdesc = funOrgdesc;
	}

	public String getFunOrgpic() {
		return funOrgpic;
	}

	public void setFunOrgpic(String funOrgpic) {
		this.funOrgpic = funOrgpic;
	}

	public String getFunPic() {
		return funPic;
	}

	public void setFunPic(String funPic) {
		this.funPic = funPic;
	}

	public int getFunState() {
		return funState;
	}

	public void setFunState(int funState) {
		this.funState = funState;
	}

	public String getFunTitle() {
		return funTitle;
	}

	public void setFunTitle(String funTitle) {
		this.funTitle = funTitle;
	}

	public String getFunSum() {
		return funSum;
	}

	public void setFunSum(String funSum) {
		this.funSum = funSum;
	}

	public String getFunContent() {
		return funContent;
	}

	public void setFunContent(String funContent) {
		this.funContent = funContent;
	}

	public String getFunThemePic() {
		return funThemePic;
	}

	public void setFunThemePic(String funThemePic) {
		this.funThemePic = funThemePic;
	}
	

}
