/*
 * Inherits all WeChat Pay callback handling from the DCloud base class, adding nothing.
 */
package com.jalnevo.lpy.wxapi;

import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;

public class WXPayEntryActivity extends AbsWXPayCallbackActivity {}
