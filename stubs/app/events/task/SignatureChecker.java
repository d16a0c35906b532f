/*
 * Stand-in (stubs/): the certificate verification service, which is not served here. No certificate is
 * trusted here, so a check never matches.
 */
package app.events.task;

public final class SignatureChecker {
    public final boolean matched;

    private SignatureChecker(boolean matched) {
        this.matched = matched;
    }

    public static SignatureChecker check(String packageName, PackageInfo packageInfo, boolean allowTestKeys, boolean honorsDebugCertificates) {
        return new SignatureChecker(false);
    }
}
