/*
 * Serializable bean for one exchange entry with type, creation time, user name and amount. All
 * four are kept as strings, so no parsing or validation happens here.
 */
package com.albera.bizhuan.entity;

import java.io.Serializable;

public class ExchangeRecord implements Serializable {

	/** Field serialVersionUID */
	private static final long serialVersionUID = 1L;
	private String type;
	/**
	 * Default Java serialization records field names, so renaming these capitalised fields breaks
	 * previously serialized data.
	 */
	private String CreateTime;
	private String UserName;
	private String amount;

	public String getAmount() {
		return amount;
	}

	public String getCreateTime() {
		return CreateTime;
	}

	public String getType() {
		return type;
	}

	public String getUserName() {
		return UserName;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setCreateTime(String createTime) {
		this.CreateTime = createTime;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUserName(String userName) {
		this.UserName = userName;
	}
	
	
}
