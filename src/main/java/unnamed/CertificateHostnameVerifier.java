/*
 * Checks a TLS peer's hostname against the subject alternative names of its first certificate.
 * verify hands the certificate to matchesCertificate, which compares IP literals
 * case-insensitively with IP-type names (7) and lowercases other hosts to match them against
 * DNS-type names (2) through matchesPattern. matchesPattern allows one wildcard, and only as the
 * whole first label. A certificate with no matching alternative name, or one whose names cannot be
 * parsed, fails the check.
 */
package unnamed;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;
import okhttp3.internal.Util;

public final class CertificateHostnameVerifier implements HostnameVerifier {
    public static final CertificateHostnameVerifier INSTANCE = new CertificateHostnameVerifier();

    /**
     * Each entry is a list whose first item is the type number and whose second is the value;
     * short entries, other types and null values are skipped, and a parse failure or a missing
     * extension gives an empty list.
     */
    public static List<String> getSubjectAltNamesOfType(X509Certificate x509Certificate, int type) {
        ArrayList<String> names = new ArrayList<String>();
        try {
            Collection<List<?>> subjectAltNames = x509Certificate.getSubjectAlternativeNames();
            if (subjectAltNames == null) {
                return Collections.emptyList();
            }
            for (List<?> altName : subjectAltNames) {
                if (altName == null || altName.size() < 2) continue;
                Integer altType = (Integer) altName.get(0);
                if (altType == null || altType.intValue() != type) continue;
                String altValue = (String) altName.get(1);
                if (altValue == null) continue;
                names.add(altValue);
            }
            return names;
        }
        catch (CertificateParsingException ignored) {
            return Collections.emptyList();
        }
    }

    public static List<String> getSubjectAltNames(X509Certificate x509Certificate) {
        // IP-type names come first, then DNS-type names, in a list sized to hold both.
        List<String> ipNames = getSubjectAltNamesOfType(x509Certificate, 7);
        List<String> dnsNames = getSubjectAltNamesOfType(x509Certificate, 2);
        ArrayList<String> names = new ArrayList<String>(ipNames.size() + dnsNames.size());
        names.addAll(ipNames);
        names.addAll(dnsNames);
        return names;
    }

    public final boolean matchesCertificate(String hostname, X509Certificate certificate) {
        // IP literals are compared whole, with no wildcard handling.
        if (Util.verifyAsIpAddress(hostname)) {
            List<String> altNames = CertificateHostnameVerifier.getSubjectAltNamesOfType(certificate, 7);
            int size = altNames.size();
            for (int i = 0; i < size; ++i) {
                if (!hostname.equalsIgnoreCase(altNames.get(i))) continue;
                return true;
            }
            return false;
        }
        // Locale.US keeps lowercasing independent of the device locale.
        String notNullHost = hostname.toLowerCase(Locale.US);
        List<String> altNames = CertificateHostnameVerifier.getSubjectAltNamesOfType(certificate, 2);
        for (String altName : altNames) {
            if (!this.matchesPattern(notNullHost, altName)) continue;
            return true;
        }
        return false;
    }

    public final boolean matchesPattern(String name, String pattern) {
        // Empty names or patterns, a leading dot and a trailing double dot are rejected outright.
        if (name == null || name.length() == 0 || name.startsWith(".") || name.endsWith("..") || pattern == null || pattern.length() == 0 || pattern.startsWith(".") || pattern.endsWith("..")) {
            return false;
        }
        // Both sides get a trailing dot, so a.b.c. and a.b.c compare equal.
        if (!name.endsWith(".")) {
            name = name + '.';
        }
        if (!pattern.endsWith(".")) {
            pattern = pattern + '.';
        }
        pattern = pattern.toLowerCase(Locale.US);
        if (!pattern.contains("*")) {
            return name.equals(pattern);
        }
        // 42 is the character '*': a pattern must start with "*." and hold no second asterisk, so
        // a*.b.c and *.*.c are refused.
        if (!pattern.startsWith("*.") || pattern.indexOf(42, 1) != -1) {
            return false;
        }
        if (name.length() < pattern.length()) {
            return false;
        }
        // After the dot is appended, a bare "*" becomes "*.", which would match any single-label
        // name, so it is refused.
        if ("*.".equals(pattern)) {
            return false;
        }
        // Example: pattern *.a.b. gives suffix .a.b.; name x.a.b. ends with it, leaving prefix x.
        String peerSuffix = pattern.substring(1);
        if (!name.endsWith(peerSuffix)) {
            return false;
        }
        // 46 is the character '.': a dot inside the prefix means the wildcard would span two
        // labels, so y.x.a.b. fails while x.a.b. passes.
        int suffixStartIndexInName = name.length() - peerSuffix.length();
        return suffixStartIndexInName <= 0 || name.lastIndexOf(46, suffixStartIndexInName - 1) == -1;
    }

    @Override
    public final boolean verify(String hostname, SSLSession sslSession) {
        try {
            // Only the first peer certificate is checked; an SSLException from the session reports
            // no match.
            return this.matchesCertificate(hostname, (X509Certificate)sslSession.getPeerCertificates()[0]);
        }
        catch (SSLException e) {
            return false;
        }
    }
}
