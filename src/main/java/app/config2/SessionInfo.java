/*
 * Mutable holder for one session's token, vendor, carrier, error code, SIM slot and timestamp,
 * with getters and setters for each field. It also has a bulk set method and a compact JSON form.
 * Only errCode is set by the constructor and stays null unless a value is passed. The other string
 * fields start empty, slot starts at -1 and timestamp at 0.
 */
package app.config2;

import org.json.JSONObject;

public final class SessionInfo {
    public String carrier = "";
    public String errCode;
    public int slot = -1;
    public long timestamp = 0;
    public String token = "";
    public String vendor = "";

    public SessionInfo(String errCode) {
        this.errCode = errCode;
    }

    public String getCarrier() {
        return this.carrier;
    }

    public String getErrCode() {
        return this.errCode;
    }

    public int getSlot() {
        return this.slot;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public String getToken() {
        return this.token;
    }

    public String getVendor() {
        return this.vendor;
    }

    /**
     * Parameter order (vendor, errCode, token, carrier, slot, timestamp) differs from the field
     * order, so callers must match arguments by position with care.
     */
    public void set(String vendor, String errCode, String token, String carrier, int slot, long timestamp) {
        this.token = token;
        this.errCode = errCode;
        this.vendor = vendor;
        this.carrier = carrier;
        this.slot = slot;
        this.timestamp = timestamp;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public void setSlot(int slot) {
        this.slot = slot;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    /**
     * Uses short keys tk, vd, cr, err and sl and leaves timestamp out. Any exception from put is
     * swallowed, so a partially filled object can be returned.
     */
    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("tk", this.token).put("vd", this.vendor).put("cr", this.carrier).put("err", this.errCode).put("sl", this.slot);
        } catch (Exception ignored) {
        }
        return json;
    }

    @Override
    public String toString() {
        // Delegates to toJSONObject, so timestamp never appears in the string either.
        return toJSONObject().toString();
    }
}
