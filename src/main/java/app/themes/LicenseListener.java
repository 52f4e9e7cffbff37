package app.themes;

public interface LicenseListener {

    void show();

    /**
     * Receives SUCCESS, FAILED or RETRY from LicenseResponse.LicenseStatus.
     */
    void onLicenseResponse(LicenseResponse.LicenseStatus status);
}
