// Stand-in for ad SDK constants.
package com.squareup.component.common.core.publish;

public class CoreConstant {
    public static final String TAG = "CoreAdSdk";
}
