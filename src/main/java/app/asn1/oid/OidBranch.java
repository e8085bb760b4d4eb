/*
 * Builds a child object identifier by appending a branch string to a base identifier, then returns
 * the interned instance.
 */
package app.asn1.oid;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public final class OidBranch {

    public static ASN1ObjectIdentifier branch(ASN1ObjectIdentifier aSN1ObjectIdentifier, String str) {
        return new ASN1ObjectIdentifier(aSN1ObjectIdentifier, str).intern();
    }
}
