/*
 * Holds shared constants: the meta-data key names, the log tag, the default support address, the
 * name of the general preferences file and a sentinel value.
 */
package com.altarex.commons.util;

public abstract class Const {

    /**
     * name() of each constant is used as a meta-data key, as Config.getCustomerSupportEmail shows.
     */
    public enum META_DATA {
        myAdUnitId, customerSupportEmailId
    }

    public static final String TAG = "CommonsApp";

    public static final String CUSTOMER_SUPPORT_EMAIL_ID = "support@mail.example";

    public static final String GENERAL_PREF = "GENERAL";

    public static final int NONE = -9999999;


}
