// Stand-in for the unidentified codec.base64 library (Base64Decoder): MIME Base64 via java.util.Base64.
package codec.base64;

import java.util.Base64;

public class Base64Decoder {
    /** Decodes Base64, skipping line breaks and other characters outside the alphabet. */
    public byte[] decode(String data) {
        return Base64.getMimeDecoder().decode(data);
    }
}
