package com.albera.bizhuan.core;

/**
 * 存储库类型
 * 
 */
public enum StorageType
{
	/** 文件库 */
	FILE,
	/** 数据库 */
	DB;
}
