/*
 * Service callback stub that records the limit flag from a successful result bundle in a volatile
 * field, so other threads see the latest value. A failed result or a null bundle leaves the field
 * unchanged.
 */
package app.oaid2;

import android.os.Bundle;

import logging.GlobalLogger;

import oaidservice.OaidService;

public final class OaidLimitCallback extends OaidService.Stub {

    public volatile boolean adLimited = false;

    @Override
    public void handleValues(int retCode, long longVal, boolean boolVal, float floatVal, double doubleVal, String strVal) {
    }

    @Override
    public void handleResult(int retCode, Bundle retInfo) {
        GlobalLogger.global().debug("honor# OAIDLimitCallback handleResult retCode= " + retCode + " retInfo= " + retInfo);
        if (retCode == 0 && retInfo != null) {
            // getBoolean yields false when the key is absent.
            adLimited = retInfo.getBoolean("oa_id_limit_state");
            GlobalLogger.global().debug("honor# OAIDLimitCallback handleResult success isLimit? " + adLimited);
        }
    }
}
