// Stand-in for the unidentified codec.base64 library (Base64Encoder): MIME Base64 via java.util.Base64.
package codec.base64;

import java.util.Base64;

public class Base64Encoder {
    /** Base64 in 76-character lines separated by "\r\n". */
    public String encode(byte[] data) {
        return Base64.getMimeEncoder().encodeToString(data);
    }
}
