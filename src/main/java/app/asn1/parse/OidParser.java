/*
 * Parses a dotted-decimal string into an interned ASN.1 object identifier.
 */
package app.asn1.parse;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public final class OidParser {

    public static ASN1ObjectIdentifier parseOid(String str) {
        return new ASN1ObjectIdentifier(str).intern();
    }
}
