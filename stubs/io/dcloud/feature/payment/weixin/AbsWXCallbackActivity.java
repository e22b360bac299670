// Stand-in for DCloud's WeChat sign-in callback glue, which no registry serves. Sign-in is not
// rebuilt: a plain Activity that finishes once created.
package io.dcloud.feature.payment.weixin;

import android.app.Activity;
import android.os.Bundle;

public class AbsWXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
