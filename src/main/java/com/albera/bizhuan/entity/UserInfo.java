/*
 * Serializable bean for a user profile: a numeric Mid, credentials, contact details, currency, the
 * alipay and tenpay strings, and a nested BankInfo. Its fields match the account values Session
 * keeps, except that Session's bank is a single string while Bank here is a BankInfo object. Each
 * accessor just reads or writes one field.
 */
package com.albera.bizhuan.entity;

import java.io.Serializable;

public class UserInfo implements Serializable {

	/** Field serialVersionUID */
	private static final long serialVersionUID = 1L;

	/**
	 * Mid and the other capitalised names are part of the default serialized form, so renaming
	 * them breaks stored instances.
	 */
	private int Mid;
	private String password;
	private String NickName;
	private String Gender;
	private String LoginName;
	private String Phone;
	private String Email;
	private String Currency;
	private String Alipay;
	private String Tenpay;
	/**
	 * BankInfo is itself Serializable, so it is written along with this object under default
	 * serialization.
	 */
	private BankInfo Bank;
	
	public String getAlipay() {
		return Alipay;
	}

	public BankInfo getBank() {
		return Bank;
	}

	public String getCurrency() {
		return Currency;
	}

	public String getEmail() {
		return Email;
	}

	public String getGender() {
		return Gender;
	}

	public String getLoginName() {
		return LoginName;
	}

	public int getMid() {
		return Mid;
	}

	public String getNickName() {
		return NickName;
	}

	/**
	 * password is stored and returned exactly as given, whereas Session encodes it before writing
	 * to preferences.
	 */
	public String getPassword() {
		return password;
	}

	public String getPhone() {
		return Phone;
	}

	public String getTenpay() {
		return Tenpay;
	}

	public void setAlipay(String alipay) {
		this.Alipay = alipay;
	}

	public void setBank(BankInfo bank) {
		this.Bank = bank;
	}

	public void setCurrency(String currency) {
		this.Currency = currency;
	}

	public void setEmail(String email) {
		this.Email = email;
	}

	public void setGender(String gender) {
		this.Gender = gender;
	}

	public void setLoginName(String loginName) {
		this.LoginName = loginName;
	}

	public void setMid(int mid) {
		this.Mid = mid;
	}

	public void setNickName(String nickName) {
		this.NickName = nickName;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setPhone(String phone) {
		this.Phone = phone;
	}

	public void setTenpay(String tenpay) {
		this.Tenpay = tenpay;
	}
}
