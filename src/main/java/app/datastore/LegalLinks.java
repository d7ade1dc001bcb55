/*
 * Supplies fixed addresses of the legal pages bundled in the app's assets, in a form a WebView can
 * load directly, plus a privacy policy type that is always 0.
 */
package app.datastore;

public final class LegalLinks {
    public static final LegalLinks INSTANCE = new LegalLinks();

    public final int getPRIVACY_POLICY_TYPE() {
        return 0;
    }

    public final String getPRIVACY_URL() {
        return "file:///android_asset/page_privacy_policy.html";
    }

    public final String getTERMS_URL() {
        return "file:///android_asset/page_terms_of_service.html";
    }

    public final String getTHIRD_COLLECT_INFO() {
        return "file:///android_asset/page_third_party_sdk.html";
    }

    public final String getAGREEMENT_VIP() {
        return "file:///android_asset/page_membership_agreement.html";
    }
}
