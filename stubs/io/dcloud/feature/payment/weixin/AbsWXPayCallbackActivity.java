// Stand-in for DCloud's WeChat Pay result glue, which no registry serves. Payment is not rebuilt:
// a plain Activity that finishes once created and never reports anything as paid.
package io.dcloud.feature.payment.weixin;

public class AbsWXPayCallbackActivity extends AbsWXCallbackActivity {}
