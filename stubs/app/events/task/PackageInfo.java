/* Stand-in (stubs/): a package's signing certificate as the certificate check reads it; the verification library is not served here. */
package app.events.task;

/** A signing certificate, in its encoded form. */
public final class PackageInfo {
    private final byte[] certificate;

    public PackageInfo(byte[] certificate) {
        this.certificate = certificate.clone();
    }

    public byte[] encoded() {
        return certificate.clone();
    }
}
