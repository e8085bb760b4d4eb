/*
 * Wraps vector as one DER sequence, appends it to target, then returns a new empty vector for the
 * next group.
 */
package app.asn1.vector;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.DERSequence;

public final class VectorWrapper {

    public static ASN1EncodableVector wrapAndAppend(ASN1EncodableVector vector, ASN1EncodableVector target) {
        target.add(new DERSequence(vector));
        return new ASN1EncodableVector();
    }
}
