package com.dorlalio.im.bean;

/**
 * 无数据返回的请求结果
 */
public class DefaultResult {
}
