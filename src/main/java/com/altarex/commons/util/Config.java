/*
 * Looks up the customer support address from the app's meta-data and falls back to the value in
 * Const when none is set.
 */
package com.altarex.commons.util;

import android.content.Context;

public class Config {

    public static String getCustomerSupportEmail(Context context) {
        String customerSupportEmailId = AppUtil.getMetaData(context, Const.META_DATA.customerSupportEmailId.name());
        // A missing meta-data entry gives null here, which selects the constant.
        if (customerSupportEmailId == null) {
            customerSupportEmailId = Const.CUSTOMER_SUPPORT_EMAIL_ID;
        }
        return customerSupportEmailId;
    }

}
