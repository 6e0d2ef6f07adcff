package com.albera.bizhuan.entity;

/**
 * One offer-wall platform on the earn tab's grid.
 */
public class AdvertPlatform {
	private int drawable;
	private int id;
	private String name;

	public int getDrawable() {
		return drawable;
	}

	public void setDrawable(int drawable) {
		this.drawable = drawable;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
