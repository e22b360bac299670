/*
 * Inherits all WeChat callback handling from the DCloud base class, adding nothing of its own.
 */
package com.jalnevo.lpy.wxapi;

import io.dcloud.feature.payment.weixin.AbsWXCallbackActivity;

public class WXEntryActivity extends AbsWXCallbackActivity {}
