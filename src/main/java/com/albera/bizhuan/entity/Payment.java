package com.albera.bizhuan.entity;

import java.io.Serializable;

/**
 * 支付信息
 */
public class Payment implements Serializable {
}
