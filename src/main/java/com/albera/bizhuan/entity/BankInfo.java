/*
 * Serializable bean for a bank card record holding the account holder name, card number and bank
 * as plain strings with getters and setters, and no checks.
 */
package com.albera.bizhuan.entity;

import java.io.Serializable;

public class BankInfo implements Serializable {
	/** Field serialVersionUID */
	private static final long serialVersionUID = 1L;
	private String userName;
	private String cardNo;
	private String bank;

	public String getBank() {
		return bank;
	}

	public String getCardNo() {
		return cardNo;
	}

	public String getUserName() {
		return userName;
	}

	public void setBank(String bank) {
		this.bank = bank;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

}
