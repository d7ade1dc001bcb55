/*
 * Service callback stub that stores the identifier string from a successful result bundle. oaid is
 * volatile, so a thread reading it sees the value written by the callback thread.
 */
package app.oaid2;

import android.os.Bundle;

import logging.GlobalLogger;

import oaidservice.OaidService;

public final class OaidCallback extends OaidService.Stub {

    public volatile String oaid = "";

    @Override
    public void handleValues(int retCode, long longVal, boolean boolVal, float floatVal, double doubleVal, String strVal) {
    }

    @Override
    public void handleResult(int retCode, Bundle retInfo) {
        GlobalLogger.global().debug("honor# OAIDCallBack handleResult retCode= " + retCode + " retInfo= " + retInfo);
        if (retCode == 0 && retInfo != null) {
            // getString yields null when the key is absent.
            oaid = retInfo.getString("oa_id_flag");
            GlobalLogger.global().debug("honor# OAIDCallBack handleResult success " + oaid);
        }
    }
}
